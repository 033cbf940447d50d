// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the core chat client
// (the SDK's ChatCore/ChatClient): creates the one live chat session, which talks to the chat server.
package com.salesforce.android.chat.core

import android.content.Context
import promise.DefaultPromise
import promise.Promise

class CoreClient private constructor(private val configuration: CoreConfiguration) {

    /**
     * Starts a session with the chat server: the promise succeeds with the session once the server
     * handed out a session id, fails when it could not be reached or refused.
     */
    fun startSession(context: Context): Promise<CoreSession> {
        if (isSessionActive()) {
            return DefaultPromise.failed(IllegalStateException("Only one chat session may exist at a time."))
        }
        val session = CoreSession(context.applicationContext, configuration)
        return session.start()
    }

    companion object {
        @JvmStatic
        fun create(configuration: CoreConfiguration): CoreClient = CoreClient(configuration)

        /** True while a session is running (started and not yet ended). */
        @JvmStatic
        fun isSessionActive(): Boolean = CoreSession.active?.get()?.state?.isEnded == false
    }
}
