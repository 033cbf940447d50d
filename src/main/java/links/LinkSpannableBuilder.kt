/*
 * Collects one handler per kind of link through chained setters. build hands them to
 * ClickableTextBuilder and splits its single link callback in two by scheme.
 */
package links

import android.content.Context
import common.ClickableTextBuilder

/**
 * Makes the e-mails, phones and addresses inside a text tappable, each kind to its own handler.
 * Addresses with an http or https scheme are web pages (onWebClick); any other address found in
 * the text (a bare domain such as www.example.com) goes to onLinkClick.
 */
class LinkSpannableBuilder(private val context: Context, private val text: String) {

    /**
     * Each handler starts as a no-op, so a tap on a kind with no handler set does nothing.
     */
    private var emailClick: (String) -> Unit = {}
    private var linkClick: (String) -> Unit = {}
    private var phoneClick: (String) -> Unit = {}
    private var webClick: (String) -> Unit = {}

    fun onEmailClick(block: (String) -> Unit): LinkSpannableBuilder = apply { emailClick = block }

    fun onLinkClick(block: (String) -> Unit): LinkSpannableBuilder = apply { linkClick = block }

    fun onPhoneClick(block: (String) -> Unit): LinkSpannableBuilder = apply { phoneClick = block }

    fun onWebClick(block: (String) -> Unit): LinkSpannableBuilder = apply { webClick = block }

    fun build(): CharSequence =
        ClickableTextBuilder(context, text)
            .onEmailClick(emailClick)
            .onLinkClick { url ->
                if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
                    webClick(url)
                } else {
                    linkClick(url)
                }
            }
            .onPhoneClick(phoneClick)
            .build()
}
