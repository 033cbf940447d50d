/*
 * Holds a modal payload parsed by Gson, with a nullable title, texts, photo, buttons and codes.
 * toModalState turns it into the ModalModel from app.model4.
 */
package app.model3

import app.model4.ModalModel
import com.google.gson.annotations.SerializedName as JsonName

data class Modal(
    @JsonName("title") val title: String?,
    @JsonName("modal") val modal: Boolean?,
    @JsonName("kind") val kind: Int?,
    @JsonName("cta") val cta: String?,
    @JsonName("code") val code: Int?,
    @JsonName("message") val message: String?,
    @JsonName("type") val type: String?,
    @JsonName("text") val text: String?,
    @JsonName("photo") val photo: String?,
    @JsonName("button") val button: String?,
    @JsonName("secondaryButton") val secondaryButton: String?,
) {
    /**
     * Copies each field by name into a new ModalModel, passing nulls through unchanged. A field
     * added to this class must also be mapped here, or it is dropped.
     */
    fun toModalState() = ModalModel(
        title = title,
        modal = modal,
        kind = kind,
        cta = cta,
        code = code,
        message = message,
        type = type,
        text = text,
        photo = photo,
        button = button,
        secondaryButton = secondaryButton
    )
}
