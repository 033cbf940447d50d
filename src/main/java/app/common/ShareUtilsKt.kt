/*
 * Shares an article's title and web link as plain text. When an installed app's package name
 * contains a fixed substring, the first such app is made the intent's target. An analytics event
 * records the article id, title and chosen package, and then a chooser opens.
 */
package app.common

import android.content.Context
import android.content.Intent
import app.model4.NewsItem
import app.model4.TrackingModel
import common.AnalyticsKeys
import java.util.Locale

fun shareArticle(context: Context, article: NewsItem.Article) {
    val shareText = "${article.title} https://www.news-portal.example/${article.urlPath}"
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareText)
        type = "text/plain"
    }

    val pm = context.packageManager
    val resolvedInfos = pm.queryIntentActivities(sendIntent, 0)
    var waAppPkgName: String? = null
    for (info in resolvedInfos) {
        val pkgName: String = info.activityInfo.packageName
        if (pkgName.lowercase(Locale.getDefault()).contains("whatsapp")) {
            waAppPkgName = info.activityInfo.packageName
            break
        }
    }
    // With no match the intent stays open to every app that handles it, and the analytics event
    // gets null for the network.
    if (null != waAppPkgName) {
        sendIntent.setPackage(waAppPkgName)
    }

    AnalyticsTracker.logEvent(
        context, null, AnalyticsKeys.getEventArticleShare(), listOf(
            TrackingModel(
                "id", "${article.id}"
            ),
            TrackingModel(
                "titulo", "${article.title}"
            ),
            TrackingModel(
                "red", waAppPkgName
            )
        )
    )

    val title = null
    val shareIntent = Intent.createChooser(sendIntent, title)
    context.startActivity(shareIntent)
}
