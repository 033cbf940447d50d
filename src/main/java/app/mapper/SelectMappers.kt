/*
 * Maps a gift order response to a JoinPromoResult, turning null flags into false and null strings
 * into "", and building a select FormField only when select is present.
 */
package app.mapper

import app.api.model.GiftOrderResponse
import app.api.model.GiftOrderResponse.SelectOption
import app.model4.FormField
import app.model6.JoinPromoResult

fun GiftOrderResponse.toJoinPromoResult() = JoinPromoResult(
    active = success == true,
    message = message.orEmpty(),
    gifted = editAddress == true,
    gift = select?.let {
        FormField(
            name = it.name.orEmpty(),
            type = FormField.typeSelect,
            label = it.label.orEmpty(),
            values = toOptionList(it),
        )
    },
    idOrder = idOrder.orEmpty(),
    idGift = idGift.orEmpty(),
)

fun toOptionList(selectResponse: SelectOption): List<FormField.FormOption> {
    // A null values list gives an empty option list, and each null value or label becomes "".
    return selectResponse.values.orEmpty().map { value ->
        FormField.FormOption(
            value = value.value.orEmpty(),
            label = value.label.orEmpty(),
        )
    }
}
