// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat feed's presenter
// (a minified class of the SDK, c_2 in its chatfeed package, as the app's ChatSession names it):
// d makes the intent of ChatFeedActivity, x attaches the transcript, a sends a visitor message
// through the bound session, e closes the feed.
package com.salesforce.android.chat.ui.internal.chatfeed

import android.content.Context
import android.content.Intent
import com.salesforce.android.chat.core.model.ChatMessage
import com.salesforce.android.chat.ui.IntentFactory
import com.salesforce.android.chat.ui.internal.transcript.Transcript
import com.salesforce.android.chat.ui.internal.window.ChatWindow
import promise.DefaultPromise
import promise.Promise

class c_2(private val activity: ChatFeedActivity, val window: ChatWindow?) {
    var transcript: Transcript? = null
        private set

    /** Attaches the chat's transcript; showing the feed is recorded in it. */
    fun x(transcript: Transcript) {
        this.transcript = transcript
        transcript.record(FEED_SHOWN)
    }

    /** Sends [message] as the visitor; fails when no agent is connected. */
    fun a(message: CharSequence): Promise<ChatMessage> {
        val text = message.toString().trim()
        val session = window?.session
            ?: return DefaultPromise.failed(IllegalStateException("The chat has not started."))
        if (text.isEmpty()) return DefaultPromise.failed(IllegalArgumentException("Empty message"))
        transcript?.record(MESSAGE_SENT)
        return session.sendMessage(text)
    }

    /** Tells the agent whether the visitor is typing, with what is typed so far. */
    fun typing(text: CharSequence) {
        val session = window?.session ?: return
        session.setTyping(text.isNotEmpty())
        if (text.isNotEmpty()) session.sendSneakPeek(text)
    }

    /** Closes the feed. */
    fun e() {
        if (!activity.isFinishing) activity.finish()
    }

    companion object {
        const val FEED_SHOWN = 2
        const val MESSAGE_SENT = 3

        @JvmStatic
        fun d(context: Context, factory: IntentFactory): Intent = factory.create(context, ChatFeedActivity::class.java)
    }
}
