/*
 * Turns source text with [{tag=data}]text[{/tag}] markup into a SpannableStringBuilder in which
 * each marked text is a coloured, styled and clickable span. buildText walks the regex matches and
 * appends each plain stretch plus its display text before spanning the display text. Clicks go
 * through dispatch, which reads the callback fields at click time, so setters called after
 * buildText still take effect.
 */
package app.ui.common

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R
import spans.RoundedIconSpan
import java.util.regex.Pattern

class LinkSpanBuilder(
        context: Context,
        private val source: String = "",
        private val withIcon: Boolean = false,
        private val bold: Boolean = false,
        private val underline: Boolean = true
) {

    /**
     * bold selects both the colour resource and the typeface style.
     */
    private val textColor: Int = ContextCompat.getColor(context, if (bold) R.color.black80 else R.color.tractorRed)
    private val styleType = if (bold) {
        Typeface.BOLD
    } else {
        Typeface.NORMAL
    }
    /**
     * Bounds must be set for the icon span to draw; the !! throws if the drawable is missing.
     */
    private val icon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_link)!!.apply {
        setBounds(
                0, 0, intrinsicWidth, intrinsicHeight
        )
    }

    private var onLinkClick: (String) -> Unit = {}
    private var onTelClick: (String) -> Unit = {}
    private var onMailClick: (String) -> Unit = {}
    private var onWebClick: (String) -> Unit = {}

    fun setOnMailClick(block: (String) -> Unit): LinkSpanBuilder {
        this.onMailClick = block
        return this
    }

    fun setOnLinkClick(block: (String) -> Unit): LinkSpanBuilder {
        this.onLinkClick = block
        return this
    }

    fun setOnTelClick(block: (String) -> Unit): LinkSpanBuilder {
        this.onTelClick = block
        return this
    }

    fun setOnWebClick(block: (String) -> Unit): LinkSpanBuilder {
        this.onWebClick = block
        return this
    }

    /**
     * A tag that matches no branch does nothing; the regex only admits these four tags.
     */
    private fun dispatch(tag: String, data: String) {
        when (tag) {
            "link" -> onLinkClick(data)
            "tel" -> onTelClick(data)
            "mail" -> onMailClick(data)
            "web" -> onWebClick(data)
        }
    }

    fun buildText(): SpannableStringBuilder {
        val sb = StringBuffer()
        val sf = SpannableStringBuilder()
        var p = Pattern.compile(VALUE_REGEX)
        var m = p.matcher(source)
        while (m.find()) {
            val tag = m.group(1)!!
            val data = m.group(2)!!
            // With an icon, " :" is appended so the icon span has a last character to cover, with
            // a space before it.
            var replaceText = m.group(3)!!
            if (withIcon) {
                replaceText += " :"
            }
            // This writes the text since the previous match plus replaceText into sb; a dollar
            // sign or backslash in replaceText is read as a group reference or escape.
            m.appendReplacement(sb, replaceText)
            sf.append(sb.toString())
            // For example, if sf is now "Call us" and replaceText is "us", start is 7 - 2 = 5.
            val start = sf.length - replaceText.length
            // The icon is drawn over the last character of the link text
            sf.setSpan(if (withIcon) RoundedIconSpan(icon) else null, sf.length - 1, sf.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sf.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dispatch(tag, data)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = underline
                }
            }, start, sf.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sf.setSpan(ForegroundColorSpan(textColor), start, sf.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sf.setSpan(StyleSpan(styleType), start, sf.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Clearing sb means the next appendReplacement holds only the new segment; otherwise
            // earlier text would be appended to sf again.
            sb.setLength(0)
        }
        // Adds the text after the last match, or the whole source when nothing matched.
        m.appendTail(sb)
        sf.append(sb.toString())
        return sf
    }

    companion object LinkParser {
        // Matches markup of the form [{tag=value}]text[{/tag}]
        const val VALUE_REGEX = """\[\{(link|tel|mail|web)=(.+?)(?=\}\])\}\](.+?)(?=\[\{\/(link|tel|mail|web)\}\])\[\{\/(link|tel|mail|web)\}\]"""
        /**
         * Null gives "", and text with no markup is returned unchanged. Otherwise only the display
         * text of the first link is returned, so "Go [{web=x}]here[{/web}] now" gives "here".
         */
        fun extractLinkText(source: String?): String {
            if (source == null) return ""
            var p = Pattern.compile(VALUE_REGEX)
            var m = p.matcher(source)
            val sb = StringBuffer()
            if (!m.find()) return source
            sb.setLength(0)
            return m.group(3)
        }
    }

}
