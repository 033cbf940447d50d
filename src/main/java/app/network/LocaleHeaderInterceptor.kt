package app.network

import fs.j_2

import `is`.d0_2
import `is`.w_2

import java.util.Locale

/**
 * Adds an 'Accept-Language' header built from the default locale
 */
class LocaleHeaderInterceptor : w_2 {

    /**
     * Invalid parts are dropped, not rejected, so the result always starts with a language and has
     * at most three underscore-joined parts, e.g. en_US or und.
     */
    private fun buildLanguageTag(locale: Locale): String {
        var language = locale.language
        var country = locale.country
        var variant = locale.variant

        if (language.isNotEmpty()) {
            // Language subtag must be 2 to 8 letters
            if (!j_2("\\p{Alpha}{2,8}").b(language)) {
                language = "und"
            }
        } else {
            // unspecified language
            language = "und"
        }
        // Region must be two letters or three digits; anything else is left out of the tag.
        if (!j_2("\\p{Alpha}{2}|\\p{Digit}{3}").b(country)) {
            country = ""
        }

        // Variant must be 5 to 8 alphanumerics, or a digit plus three alphanumerics.
        if (!j_2("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}").b(variant)) {
            variant = ""
        }

        val sb = StringBuilder(language)
        if (0 < country.length) {
            sb.append('_').append(country)
        }
        if (0 < variant.length) {
            sb.append('_').append(variant)
        }
        return sb.toString()
    }

    override fun a(chain: w_2.a_2): d0_2 {
        val builder = chain.y().h()

        val locale = Locale.getDefault()
        val languageTag = buildLanguageTag(locale)
        builder.a("Accept-Language", languageTag)

        return chain.a(builder.b())
    }
}
