package app.text

import java.util.Locale

/** The text with its first character in upper case ("enero 2024" gives "Enero 2024"). */
fun String.capitalizeFirst(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
