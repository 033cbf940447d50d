package es.pelrevia.rentabilibar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app as a person would under Robolectric: starts the launcher activity from the manifest, follows
 * every activity the app starts, taps views by text or id, types text, goes back, waits, and reports the
 * foreground screen with its visible texts and a PNG of it. Used by the start command and by the tests.
 */
class AppDriver(private val shots: File = File("target/screens")) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var step = 0

    val current: Activity get() = stack.last().get()

    /** Starts the launcher activity that the manifest declares, as Android does. */
    fun launch(): AppDriver {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        start(intent)
        settle()
        return this
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /**
     * Runs the main looper (after [millis] of clock time) and waits for background work until nothing has changed
     * for a while; follows started and finished activities.
     */
    fun settle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
        var quiet = 0
        repeat(200) {
            looper.idle()
            Thread.sleep(25)
            looper.idle()
            var changed = false
            val next = stack.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
            if (next != null && next.component != null) {
                start(next); changed = true
            }
            while (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy(); changed = true
                stack.last().resume()
            }
            if (stack.size > 1 && stack.first().get().isFinishing) {
                stack.removeAt(0).destroy(); changed = true
            }
            quiet = if (changed) 0 else quiet + 1
            if (quiet >= 40) return
        }
    }

    /** The root views of every window on screen, the activity's first and dialogs after it. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(instance) as List<View>).filter { it.isShown }
        return views.ifEmpty { listOf(current.window.decorView) }
    }

    private fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    /** The texts a person sees on the top window. */
    fun texts(): List<String> = all(windows().last())
        .filter { it.isShown && it is TextView && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().trim() }

    private fun find(target: String): View {
        val views = windows().asReversed().flatMap { all(it) }.filter { it.isShown }
        val found = if (target.startsWith("@")) {
            val name = target.removePrefix("@").removePrefix("id/")
            val id = current.resources.getIdentifier(name, "id", current.packageName)
            views.firstOrNull { it.id == id && id != 0 }
        } else {
            views.firstOrNull { it is TextView && it.text.toString().trim().equals(target, ignoreCase = true) }
                ?: views.firstOrNull { it is TextView && it.text.toString().contains(target, ignoreCase = true) }
        }
        return found ?: error("nothing on screen matches '$target'; texts: ${texts()}")
    }

    fun tap(target: String) {
        var view = find(target)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    fun type(target: String, text: String) {
        val field = find(target) as? EditText ?: error("'$target' is not a text field")
        field.requestFocus()
        field.setText(text)
        settle()
    }

    fun back() {
        val activity = current
        if (activity is androidx.activity.ComponentActivity) activity.onBackPressedDispatcher.onBackPressed()
        else @Suppress("DEPRECATION") activity.onBackPressed()
        settle()
    }

    /** Writes the top windows as a PNG and returns its file. */
    fun shot(name: String = current.javaClass.simpleName): File {
        val roots = windows()
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(maxOf(base.width, 1), maxOf(base.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            canvas.save()
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        shots.mkdirs()
        val file = File(shots, "%02d-%s.png".format(step++, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Prints the foreground screen, its texts and its PNG. */
    fun report(): String {
        val file = shot()
        val text = "screen: ${current.javaClass.name}\ntexts: ${texts()}\npng: ${file.path}"
        println(text)
        return text
    }

    /** Runs one typed step: tap TEXT|@id, type @id|TEXT := VALUE, back, wait MS. */
    fun run(line: String) {
        val words = line.trim().split(Regex("\\s+"), limit = 2)
        when (words[0]) {
            "tap" -> tap(words[1])
            "type" -> words[1].split(":=", limit = 2).let { type(it[0].trim(), it[1].trim()) }
            "back" -> back()
            "wait" -> settle(words.getOrNull(1)?.toLong() ?: 1000)
            else -> error("unknown step '$line' (tap, type, back, wait)")
        }
    }
}
