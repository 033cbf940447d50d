/*
 * Turns free text into analytics values: it strips accents by NFD decomposition, lowercases, caps
 * length with an ellipsis, formats numbers to four decimals and hashes to SHA-256 hex.
 * normalizeKey chains the strip, lowercase and truncate steps.
 */
package app.common

import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.Normalizer
import java.util.Locale

object AnalyticsEncoder {
    private val DIACRITICS_PATTERN = Regex("\\p{InCombiningDiacriticalMarks}+")

    fun formatDouble(value: Double): String {
        val decimalFormat = DecimalFormat("0.0000")
        return decimalFormat.format(value)
    }

    fun truncate(key: String?, maxLength: Int): String? {
        return when {
            key == null -> null
            // Cut text is maxLength characters long including the three dots, e.g. a 105-character
            // key with maxLength 100 gives its first 97 characters plus "...".
            key.length > maxLength -> key.substring(0, maxLength - 3) + "..."
            else -> key
        }
    }

    fun normalizeKey(key: String): String {
        val normalized = Normalizer.normalize(key, Normalizer.Form.NFD)
        return DIACRITICS_PATTERN.replace(normalized, "").lowercase(Locale.getDefault()).run {
            truncate(this, 100) ?: ""
        }
    }

    fun stripDiacritics(key: String): String {
        val normalized = Normalizer.normalize(key, Normalizer.Form.NFD)
        return DIACRITICS_PATTERN.replace(normalized, "")
    }

    fun sha256Hex(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Each byte becomes two lowercase hex digits, so the result is always 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
