// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): keeps the chat's messages
// across the app leaving the chat: each time an activity pauses it saves the message store to the
// app's preferences ("chat_session"), read back by [savedMessages].
package com.salesforce.android.chat.ui.internal.persistence

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.salesforce.android.chat.ui.internal.messaging.MessageStore
import com.salesforce.android.service.common.utilities.activity.ActivityTracker

class SessionStore private constructor(
    private val messageStore: MessageStore,
    private val context: Context
) : ActivityTracker.PauseListener {

    override fun onPause(activity: Activity) = save()

    fun save() {
        val lines = messageStore.getMessages().map { mapOf("agent" to it.agentName, "text" to it.text, "fromAgent" to it.fromAgent) }
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, Gson().toJson(lines)).apply()
    }

    fun savedMessages(): String? = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null)

    class Builder {
        private var messageStore: MessageStore? = null
        private var tracker: ActivityTracker? = null
        private var context: Context? = null
        fun messageStore(store: MessageStore) = apply { messageStore = store }
        fun activityTracker(tracker: ActivityTracker) = apply { this.tracker = tracker }
        fun context(context: Context) = apply { this.context = context.applicationContext }
        fun build(): SessionStore {
            val store = SessionStore(messageStore ?: MessageStore(), requireNotNull(context))
            tracker?.addPauseListener(store)
            return store
        }
    }

    companion object {
        const val PREFERENCES = "chat_session"
        const val KEY = "messages"
    }
}
