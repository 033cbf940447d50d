/*
 * Redirects every address to one override base when the property is set, and otherwise leaves it
 * untouched.
 */
package app.di2

/**
 * The one setting for the addresses the app talks to. Each call site passes its own address, which
 * is used as it is unless the JVM system property "rentabilibar.backend" holds a base URL (the
 * local backend replacement a run starts): then the address is that base with the address's host
 * as the first path segment, e.g. https://appback.tapview.example/ -> BASE/appback.tapview.example/.
 */
object BackendUrls {
    const val PROPERTY = "rentabilibar.backend"

    fun url(default: String): String {
        // A missing or blank property returns the address unchanged.
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return default
        return base.trimEnd('/') + "/" + default.substringAfter("://")
    }
}
