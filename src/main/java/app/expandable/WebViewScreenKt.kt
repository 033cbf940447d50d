/*
 * Renders an HTML fragment in a WebView hosted by Compose, with an optional tag row below it. The
 * factory builds and configures the WebView and loads the markup as data. After each page load, a
 * script resizes embedded YouTube iframes. When a range is given, WebsiteTag appears under the
 * view and passes clicks through onWebsiteClicked.
 */
package app.expandable

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.model5.Range
import app.view.ext.HtmlFormatter
import ui.cards.WebsiteTag

@Composable
fun WebsiteView(
    url: String = "",
    range: Range? = null,
    onClose: () -> Unit,
    onWebsiteClicked: (website: String) -> Unit
) {
    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        Column {
            // The content is loaded only inside the factory, which runs when the view is created,
            // and no update block is given, so a later url value does not reload the WebView.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.apply {
                            builtInZoomControls = true
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            cacheMode = WebSettings.LOAD_DEFAULT
                            databaseEnabled = true
                            allowContentAccess = true
                            // Establecer el tamaño de la fuente en el WebView
                            defaultFontSize = 13  // Ajustar el tamaño de la fuente
                        }
                        webChromeClient = WebChromeClient()
                        webViewClient = object: WebViewClient(){
                            // The script runs once each load finishes and only changes iframes
                            // whose src contains youtube.com, so other embeds keep their size.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                this@apply.evaluateJavascript(
                                    """
                      var iframes = document.querySelectorAll('iframe');
                         for (var i = 0; i < iframes.length; i++) {
                           if (iframes[i].src.includes('youtube.com')) {
                             // Ajustar el ancho del iframe al 100% del contenedor padre
                             iframes[i].style.width = '100%';
                             iframes[i].style.height = 'auto';
                          }
                      }
                       """,
                                    null
                                )
                            }
                        }
                        // The url string is used as markup, not as an address. Every "height:
                        // 100%;" in it is removed, so a fragment styled "height: 100%; width: 50%"
                        // keeps only its width rule.
                        loadDataWithBaseURL(
                            null, HtmlFormatter.wrapHtmlWithFont(
                                ("<style> video, img { max-width: 100%; height: auto; } </style>" + url)
                                    .replace("height: 100%;", ""),
                                "SF-Regular.ttf"
                            ), "text/html", "UTF-8", null
                        )
                    }
                })
            // A null range shows only the WebView, with no tag row.
            range?.let {
                WebsiteTag(
                    it, onWebsiteClicked = onWebsiteClicked
                )
            }
        }
    }
}
