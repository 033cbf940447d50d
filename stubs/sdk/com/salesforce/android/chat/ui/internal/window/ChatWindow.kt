// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat window of one chat:
// opening it shows ChatFeedActivity, binding it gives the window the live session (whose events and
// states feed its EventFeed); dismiss closes the activity, close also forgets the window.
package com.salesforce.android.chat.ui.internal.window

import android.app.Activity
import com.salesforce.android.chat.core.CoreSession
import com.salesforce.android.chat.ui.ChatConfiguration
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.IntentFactory
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import com.salesforce.android.chat.ui.internal.feed.EventFeed
import com.salesforce.android.chat.ui.internal.transcript.Transcript
import com.salesforce.android.service.common.utilities.activity.ActivityTracker
import java.lang.ref.WeakReference

class ChatWindow private constructor(builder: Builder) {
    val client: ChatUIClient? = builder.client
    val configuration: ChatConfiguration? = builder.configuration
    val activityTracker: ActivityTracker? = builder.activityTracker
    val eventFeed: EventFeed = builder.eventFeed ?: EventFeed.Builder().build()
    val transcript: Transcript? = builder.transcript
    val windowSettings: ChatConfiguration.WindowSettings = builder.windowSettings ?: ChatConfiguration.WindowSettings()
    var session: CoreSession? = null
        private set
    private var activity: WeakReference<ChatFeedActivity>? = null

    /** Shows the chat window (ChatFeedActivity) over [from]. */
    fun open(from: Activity) {
        current = this
        from.startActivity(IntentFactory().create(from, ChatFeedActivity::class.java))
    }

    /** Gives the window the live session: its events and states now feed the window. */
    fun bind(session: CoreSession) {
        this.session = session
        session.addEventListener(eventFeed)
        session.addStateListener(eventFeed)
        eventFeed.onStateChanged(session.state)
    }

    /** Called by ChatFeedActivity when it shows this window. */
    fun attach(activity: ChatFeedActivity) {
        this.activity = WeakReference(activity)
    }

    /** Closes the activity showing the window, if any. */
    fun dismiss() {
        activity?.get()?.takeUnless { it.isFinishing }?.finish()
        activity = null
    }

    /** Closes the window for good. */
    fun close() {
        dismiss()
        session?.let {
            it.removeEventListener(eventFeed)
            it.removeStateListener(eventFeed)
        }
        if (current === this) current = null
    }

    class Builder {
        internal var client: ChatUIClient? = null
        internal var configuration: ChatConfiguration? = null
        internal var activityTracker: ActivityTracker? = null
        internal var eventFeed: EventFeed? = null
        internal var transcript: Transcript? = null
        internal var windowSettings: ChatConfiguration.WindowSettings? = null

        fun client(client: ChatUIClient) = apply { this.client = client }
        fun configuration(configuration: ChatConfiguration) = apply { this.configuration = configuration }
        fun activityTracker(tracker: ActivityTracker) = apply { activityTracker = tracker }
        fun eventFeed(feed: EventFeed) = apply { eventFeed = feed }
        fun transcript(transcript: Transcript) = apply { this.transcript = transcript }
        fun windowSettings(settings: ChatConfiguration.WindowSettings) = apply { windowSettings = settings }
        fun build() = ChatWindow(this)
    }

    companion object {
        /** The window last opened; ChatFeedActivity shows it. */
        @JvmStatic
        var current: ChatWindow? = null
            internal set
    }
}
