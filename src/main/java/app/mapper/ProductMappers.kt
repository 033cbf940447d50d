package app.mapper

import app.api.model.LoanApiModel
import app.api.model.LoansResponse
import app.api.model.StepApi
import app.api.model.TagApiModel
import app.loan.LoanModel
import app.loan.LoansResult
import app.loan.StepModel
import app.loan.TagModel

/**
 * Each missing list becomes an empty list, so callers never see null collections.
 */
fun LoansResponse.toCatalog() = LoansResult(
    steps = steps?.map { s -> s.toCategory() } ?: emptyList(),
    contracts = contracts?.map { c -> c.toProduct() } ?: emptyList(),
    applications = applications?.map { a -> a.toProduct() } ?: emptyList(),
)

fun StepApi.toCategory() = StepModel(
    order = order,
    title = title,
    id = id,
)

/**
 * Missing numbers become 0 and missing text "", but a missing showHub becomes true, so the hub
 * shows unless the response turns it off.
 */
fun LoanApiModel.toProduct() = LoanModel(
    contractId = contractId.orEmpty(),
    description = description.orEmpty(),
    finalAmount = finalAmount ?: 0f,
    financingMonths = financingMonths ?: 0,
    label = label?.toPrice(),
    logo = logo.orEmpty(),
    showHub = showHub ?: true,
    title = title.orEmpty(),
    tooltip = tooltip.orEmpty(),
    showSteps = showSteps,
    status = status,
)

fun TagApiModel.toPrice() = TagModel(
    text = text.orEmpty(),
    color = color.orEmpty(),
    colorBg = colorBg.orEmpty(),
    icon = icon.orEmpty(),
)
