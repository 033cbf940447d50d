package app.mapper

import app.api.model.GiftOrderResponse
import app.api.model.GiftOrderResponse.SelectOption
import app.model4.FormField
import app.model6.JoinPromoResult

/**
 * A missing success or editAddress flag counts as false, and missing text becomes "", so the
 * result never holds null for these.
 */
fun GiftOrderResponse.toSelectState() = JoinPromoResult(
    active = success == true,
    message = message.orEmpty(),
    gifted = editAddress == true,
    gift = select?.let {
        FormField(
            id = it.id,
            kind = FormField.typeSelect,
            label = it.label,
            options = toOptionList(it),
        )
    },
    idOrder = idOrder.orEmpty(),
    idGift = idGift.orEmpty(),
)

/**
 * Options keep the order of the response values; an empty values list yields a form field with no
 * options.
 */
fun toOptionList(selectResponse: SelectOption): List<FormField.FormOption> {
    return selectResponse.values.map { value ->
        FormField.FormOption(
            id = value.id,
            text = value.text,
        )
    }
}
