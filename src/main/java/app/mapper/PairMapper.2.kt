package app.mapper

import app.api.model.QualifioResponse
import app.model4.QualifioModel

// -----------------------------------------------------------------------
// QualifioResponse -> QualifioModel
// -----------------------------------------------------------------------
fun QualifioResponse.mapPair() = QualifioModel(
    text = this.text,
    link = this.link
)
