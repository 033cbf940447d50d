package app.mapper

import app.api.model.PdfResponse
import app.model4.PdfModel

/**
 * Copies only the pdf and name fields.
 */
fun PdfResponse.toRange(): PdfModel {

    return PdfModel(
            pdf=pdf,
            name=name)
}
