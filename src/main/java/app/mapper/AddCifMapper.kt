/*
 * Copies the API message and new flag into an AddCifModel.
 */
package app.mapper

import app.api.model.AddCifApiModel
import app.model4.AddCifModel

fun AddCifApiModel.toAddCifModel(): AddCifModel = AddCifModel(
    message = getMessage(),
    isNew = getNew()
)
