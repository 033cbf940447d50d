/*
 * Converts strings and bytes for use in URLs. encodeUrlComponent percent-encodes text, and the two
 * Base64 extensions convert bytes to and from URL-safe Base64. Two private constant flags choose
 * between the JDK and Android implementations.
 */
package app.encoding

import android.annotation.SuppressLint
import android.net.Uri
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

@SuppressLint("ObsoleteSdkInt")
private val USE_JAVA_BASE64 = false
private val USE_URL_ENCODER: Boolean = true

/**
 * USE_JAVA_BASE64 is false, so this always delegates to Uri.encode.
 */
fun encodeUrlComponent(arg: String): String =
    if (USE_JAVA_BASE64) URLEncoder.encode(arg, StandardCharsets.UTF_8.toString()) else Uri.encode(arg)

/**
 * USE_URL_ENCODER is true, so the JDK encoder runs; its output keeps '=' padding and has no line
 * breaks.
 */
@SuppressLint("NewApi")
fun ByteArray.encodeBase64Url(): String =
    if (USE_URL_ENCODER) Base64.getUrlEncoder().encodeToString(this) else android.util.Base64.encodeToString(this, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)

@SuppressLint("NewApi")
fun String.decodeBase64Url(): ByteArray =
    if (USE_URL_ENCODER) Base64.getUrlDecoder().decode(toByteArray(StandardCharsets.UTF_8)) else android.util.Base64.decode(toByteArray(StandardCharsets.UTF_8), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
