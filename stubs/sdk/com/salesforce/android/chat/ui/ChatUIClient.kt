// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat UI client an app
// gets from ChatClients and starts a chat with (the SDK's ChatUIClient); the app's app.chat.ChatSession
// implements it.
package com.salesforce.android.chat.ui

import android.app.Activity
import promise.Promise

interface ChatUIClient {
    /** Opens the chat window on [activity] and starts a session; true once it is bound. */
    fun start(activity: Activity): Promise<Boolean>

    /** Ends the chat (the session, if one started) and closes its window. */
    fun end()
}
