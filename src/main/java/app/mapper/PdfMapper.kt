/*
 * Maps a PDF API model to PdfModel, keeping its file and name.
 */
package app.mapper

import app.api.model.PdfApiModel
import app.model4.PdfModel

/**
 * Copies only the pdf and name fields.
 */
fun PdfApiModel.toPdfModel(): PdfModel {

    return PdfModel(
            pdf=pdf,
            name=name)
}
