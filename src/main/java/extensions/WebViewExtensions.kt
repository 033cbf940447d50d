/*
 * Reads a stylesheet from the assets and runs a script that adds it to the current page, with
 * Base64 carrying the text into the script.
 */
package extensions

import android.util.Base64
import android.webkit.WebView

/**
 * Adds the stylesheet at assetPath (inside the app's assets) to the page loaded in this WebView,
 * as a style element appended to the page head. A missing asset adds nothing.
 */
fun WebView.injectCss(assetPath: String) {
    val css = try {
        context.assets.open(assetPath).use { it.readBytes() }
    } catch (e: java.io.IOException) {
        return
    }
    // NO_WRAP keeps the text on one line, and the Base64 alphabet has no quote character, so it
    // cannot end the single-quoted script string early.
    val encoded = Base64.encodeToString(css, Base64.NO_WRAP)
    // The script acts on the page loaded now, so a page loaded later gets no style; no result is
    // awaited (null callback).
    evaluateJavascript(
        "(function() {" +
            "var style = document.createElement('style');" +
            "style.type = 'text/css';" +
            "style.innerHTML = window.atob('$encoded');" +
            "document.head.appendChild(style);" +
            "})()",
        null
    )
}
