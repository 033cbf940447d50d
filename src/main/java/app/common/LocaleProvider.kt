/*
 * Supplies a fixed Spanish-language, Spain-region Locale for formatting and parsing month names.
 */
package app.common

import java.util.Locale

class LocaleProvider {
    companion object {
        fun getSpanishLocale(): Locale {
            return Locale("es", "ES")
        }
    }
}
