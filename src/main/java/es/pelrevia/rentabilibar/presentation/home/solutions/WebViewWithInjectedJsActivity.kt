/*
 * Shows a web page from the "url" intent extra and injects JavaScript from the other two extras
 * once the first page load finishes. It also exposes an analytics bridge to page scripts, feeds
 * picked files back to HTML file inputs, and saves downloads. onCreate binds the layout,
 * configures settings, sets up the toolbar and then calls setupWebView, which loads the URL last.
 * Downloads go through handleDownload. Data URIs are decoded and written to MediaStore by
 * saveDataUri. HTTP links are passed to DownloadManager by startHttpDownload. Picked files travel
 * from onShowFileChooser to the system picker and back through onActivityResult.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.ActivityWebviewBinding
import app.ui.common.NotificationHelper
import es.pelrevia.rentabilibar.R
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import analytics.JsAnalyticsBridge

class WebViewWithInjectedJsActivity : SolutionsActivityBase() {
    /**
     * Holds the WebView's pending file-input callback between onShowFileChooser and the picker
     * result. It is null when no request is pending.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * True after the first onPageFinished. It keeps the JavaScript injection from running again on
     * later page loads.
     */
    private var pageLoaded = false
    private val analyticsInterface = JsAnalyticsBridge(this)
    lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupProgressBar()
        configureWebSettings()
        setupToolbar()
        setupWebView()
    }

    override fun getLayoutId(): Int{
        return R.layout.activity_webview
    }

    private fun setupToolbar() {
        binding.toolbar?.setBackAction {
            onBackPressed()
        }
        binding.webviewTitle.visibility = View.GONE
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILECHOOSER_REQUEST && fileCallback != null) {
            handleFileChooserResult(requestCode, resultCode, data)
        }
    }

    private fun saveDataUri(dataUri: String) {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_EXTERNAL_STORAGE_PERMISSION)
        } else {
            try {
                Toast.makeText(this, R.string.common_downloading_threeDots, Toast.LENGTH_LONG).show()

                // Infer file extension from data-uri-scheme
                val imageType = dataUri.substring(dataUri.indexOf("/") + 1, dataUri.indexOf(";"))
                val filename = "${System.currentTimeMillis()}.$imageType"

                // Infer MIME-type
                val mimeType =
                        dataUri.substring(dataUri.indexOf(":") + 1, dataUri.indexOf("/"))
                                .plus("/*")

                // Decode data-uri
                val base64 = dataUri.substring(dataUri.indexOf(",") + 1)
                val data = Base64.decode(base64, Base64.DEFAULT)

                // Save to device
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    // RELATIVE_PATH exists only from Android Q. Older versions fall back to
                    // MediaStore's default images location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                }

                val resolver = contentResolver

                val fileUri =
                        getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                        )
                // If the insert or the stream fails, the method returns quietly, without an error
                // toast or a notification.
                if (fileUri == null) return
                val stream = resolver.openOutputStream(fileUri) ?: return
                stream.write(data)
                stream.close()

                // Notify to the user with tap action
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(fileUri, mimeType)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val pendingIntent =
                        PendingIntent.getActivity(
                                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
                        )

                NotificationHelper.showNotification(
                        this,
                        898989,
                        getString(R.string.common_downloadCompleted),
                        filename,
                        pendingIntent
                )
            } catch (e: IOException) {
                showDownloadError(e)
            } catch (e: IndexOutOfBoundsException) {
                showDownloadError(e)
            } catch (e: IllegalArgumentException) {
                showDownloadError(e)
            }
        }
    }

    private fun showDownloadError(e: Exception) {
        Log.w("DownloadError", "Error downloading file: " + e.message, e)
        Toast.makeText(this, R.string.dialog_error_default, Toast.LENGTH_LONG).show()
    }

    /**
     * Hands the URL to the system DownloadManager, which saves the file under public Downloads.
     * Like saveDataUri, it only requests the permission when that is missing.
     */
    private fun startHttpDownload(url: String, mimeType: String, userAgent: String, contentDisposition: String) {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_EXTERNAL_STORAGE_PERMISSION)
        } else {
            val request = DownloadManager.Request(Uri.parse(url))
            request.apply {
                setMimeType(mimeType)

                //------------------------COOKIE!!------------------------
                val cookies = CookieManager.getInstance().getCookie(url)
                addRequestHeader("cookie", cookies)

                //------------------------COOKIE!!------------------------
                addRequestHeader("User-Agent", userAgent)
                setDescription(resources.getString(R.string.common_downloading_threeDots))

                // The name is guessed from the URL, the Content-Disposition header and the MIME
                // type. It is used both as the notification title and as the file name on disk.
                val filename = URLUtil.guessFileName(url, contentDisposition, mimeType)

                setTitle(filename)

                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            }

            val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(this, R.string.common_downloading_threeDots, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Wrapping the script in an immediately invoked function keeps its top-level declarations
     * local to that call. Load errors are only printed.
     */
    private fun evaluateJs(script: String) {
        try {
            binding.webView.loadUrl("javascript:(function() {$script})()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            pageLoaded = false
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Every load after the first only hides the progress bar, so injection happens
                    // once for each activity setup.
                    if (pageLoaded) {
                        // silently ignore sub pages loading
                        hideProgress()
                        return
                    }
                    // Resources are evaluated at once. The code to run is delayed by 500 ms, so it
                    // can rely on what the resources defined.
                    intent.getStringExtra("jsResourcesToInject")?.let {
                        evaluateJs(it)
                    }
                    intent.getStringExtra("jsCodeToRun")?.let {
                        runJsDelayed(it)
                    }
                    hideProgress()
                    pageLoaded = true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Loads the URL in this WebView, so links stay inside the activity instead of
                    // opening another app.
                    view.loadUrl(request.url.toString())
                    return false
                }
            }
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            clearCache(true)
            // Remote debugging of page contents is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (this@WebViewWithInjectedJsActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            settings.domStorageEnabled=true
            // Page scripts reach the bridge as window.AnalyticsWebInterface.
            addJavascriptInterface(analyticsInterface,"AnalyticsWebInterface")
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // The bar stays visible until progress reports 100, then hides. onPageFinished
                    // also hides it.
                    if (newProgress == 100) hideProgress()
                    else showProgress()
                    super.onProgressChanged(view, newProgress)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true claims the request. The stored callback must later be
                    // answered in handleFileChooserResult.
                    fileCallback = filePathCallback
                    startFileChooser()
                    return true
                }
            }

            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
            }
            // The "url" extra must be non-null, because the !! throws here otherwise.
            loadUrl(intent.getStringExtra("url")!!)
        }
    }

    private fun handleDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        // Chooses a path by scheme. Data URIs are decoded locally, http and https links go to
        // DownloadManager, and anything else is only logged to Crashlytics.
        when {
            url.startsWith("data:") -> {
                // data-uri download
                saveDataUri(url)
            }

            url.startsWith("http") || url.startsWith("https") -> {
                startHttpDownload(url, mimeType, userAgent, contentDisposition)
            }

            else -> {
                FirebaseCrashlytics.getInstance()
                        .log("WebView: failed to download $url")
            }

        }


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILECHOOSER_REQUEST && fileCallback != null) {
            var results = ArrayList<Uri>()
            if (resultCode == Activity.RESULT_OK) {
                val dataString: String? = data?.dataString
                val clipData: ClipData? = data?.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val item: ClipData.Item = clipData.getItemAt(i)
                        item.uri?.let { results.add(it) }
                    }
                }
                if (dataString != null) {
                    val uri = Uri.parse(dataString)
                    results.add(uri)
                }
            }
            fileCallback!!.onReceiveValue(results.toTypedArray())
            fileCallback = null
        }
    }

    private fun startFileChooser() {
        // Accepts content of any type. The chooser wrapper lets the user choose which picker app
        // to use.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "File chooser"), FILECHOOSER_REQUEST)
    }

    private fun runJsDelayed(script: String) {
        // The timer thread is not a daemon. Its task only hops to the UI thread, because the
        // WebView may be used only there.
        val myTimer = Timer("", false)
        myTimer.schedule(object : TimerTask() {
            override fun run() {
                this@WebViewWithInjectedJsActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        binding.webView.loadUrl("javascript:$script")
                    }
                })
            }
        }, 500)
    }


    private fun setupProgressBar() {
        binding.progressBar.isIndeterminate = true
        // SRC_IN tints the indeterminate drawable's opaque pixels with the tractorRed color and
        // leaves its shape unchanged.
        binding.progressBar.indeterminateDrawable
                .setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(this, R.color.tractorRed), BlendModeCompat.SRC_IN
                        )
                )

    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        private const val REQUEST_EXTERNAL_STORAGE_PERMISSION = 1020
        private const val FILECHOOSER_REQUEST = 3001

        /**
         * Builds the launch intent. The extra keys must match the ones read in setupWebView.
         * Either script may be null, and then that injection step is skipped, but the url must be
         * non-null.
         */
        fun getIntent(
            context: Context,
            url: String?,
            jsResourcesToInject: String?,
            jsCodeToRun: String?
        ): Intent =
            Intent(
                context,
                WebViewWithInjectedJsActivity::class.java
            ).apply {
                putExtra("url", url)
                putExtra("jsResourcesToInject", jsResourcesToInject)
                putExtra("jsCodeToRun", jsCodeToRun)
            }
    }
}
