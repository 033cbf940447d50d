/*
 * Hosts an online-order web page in a WebView, seeding it with cookies passed in the intent and
 * watching every navigation. Requests that carry an error query parameter open error dialogs, a
 * distributor-store link closes the screen, and downloadPdf links ask DownloadPdfPresenter for the
 * invoice. The presenter sends the invoice's base64 data back through showWebPage. That data is
 * written to the public Downloads folder and can then be opened in a PDF viewer through a
 * FileProvider URI. urlHistory, filled in onPageStarted, decides whether the toolbar back action
 * steps back inside the WebView or leaves for the online-order screen.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.webView

import analytics.JsAnalyticsBridge
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import hilt.scope.ApiError
import app.binding.ActivityWebviewBinding
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import es.pelrevia.rentabilibar.R
import app.model4.LocalStores
import common.DpConverter
import app.common.WindowUtils
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class OnlineOrderWebviewActivity : OnlineOrderWebviewActivityBase(), OnlineOrderWebviewView {

    @Inject
    lateinit var presenter: DownloadPdfPresenter

    private val localId: String
        get() = intent.getStringExtra("extra_webview_local_id") ?: ""
    /**
     * May be null; it is passed to openOnlineOrder when an error dialog other than 501 is
     * accepted.
     */
    private val store: LocalStores?
        get() = intent.getParcelableExtra("extra_webview_store")
    /**
     * Every URL whose load starts is appended, so redirects and reloads count too; the back action
     * reads its size and trims it.
     */
    var urlHistory = arrayListOf<String>()

    private lateinit var binding: ActivityWebviewBinding

    private val analyticsInterface = JsAnalyticsBridge(this)

    override fun getLayoutResId(): Int = R.layout.activity_webview

    /**
     * Runs on every resume, so a change to the stored flag takes effect when the user returns;
     * screenshots stay blocked unless the preference is true.
     */
    private fun checkScreenshotPermission() {
        getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).apply {
            WindowUtils.setScreenshotsAllowed(
                window,
                getBoolean("screenShotPermise", false)
            )
        }
    }

    private fun requestStoragePermission() {
        // Asks only when the permission is not yet granted, using request code 1020.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1020
            )
        }
    }

    private fun initWebView() {
        binding.toolbar.apply {
            setSectionTitleRes(R.string.toolbarTitle_onlineOrder)
            setBackAction {
                // With fewer than four recorded loads, the back action leaves for the online-order
                // screen instead of stepping back in the page.
                if (urlHistory.size < 4) {
                    navigator.openOnlineOrder(this@OnlineOrderWebviewActivity)
                    finish()
                } else {
                    binding.webView.goBack()
                    // Two entries go: the current page and the one being returned to, because
                    // onPageStarted appends that page again when it loads. Example: [a,b,c,d]
                    // becomes [a,b], then going back to c makes it [a,b,c].
                    urlHistory.removeAt(urlHistory.size - 1)
                    urlHistory.removeAt(urlHistory.size - 1)
                }
            }
        }
        binding.progressBar.apply {
            isIndeterminate = true
            indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(this@OnlineOrderWebviewActivity, R.color.colorPrimary),
                    BlendModeCompat.SRC_IN
                )
            setBackgroundResource(android.R.color.transparent)
        }

        val title = intent.getStringExtra("extra_webview_title") ?: ""
        if (title.isEmpty()) {
            binding.webviewTitle.visibility = View.GONE
        } else {
            // A title adds a 16 dp margin on every side of the WebView; without a title the title
            // view is hidden and the margins stay as laid out.
            binding.webviewTitle.visibility = View.VISIBLE
            binding.webviewTitle.text = title
            (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                DpConverter.dpToPx(16),
                DpConverter.dpToPx(16),
                DpConverter.dpToPx(16),
                DpConverter.dpToPx(16)
            )
        }
        val url = intent.getStringExtra("extra_webview_url") ?: ""
        val cookies = intent.getStringExtra("extra_webview_cookies") ?: ""
        // Each ';'-separated piece is stored as a cookie for the target URL before loading; an
        // empty extra yields a single empty piece.
        for (cookie in cookies.split(";")) CookieManager.getInstance().setCookie(url, cookie)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            clearCache(true)
            // Remote debugging follows the app's debuggable flag, so builds without that flag keep
            // it off.
            WebView.setWebContentsDebuggingEnabled(
                (this@OnlineOrderWebviewActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            settings.domStorageEnabled = true
            // Pages can call the analytics bridge under the name AnalyticsWebInterface.
            addJavascriptInterface(analyticsInterface, "AnalyticsWebInterface")
            loadUrl(url)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The indeterminate bar is hidden after the first finished page and is not
                    // shown again here.
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    urlHistory.add(url!!)
                    urlHistory.size
                }

                // Returning true keeps the WebView from loading the URL; returning false lets it
                // load.
                @SuppressLint("SetJavaScriptEnabled")
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                    val newUrl = request.url.toString() // el link por el que vamos
                    val uri = Uri.parse(newUrl)
                    val error = uri.getQueryParameter("error")
                    // Only the codes 401, 403 and 501 are handled; any other error value falls
                    // through to the URL checks below.
                    if (error != null) {
                        when (error) {
                            "401" -> {
                                // Each handled code shows its own message, with a button that
                                // leaves for the online-order screen.
                                showErrorDialog(
                                    type = 0,
                                    title = getString(R.string.common_sorry_title),
                                    message = getString(R.string.marketplace_message_error_401),
                                    title2 = getString(R.string.common_reviewData),
                                    code = "401"
                                )
                                return true
                            }
                            "403" -> {
                                showErrorDialog(
                                    type = 0,
                                    title = getString(R.string.common_sorry_title),
                                    message = getString(R.string.marketplace_message_error_403),
                                    title2 = getString(R.string.kits_join_button),
                                    code = "403"
                                )
                                return true
                            }
                            "501" -> {
                                showErrorDialog(
                                    type = 0,
                                    title = getString(R.string.common_sorry_title),
                                    message = getString(R.string.marketplace_message_error_501),
                                    title2 = getString(R.string.kits_join_button),
                                    code = "501"
                                )
                                return true
                            }
                        }
                    }

                    // Reaching the distributor-store path closes this screen.
                    if (newUrl.contains("/tienda-distribuidores")) {
                        finish()
                    } else if (newUrl.contains("downloadPdf")) {
                        val uri = Uri.parse(newUrl)
                        // The invoiceCode, plus the store name and client code from the intent, go
                        // to the presenter; missing values become empty strings, and the result
                        // arrives in showWebPage.
                        val invoiceCode = uri.getQueryParameter("invoiceCode")
                        val nameStore = this@OnlineOrderWebviewActivity.intent.getStringExtra("extra_webview_store_name") ?: ""
                        val clientCode = this@OnlineOrderWebviewActivity.intent.getStringExtra("extra_webview_client_code") ?: ""
                        presenter.downloadPdf(clientCode, nameStore, invoiceCode ?: "")
                        return true
                    } else if (request.url.toString().contains("/invoices/")) {
                        // Invoice URLs only trigger the storage permission prompt and are left for
                        // the WebView to load.
                        requestStoragePermission()
                    } else {
                        view.loadUrl(request.url.toString())
                    }

                    return false
                }
            }
        }
    }

    /**
     * Opens the saved file in an external PDF viewer through a content URI from the app's
     * FileProvider authority, granting the viewer read access.
     */
    private fun openPdf(file: File) {
        val intentPdfViewer = Intent(Intent.ACTION_VIEW)
        val uriPath = FileProvider.getUriForFile(this@OnlineOrderWebviewActivity, "es.pelrevia.rentabilibar.provider", file)
        intentPdfViewer.setDataAndType(uriPath, "application/pdf")
        intentPdfViewer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intentPdfViewer)
    }

    /**
     * Decodes the base64 PDF, writes it into the public Downloads folder under invoiceName,
     * replacing any existing file, and offers to open it. Any exception on the way, including bad
     * base64 or a file error, shows the download error dialog instead.
     */
    private fun openPdf(pdf: String?, invoiceName: String?) {
        var localFile: File? = null
        try {
            val path: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            val folder = File(path)
            val decodedImg = Base64.decode(pdf, Base64.DEFAULT)

            val fileBytes: ByteArray = decodedImg
            folder.mkdirs()
            // A null name becomes the literal file name "null" through toString().
            localFile = File(folder, invoiceName.toString())
            // The canonical path must sit inside the Downloads folder; a name like ../x resolves
            // outside it and throws, which lands in the error dialog.
            if (!localFile.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid file name: $invoiceName")
            }
            if (localFile.exists()) localFile.delete()
            localFile.createNewFile()
            val outputStream = FileOutputStream(localFile)
            outputStream.write(fileBytes)
            outputStream.close()

            // Accepting opens the written file through the FileProvider overload above.
            modalDialog.showInfoDialog(
                act = this,
                type = DialogType.SUCCESS,
                title = getString(R.string.common_congratulations),
                description = "El archivo $invoiceName ya esta en <b>Memoria interna->Downloads</b>",
                isHtml = true,
                btnTextAccept = "Visualizar pdf",
                btnTextCancel = getString(R.string.alert_button_close),
                onclickAccess = { openPdf(localFile!!) },
                onclickCancel = {}
            )

        } catch (e: Exception) {
            Log.e("uu", "-$e")
            e.printStackTrace()
            modalDialog.showDialog(
                context = this,
                type = DialogType.ERROR,
                title = getString(R.string.common_weAreSorry),
                message = getString(R.string.onlineOrder_pdfDownload_errorText)
            )
        }

        if (localFile != null) {
            localFile.exists()
        }
    }

    /**
     * The type code is mapped to a dialog type. Accepting returns to the online-order screen,
     * passing the intent's store unless the code is 501, and then closes this screen.
     */
    private fun showErrorDialog(
        type: Int? = null,
        title: String? = null,
        message: String? = null,
        title2: String? = null,
        code: String? = null
    ) {
        modalDialog.showInfoDialog(
            act = this,
            type = type?.let { ErrorTypeMapper.toDialogType(it) }!!,
            title = title,
            description = message,
            btnTextAccept = title2,
            onclickAccess = {
                if (code.equals("501")) {
                    navigator.openOnlineOrder(this)
                } else {
                    navigator.openOnlineOrder(this, store)
                }
                finish()
            }
        )
    }

    /**
     * Beyond the base handling, an inactive error with code 700 waits 3000 ms, dismisses all
     * dialogs and sends the user home, closing this screen.
     */
    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        hideLoading()
        error.apply {
            if (active == false) {
                if (code == 700) {
                    Handler().postDelayed({
                        modalDialog.dismissAll(this@OnlineOrderWebviewActivity)
                        navigator.openHome(this@OnlineOrderWebviewActivity, closeCurrent = true)
                    }, 3000)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkScreenshotPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is attached before initWebView, so a downloadPdf link can reach the presenter's
        // view.
        presenter.attachView(this)
        binding.webView.clearHistory()
        initWebView()
    }

    override fun showWebPage(pdf: String?, invoiceName: String?) {
        // The data-URI header is stripped so only the base64 payload reaches the decoder; a string
        // without that header passes through unchanged.
        val pdfOutSuf = pdf?.removePrefix("data:application/pdf;base64,")
        Log.e("pdfOutSuf", " --- $pdfOutSuf --- ")
        openPdf(pdfOutSuf, invoiceName)
    }

    companion object
}
