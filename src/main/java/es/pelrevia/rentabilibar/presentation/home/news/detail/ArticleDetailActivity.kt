/*
 * Displays one news article. The identifier from the intent goes to the presenter. When the
 * presenter's load finishes, it calls back showArticle for the analytics screen view, showFavorite
 * to fill the header and render the HTML body in a WebView, and showComments to wire the share
 * button. The WebView runs JavaScript so a script run after each page load can resize embedded
 * YouTube iframes. Screenshot permission is reapplied from shared preferences on every resume.
 */
package es.pelrevia.rentabilibar.presentation.home.news.detail

import app.common.shareArticle
import app.common.normalizeDate
import app.common.formatLongSpanishDate
import app.common.parseDateTime
import app.common.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityArticleDetailBinding
import es.pelrevia.rentabilibar.R
import app.model4.NewsItem.Article
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.HtmlFormatter
import app.view.ext.hide
import app.view.ext.show
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.WindowUtils
import javax.inject.Inject
import sections.SectionController

@AndroidEntryPoint
class ArticleDetailActivity : ArticleDetailActivityBase(), ArticleDetailView, SectionController.SectionListener {
    override fun getLayoutResId(): Int = R.layout.activity_article_detail


    // Set to true when the screen is left through the toolbar
    object Flags {
        /**
         * As a Kotlin object this is one process-wide value, so it outlives this activity and is
         * shared with any code that reads it.
         */
        var screenshotPermitted = true
    }

    /**
     * A missing extra yields null, and the presenter then skips loading entirely.
     */
    private val articleUrl
        get() = intent.getStringExtra("extra_activity_article")

    lateinit var binding: ActivityArticleDetailBinding

    /**
     * The preference defaults to false, so screenshots are blocked unless the stored flag is true.
     */
    private fun applyScreenshotPermission() {
        val preferences = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        val allowScreenshot = preferences.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowScreenshot)
    }


    @Inject
    lateinit var presenter: ArticleDetailPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    private val onArticleClicked = { v: View, article: Article ->
        shareArticle(this, article)
    }

    /**
     * The prepended style keeps images and videos within the WebView width. Only the exact text
     * "height: 100%;" is removed, so style="height: 100%; width: 50%" becomes style=" width: 50%",
     * while "height:100%" without spaces survives. With a null base URL, relative links in the
     * body have no site to resolve against.
     */
    private fun loadHtmlContent(htmlString: String) {
        val cssApply = "<style> video, img { max-width: 100%; height: auto; } </style>"
        val articleContain = (cssApply + htmlString).replace("height: 100%;", "")
        val html = HtmlFormatter.wrapHtml(articleContain, "")
        binding.wvArticleContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.wvArticleContent.settings.apply {
            builtInZoomControls = true
            // JavaScript must stay enabled or the evaluateJavascript call in onPageFinished has no
            // effect.
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            allowContentAccess = true
            defaultFontSize = 14
        }

        binding.wvArticleContent.webChromeClient = WebChromeClient()


        // onPageFinished fires after each load, and the script sets every iframe whose src
        // contains youtube.com to full width with auto height.
        binding.wvArticleContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Ajustar el contenido de los iframes de YouTube
                binding.wvArticleContent.evaluateJavascript(
                    """
                      var iframes = document.querySelectorAll('iframe');
                         for (var i = 0; i < iframes.length; i++) {
                           if (iframes[i].src.includes('youtube.com')) {
                             // Ajustar el ancho del iframe al 100% del contenedor padre
                             iframes[i].style.width = '100%';
                             iframes[i].style.height = 'auto';
                          }
                      }
                       """, null
                )
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setBackAction {
            Flags.screenshotPermitted = true
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setupWebView and setupToolbar, which both
        // dereference it.
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWebView()
        setupToolbar()

        // The id is set before attachView because attaching triggers the presenter's load, which
        // reads it. In the reverse order nothing would load.
        presenter.setArticleId(articleUrl)
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        applyScreenshotPermission()
    }

    override fun showArticle(article: Article) {
        // 1 maps to Podcasts, 2 to Vídeos, and any other value to Artículos.
        val type = when (article.type) {
            1 -> "Podcasts"
            2 -> "Vídeos"
            else -> "Artículos"
        }
        val name = article.id.toString()

        // Each optional field is normalized only when present, so a missing author or title is
        // stored as null in the bundle. The date is normalized with normalizeDate before being
        // key-normalized.
        AnalyticsTracker.logScreenView(
            this@ArticleDetailActivity,
            screenTitle = "actualidad articulo",
            screenModal = name,
            reference = "actualidad/articulo",
            params = bundleOf(
                AnalyticsKeys.getKeyAuthor() to article.author?.let { AnalyticsEncoder.normalizeKey(it) },
                AnalyticsKeys.getKeySummary() to article.summary?.let { AnalyticsEncoder.normalizeKey(it) },
                AnalyticsKeys.getKeyArticleType() to AnalyticsEncoder.normalizeKey(type),
                AnalyticsKeys.getKeyPublicationDate() to article.publishDate?.let { AnalyticsEncoder.normalizeKey(it) },
                AnalyticsKeys.getKeyTitle() to article.title?.let { AnalyticsEncoder.normalizeKey(it) },
                AnalyticsKeys.getKeyDate() to article.date?.let { it.normalizeDate() }
                    ?.let { AnalyticsEncoder.normalizeKey(it) },
            )
        )
    }

    /**
     * Despite the name, this only attaches the share action; each call replaces the previous
     * listener.
     */
    override fun showComments(article: Article) {
        binding.imageShareArticle.setOnClickListener {
            onArticleClicked(it, article)
        }
    }

    override fun showFavorite(article: Article) {
        // The title must be non-null here, because !! throws a NullPointerException otherwise.
        binding.toolbar.setSectionTitle(article.title!!)
        binding.textNew.text = article.summary

        imageLoader.load(
            binding.imagePhoto,
            article.imageUrl,
            150,
            R.drawable.placeholder_photo_rb
        )
        // A missing date, or one that parseDateTime cannot turn into a value, leaves the text
        // null.
        binding.textDate.text = article.date?.parseDateTime()?.formatLongSpanishDate()
        binding.textTitle.text = article.title

        // A null body still produces a wrapped, styled page with no content.
        loadHtmlContent(article.body.orEmpty())
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun showLoading() {
        binding.newsLayout.hide()
    }

    /**
     * Hides the progress bar shown by showProgress; the presenter calls it first when the article
     * arrives.
     */
    override fun hideLoading() {
        binding.progressBar.hide()
    }
}
