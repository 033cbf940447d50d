/*
 * Builds an Accept-Language value from the default locale on each request. buildLanguageTag checks
 * each locale part against its subtag pattern, replaces or drops parts that fail, and joins the
 * rest with underscores.
 */
package app.network

import kotlin.text.Regex

import okhttp3.Interceptor
import okhttp3.Response

import java.util.Locale

/**
 * Adds an 'Accept-Language' header built from the default locale
 */
class LocaleHeaderInterceptor : Interceptor {

    private fun buildLanguageTag(locale: Locale): String {
        var language = locale.language
        var country = locale.country
        var variant = locale.variant

        if (language.isNotEmpty()) {
            // Language subtag must be 2 to 8 letters
            if (!Regex("\\p{Alpha}{2,8}").matches(language)) {
                language = "und"
            }
        } else {
            // unspecified language
            language = "und"
        }
        // The whole country must be two letters or three digits, or it is dropped. For example,
        // Locale("es", "ES") gives es_ES, and Locale("", "US") gives und_US.
        if (!Regex("\\p{Alpha}{2}|\\p{Digit}{3}").matches(country)) {
            country = ""
        }

        // A variant that fails its pattern is dropped instead of being replaced.
        if (!Regex("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}").matches(variant)) {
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

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        val locale = Locale.getDefault()
        val languageTag = buildLanguageTag(locale)
        builder.addHeader("Accept-Language", languageTag)

        return chain.proceed(builder.build())
    }
}
