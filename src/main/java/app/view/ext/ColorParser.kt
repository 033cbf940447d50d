/*
 * Validates a backend colour against a strict hex pattern and adds a missing hash. The caller
 * picks the default by the entry point it uses, and the parse functions only forward to their
 * background or text counterpart.
 */
package app.view.ext

/**
 * Turns a colour sent by the backend ("#RRGGBB", "#AARRGGBB", or the same without "#") into a
 * string Color.parseColor reads. Anything else, an empty string included, gives the default:
 * white for backgrounds, black for text.
 */
object ColorParser {
    private const val DEFAULT_BACKGROUND = "#FFFFFF"
    private const val DEFAULT_TEXT = "#000000"
    /**
     * Takes exactly six or eight hex digits after an optional hash, so "FFF" or "#12345" fall back
     * to the default.
     */
    private val HEX_COLOR = Regex("^#?([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

    private fun normalize(color: String?, default: String): String {
        // Null becomes empty and surrounding spaces are dropped, so " ff0000 " gives "#ff0000".
        val trimmed = color?.trim().orEmpty()
        if (!HEX_COLOR.matches(trimmed)) return default
        return if (trimmed.startsWith("#")) trimmed else "#$trimmed"
    }

    fun backgroundColor(color: String?): String = normalize(color, DEFAULT_BACKGROUND)

    fun textColor(color: String?): String = normalize(color, DEFAULT_TEXT)

    fun parseBackground(color: String?): String = backgroundColor(color)

    fun parseText(color: String?): String = textColor(color)
}
