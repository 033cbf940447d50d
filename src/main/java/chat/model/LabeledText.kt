/*
 * Pairs required text with a label that may be null.
 */
package chat.model

class LabeledText(
    val text: String,
    val label: String?
)
