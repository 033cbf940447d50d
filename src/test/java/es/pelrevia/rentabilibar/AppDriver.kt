package es.pelrevia.rentabilibar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.salesforce.marketingcloud.MarketingCloudSdk
import java.io.File
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import es.pelrevia.rentabilibar.presentation.splash.SplashActivity
import es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivity
import java.time.Duration
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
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

    /** Every activity started so far, in order (the ones that closed at once included). */
    val opened = ArrayList<Class<out Activity>>()

    /** The app's services as Android runs them: each created on its first start or bind and kept while bound. */
    private val services = HashMap<android.content.ComponentName, org.robolectric.android.controller.ServiceController<out android.app.Service>>()
    private val connected = HashSet<android.content.ServiceConnection>()
    private var startId = 0

    init {
        running.add(this)
    }

    /**
     * Ends the app: its screens are closed, the top one first, and its services destroyed, so what they registered
     * (views with the image loader and the lists' prefetcher, the podcast player's thread) ends with the test instead
     * of holding that test's app for the rest of the run.
     */
    private fun finish() {
        stack.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        services.values.forEach { it.destroy() }
        services.clear()
    }

    /** The services the manifest declares. */
    private fun declaredServices(): List<android.content.ComponentName> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SERVICES)
            .services.orEmpty().map { android.content.ComponentName(context.packageName, it.name) }
    }

    private fun service(component: android.content.ComponentName) = services.getOrPut(component) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(component.className) as Class<out android.app.Service>).create()
    }

    /**
     * Does what Android's service manager does for the app's own services: delivers each startService to the
     * service's onStartCommand and answers each bindService with the service's binder (Robolectric by itself
     * answers binds with no binder, so launch declares the app's services unbindable to Robolectric).
     */
    private fun runServices(): Boolean {
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var changed = false
        while (true) {
            val intent = shadow.nextStartedService ?: break
            val component = intent.component ?: continue
            service(component).withIntent(intent).startCommand(0, ++startId)
            changed = true
        }
        // A connection the app unbound connects anew when it binds again.
        connected.retainAll(shadow.boundServiceConnections.toSet())
        for (connection in shadow.boundServiceConnections.toList()) {
            if (!connected.add(connection)) continue
            // A bind Robolectric refused names no service; the app binds only the services it declares.
            val component = declaredServices().singleOrNull() ?: error("more than one service: which one was bound?")
            connection.onServiceConnected(component, service(component).get().onBind(Intent().setComponent(component)))
            changed = true
        }
        return changed
    }

    /** Starts the launcher activity that the manifest declares, as Android does. */
    fun launch(): AppDriver {
        // Frames come only as the clock moves (settle), so an endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        joinComposeToThisTest()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The device is online: its networks reach the internet.
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.allNetworks.forEach { shadowOf(connectivity).setNetworkCapabilities(it, online) }
        declaredServices().forEach { shadowOf(context).declareComponentUnbindable(it) }
        // The public folders (Download...) are in the external storage, as on a device (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())
        // Spinners report a selection as Android does (on layout, only when it changes), not on every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        start(intent)
        settle()
        return this
    }

    /**
     * Compose's UI dispatcher is made once per JVM and keeps the Choreographer of the test that first used it, with
     * the flags of the callbacks it had posted then. Robolectric gives each test a new Choreographer and drops what
     * was posted, so from the second test on Compose would never recompose (robolectric issue 9043). This points the
     * dispatcher and its frame clock at this test's Choreographer and lets what was left queued run.
     */
    private fun joinComposeToThisTest() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = android.view.Choreographer.getInstance()
        fun set(owner: Any, name: String, value: Any) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Starts an activity from outside the app (a notification, a link) on top of the screens open, as Android does. */
    fun open(intent: Intent): AppDriver {
        start(intent)
        settle()
        return this
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        opened.add(type)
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
            // A frame at a time rather than idle(): an endless animation would keep idle() drawing frames.
            looper.idleFor(ShadowChoreographer.getFrameDelay())
            Thread.sleep(25)
            looper.idleFor(ShadowChoreographer.getFrameDelay())
            var changed = runServices()
            if (answerPermissions()) changed = true
            val next = stack.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
            if (next != null && next.component != null) {
                start(next); changed = true
            }
            while (stack.size > 1 && stack.last().get().isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                val finished = shadowOf(done.get())
                done.pause().stop().destroy(); changed = true
                // The result goes back to the activity (or fragment) that started this one for a result.
                runCatching { shadowOf(stack.last().get()).receiveResult(done.get().intent, finished.resultCode, finished.resultIntent) }
                stack.last().resume()
            }
            if (stack.size > 1 && stack.first().get().isFinishing) {
                stack.removeAt(0).destroy(); changed = true
            }
            quiet = if (changed) 0 else quiet + 1
            if (quiet >= 40) return
        }
    }

    /**
     * Draws the window, as a device does each frame: Compose lays its new content out (and so shows it) only when its
     * window is drawn, and the side menu's drawer slides only as frames are drawn. settle() draws nothing.
     */
    fun drawFrame() = current.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))

    /** Taps home's toolbar icon and draws frames until the side menu has slid open. */
    fun openSideMenu(): AppDriver {
        tap("@id/rightImage")
        val drawer = current.findViewById<DrawerLayout>(R.id.drawerLayout)
        repeat(100) {
            if (drawer.isDrawerOpen(GravityCompat.END)) return this
            settle(16)
            drawFrame()
        }
        error("the side menu did not open")
    }

    /** Waits (a few seconds at most) for [text] to show, drawing the window each time. */
    fun waitFor(text: String): AppDriver {
        repeat(40) {
            drawFrame()
            if (texts().any { it.contains(text) }) return this
            settle(250)
        }
        throw AssertionError("'$text' not shown; texts: ${texts()}")
    }

    private val answeredPermissions = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    /**
     * Answers the activities' runtime permission requests as Android does: each permission comes back as the app
     * holds it. One the manifest does not declare is denied at once, with no dialog; a test that stands for a
     * person allowing one grants it beforehand (shadowOf(application).grantPermissions).
     */
    private fun answerPermissions(): Boolean {
        var changed = false
        for (controller in stack.toList()) {
            val activity = controller.get()
            val request = shadowOf(activity).lastRequestedPermission ?: continue
            if (!answeredPermissions.add(request)) continue
            val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
            changed = true
        }
        return changed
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

    /** The texts a person sees on the top window, those of its views and those Compose draws in it. */
    fun texts(): List<String> = all(windows().last())
        .filter { it.isShown && it is TextView && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().trim() } +
        composeNodes(windows().last()).mapNotNull { composeText(it) }

    /** The semantics nodes of the Compose content shown in a window, in drawing order. */
    private fun composeNodes(root: View): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return all(root).filter { it.isShown && it is RootForTest }
            .flatMap { walk((it as RootForTest).semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeText(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Taps the Compose node showing [target]: the nearest clickable node to the text (the text's own clickable,
     * or a check box next to its label). False when no Compose text matches.
     */
    private fun tapCompose(target: String): Boolean {
        val nodes = windows().asReversed().flatMap { composeNodes(it) }
        val node = nodes.firstOrNull { composeText(it).equals(target, ignoreCase = true) }
            ?: nodes.firstOrNull { composeText(it)?.contains(target, ignoreCase = true) == true } ?: return false
        fun click(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick)
        fun clickableIn(n: SemanticsNode): SemanticsNode? =
            if (click(n) != null) n else n.children.firstNotNullOfOrNull { clickableIn(it) }
        // The nearest clickable node: the text's own, else one beside it, else one further out (a section header).
        val clickable = generateSequence(node) { it.parent }.firstNotNullOfOrNull { clickableIn(it) }
            ?: error("nothing clickable at '$target'")
        click(clickable)!!.action!!.invoke()
        settle()
        return true
    }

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
        if (!target.startsWith("@") && runCatching { find(target) }.isFailure && tapCompose(target)) return
        var view = find(target)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        // A disabled view does nothing when a person taps it.
        if (view.isEnabled) view.performClick()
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

    /**
     * Logs in from the start as a person does: waits out the splash, confirms the age gate, taps the login
     * screen's button and signs in on the web sign-in page ([webSignIn]). Ends on the screen the app opens after
     * the login (HomeActivity).
     */
    fun signIn(email: String = "demo@rentabilibar.es", password: String = "demo1234"): AppDriver {
        if (current is SplashActivity) settle(3500)
        if (current is AdultCheckActivity) tap("@id/adultConfirmButton")
        if (current is LoginActivity) tap("@id/buttonLogin")
        webSignIn(email, password)
        return this
    }

    /**
     * Does on the web sign-in page what a person does in the web view: the page the screen's web view opened is
     * fetched from the backend replacement, its form is sent with these credentials, and the redirect the page
     * answers with is offered to the screen's own web view client (which takes the app's redirect URI as the
     * sign-in result). A refused sign-in shows the answered page, with its error, in the web view.
     */
    fun webSignIn(email: String, password: String) {
        val webView = webView()
        val pageUrl = (shadowOf(webView).lastLoadedUrl ?: error("the web view opened no page")).toHttpUrl()
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val page = http.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.body!!.string() }
        val unescape = { s: String -> s.replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") }
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(page)?.groupValues?.get(1)
            ?: error("no form on the page $pageUrl")
        val form = FormBody.Builder()
        Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page)
            .forEach { form.add(it.groupValues[1], unescape(it.groupValues[2])) }
        form.add("username", email).add("password", password)
        val post = Request.Builder().url(pageUrl.resolve(unescape(action))!!).post(form.build()).build()
        val location = http.newCall(post).execute().use { answer ->
            answer.header("Location").also {
                if (it == null) webView.loadDataWithBaseURL(pageUrl.toString(), answer.body!!.string(), "text/html", "utf-8", null)
            }
        }
        if (location == null) settle() else followInWebView(location)
    }

    /** The web view on screen (the top window's first). */
    fun webView(): WebView = windows().asReversed().flatMap { all(it) }.filterIsInstance<WebView>().firstOrNull()
        ?: error("no web view on screen; texts: ${texts()}")

    /**
     * A page in the web view goes to [url] (a link or a redirect): the screen's own web view client is asked first,
     * as Android does, and the web view loads it unless the client takes it. Then waits for the app to act on it.
     */
    fun followInWebView(url: String) {
        val webView = webView()
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)) webView.loadUrl(url)
        // The app may complete a login in the background (session, user, locals): wait until it leaves this screen.
        val screen = current
        repeat(40) { if (current === screen && !screen.isFinishing) settle(250) }
        settle()
    }

    /** Runs one typed step: tap TEXT|@id, type @id|TEXT := VALUE, back, wait MS, signin EMAIL PASSWORD. */
    fun run(line: String) {
        val words = line.trim().split(Regex("\\s+"), limit = 2)
        when (words[0]) {
            "tap" -> tap(words[1])
            "type" -> words[1].split(":=", limit = 2).let { type(it[0].trim(), it[1].trim()) }
            "back" -> back()
            "wait" -> settle(words.getOrNull(1)?.toLong() ?: 1000)
            "signin" -> words[1].split(Regex("\\s+"), limit = 2).let { webSignIn(it[0], it.getOrElse(1) { "" }) }
            else -> error("unknown step '$line' (tap, type, back, wait, signin)")
        }
    }

    companion object {
        private val running = ArrayList<AppDriver>()

        /**
         * Finishes the drivers of the test that ends (BackendRule, after each test) and drops the process-wide
         * singletons that keep what the app registered with them (the broadcast manager's receivers, the push SDK's
         * listeners): the next test starts the app as a new process would, and this test's app can be collected.
         */
        fun finishAll() {
            running.forEach { it.finish() }
            running.clear()
            for ((type, field) in listOf(LocalBroadcastManager::class.java to "mInstance", MarketingCloudSdk::class.java to "instance"))
                type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }
}
