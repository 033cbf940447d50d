/*
 * Helpers for Android text widgets. One is a change listener that reports only the finished text.
 * Another puts a typeface span over a bracketed part and removes the brackets. The last attaches
 * clickable spans to phrases already shown in a TextView.
 */
package app.common

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.widget.EditText
import android.widget.TextView

object TextViewUtils {

    fun addTextChangedCallback(text: EditText, callback: (text: String) -> Unit) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                callback(s.toString())
            }
        })
    }
    fun applyTypefaceToBrackets(str: String, typeFace: String): SpannableStringBuilder {
        val startBracketIndex = str.indexOf('[')
        val endBracketIndex = str.indexOf(']')

        // Only the first '[' and the first ']' are used, and only when '[' comes first. Otherwise
        // the text is returned unstyled, brackets included.
        if (startBracketIndex != -1 && endBracketIndex != -1 && startBracketIndex < endBracketIndex) {
            val newStr = str.substring(0, startBracketIndex) +
                    str.substring(startBracketIndex + 1, endBracketIndex) +
                    str.substring(endBracketIndex + 1)

            val spannable = SpannableStringBuilder(newStr)
            val typeFaceSpan = TypefaceSpan(typeFace)
            // Removing '[' shifts the inner text left by one, so it runs from startBracketIndex to
            // endBracketIndex - 1. For example, "a[bc]d" becomes "abcd" with the span over 1..3,
            // which is "bc".
            spannable.setSpan(
                typeFaceSpan,
                startBracketIndex,
                endBracketIndex - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannable
        }

        return SpannableStringBuilder(str)
    }

    fun linkifySpans(textView: TextView, links: Array<String>, clickableSpans: Array<ClickableSpan>) {
        val spannableString = SpannableString(textView.text)

        // links and clickableSpans are paired by index, and each span goes on the first occurrence
        // of its phrase.
        for (i in links.indices) {
            val span = clickableSpans[i]
            val link = links[i]

            val startIndex = textView.text.toString().indexOf(link)
            spannableString.setSpan(
                span, startIndex, startIndex + link.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // LinkMovementMethod makes the clickable spans respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
