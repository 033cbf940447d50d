/*
 * Runs as a Robolectric test class so the app gets a shadowed Android, but takes its steps from
 * standard input and reports after each one.
 */
package es.pelrevia.rentabilibar

import es.pelrevia.rentabilibar.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (tools/start.sh): starts the backend replacement, then the app from its launcher activity, and
 * runs the typed steps read from standard input, printing the foreground screen after each. Not a test: surefire
 * does not pick it up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartSession {
    @Test
    fun run() {
        val server = BackendServer.start()
        println("backend replacement: ${server.baseUrl}")
        val driver = AppDriver().launch()
        driver.report()
        // Reads until end of input, where readLine gives null; blank lines and lines starting with
        // # are skipped.
        generateSequence { readLine() }.filter { it.isNotBlank() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            try {
                driver.run(line)
            } catch (e: Exception) {
                println("step failed: ${e.message}")
            }
            driver.report()
        }
        server.stop()
    }
}
