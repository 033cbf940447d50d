// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat UI's lifetime:
// started when a chat starts, stopped when it ends (which closes the chat window if it is showing).
package com.salesforce.android.chat.ui

import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import com.salesforce.android.service.common.utilities.activity.ActivityTracker

class ChatUi private constructor(private val tracker: ActivityTracker) {
    var isStarted: Boolean = false
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        if (!isStarted) return
        isStarted = false
        (tracker.currentActivity() as? ChatFeedActivity)?.finish()
    }

    companion object {
        @JvmStatic
        fun create(tracker: ActivityTracker): ChatUi = ChatUi(tracker)
    }
}
