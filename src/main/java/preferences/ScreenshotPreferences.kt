/*
 * One instance per process, reachable only through instance because the constructor is private.
 */
package preferences

/**
 * Whether screenshots are allowed again once a screen that blocked them closes. Kept in memory for
 * the running process; the stored "screenShotPermise" preference is separate.
 */
class ScreenshotPreferences private constructor() {

    /**
     * Volatile, so a value set on one thread is seen by reads on others.
     */
    @Volatile
    private var allowed: Boolean = false

    fun setAllowed(allowed: Boolean) {
        this.allowed = allowed
    }

    companion object {
        val instance: ScreenshotPreferences = ScreenshotPreferences()
    }
}
