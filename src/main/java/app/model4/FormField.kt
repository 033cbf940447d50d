/*
 * Describes one serializable form field by name, type and label, with its list of selectable
 * options; the companion supplies the type strings.
 */
package app.model4

import java.io.Serializable

class FormField(
        val name: String,
        val type: String,
        val label: String,
        val values: List<FormOption>
): Serializable {
    /**
     * Only the select and textarea type strings are exposed through getters; the text constant
     * stays private.
     */
    companion object FormFieldTypes {
        private const val TYPE_TEXT = "text"
        private const val TYPE_TEXTAREA = "textarea"
        private const val TYPE_SELECT = "select"
        val typeSelect get() = TYPE_SELECT
        val typeTextarea get() = TYPE_TEXTAREA
    }

    class FormOption(
            val value: String,
            val label: String
    ): Serializable
}
