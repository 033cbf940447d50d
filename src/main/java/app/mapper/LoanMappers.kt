/*
 * Converts the loans response into LoansResult, with steps mapped to StepModel and both formalised
 * and pending loans mapped to LoanModel. The response's pendings list becomes pending. Nullable
 * API fields are replaced with defaults here, but tag, showSteps and status are passed on as they
 * are.
 */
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
fun LoansResponse.toLoansResult() = LoansResult(
    steps = steps?.map { s -> s.toStepModel() } ?: emptyList(),
    formalised = formalised?.map { c -> c.toLoanModel() } ?: emptyList(),
    pending = pendings?.map { a -> a.toLoanModel() } ?: emptyList(),
)

/**
 * Step order, title and id are copied as given; steps are not sorted by order here.
 */
fun StepApi.toStepModel() = StepModel(
    order = order,
    title = title,
    id = id,
)

/**
 * Missing numbers become 0 and missing text "", but a missing showManager becomes true, so the
 * manager shows unless the response turns it off.
 */
fun LoanApiModel.toLoanModel() = LoanModel(
    contractId = contractId.orEmpty(),
    description = description.orEmpty(),
    import = import ?: 0f,
    months = months ?: 0,
    tag = tag?.toTagModel(),
    url = url.orEmpty(),
    showManager = showManager ?: true,
    title = title.orEmpty(),
    name = name.orEmpty(),
    showSteps = showSteps,
    status = status,
)

/**
 * Every tag field defaults to "" when absent, so a present tag never has null text or colours.
 */
fun TagApiModel.toTagModel() = TagModel(
    text = text.orEmpty(),
    colorText = colorText.orEmpty(),
    backgroundColor = backgroundColor.orEmpty(),
    icon = icon.orEmpty(),
)
