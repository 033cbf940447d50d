/*
 * A fluent builder: the three click setters store handlers and return the builder. build then
 * lowercases if asked, scans the text with three patterns in turn, and attaches one clickable span
 * per unclaimed match. Handlers default to doing nothing, so a kind without a handler still looks
 * like a link.
 */
package common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R
import java.util.Locale
import java.util.regex.Pattern

/**
 * Builds a contact value (an e-mail, a phone, a web address, or text holding several of them)
 * whose e-mails, links and phones are tappable, each kind reported to its own handler. The first
 * kind that claims a stretch of text keeps it, in that order, so the domain of an e-mail is not
 * also taken as a link.
 *
 * lowercase shows the value in lower case; attachLinkTarget false leaves it as plain text.
 * addEmailSufix is part of the builder's form; the contact screens pass false and the value is
 * shown as given.
 */
class ClickableTextBuilder(
    private val context: Context,
    private val value: String,
    private val lowercase: Boolean = false,
    private val attachLinkTarget: Boolean = true,
    private val addEmailSufix: Boolean = false
) {
    private var emailClick: (String) -> Unit = {}
    private var linkClick: (String) -> Unit = {}
    private var phoneClick: (String) -> Unit = {}

    fun onEmailClick(block: (String) -> Unit): ClickableTextBuilder = apply { emailClick = block }

    fun onLinkClick(block: (String) -> Unit): ClickableTextBuilder = apply { linkClick = block }

    fun onPhoneClick(block: (String) -> Unit): ClickableTextBuilder = apply { phoneClick = block }

    fun build(): CharSequence {
        // Lowercasing uses the device locale, and the spans' offsets come from this same lowered
        // text that they decorate.
        val text = if (lowercase) value.lowercase(Locale.getDefault()) else value
        val result = SpannableStringBuilder(text)
        // Without link targets the result is a spannable with no spans.
        if (!attachLinkTarget) return result

        val linkColor = ContextCompat.getColor(context, R.color.tractorRed)
        // The ranges already claimed. Each new match is checked against them, so overlapping
        // matches of later patterns are skipped.
        val taken = mutableListOf<IntRange>()
        fun markAll(pattern: Pattern, handler: (String) -> Unit) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val range = matcher.start() until matcher.end()
                // An overlap test on inclusive ranges: 3..9 and 8..12 overlap, while 3..9 and
                // 10..12 do not, so two adjacent matches both get spans.
                if (taken.any { it.first < range.last + 1 && range.first < it.last + 1 }) continue
                taken.add(range)
                // The handler gets the matched text itself, such as the phone exactly as written,
                // not a normalised form.
                val target = matcher.group()
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = handler(target)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = true
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        markAll(Patterns.EMAIL_ADDRESS, emailClick)
        markAll(Patterns.WEB_URL, linkClick)
        markAll(Patterns.PHONE, phoneClick)
        return result
    }
}
