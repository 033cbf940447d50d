package app.mapper

import app.api.model.QualifioResponse
import app.model4.QualifioModel

// -----------------------------------------------------------------------
// QualifioResponse -> QualifioModel
// -----------------------------------------------------------------------
fun QualifioResponse.toQualifioModel() = QualifioModel(
    text = this.text,
    link = this.link
)
