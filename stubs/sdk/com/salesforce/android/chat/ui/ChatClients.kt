// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the entry that configures
// the chat UI and creates its client (the SDK's ChatUI.configure(..).createClient(..)). The client it
// creates is the app's app.chat.ChatSession (the SDK's UI client implementation, in the app's tree).
package com.salesforce.android.chat.ui

import android.content.Context
import app.chat.ChatSession
import promise.DefaultPromise
import promise.Promise

class ChatClients private constructor(private val configuration: ChatConfiguration) {

    /** Creates the UI client for [context]; fails through the promise when it cannot be built. */
    fun forActivity(context: Context): Promise<ChatUIClient> = try {
        DefaultPromise.succeeded(ChatSession.Builder().setContext(context).setRoot(configuration).build())
    } catch (e: RuntimeException) {
        DefaultPromise.failed(e)
    }

    companion object {
        @JvmStatic
        fun fetch(configuration: ChatConfiguration): ChatClients = ChatClients(configuration)
    }
}
