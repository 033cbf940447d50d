// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the entry that configures
// the chat UI and creates its client (the SDK's ChatUI.configure(..).createClient(..)). The client it
// creates is the app's app.chat.ChatSession (the SDK's UI client implementation, in the app's tree).
// Before it, the agent availability is checked with the app's agent.availability.AgentAvailabilityService;
// with no agent on duty the client made instead opens the chat window with its "no agents" line and no session.
package com.salesforce.android.chat.ui

import agent.availability.AgentAvailabilityService
import android.app.Activity
import android.content.Context
import app.chat.ChatSession
import com.salesforce.android.chat.core.model.AvailabilityResult
import com.salesforce.android.chat.core.model.ChatEvent
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.ui.internal.window.ChatWindow
import promise.DefaultPromise
import promise.Promise

class ChatClients private constructor(private val configuration: ChatConfiguration) {

    /**
     * Checks agent availability, then creates the UI client for [context]; fails through the promise when it
     * cannot be built. An Unknown availability goes on as if an agent were there.
     */
    fun forActivity(context: Context): Promise<ChatUIClient> {
        val result = DefaultPromise<ChatUIClient>()
        AgentAvailabilityService.Builder().setConfig(configuration.coreConfiguration).build().checkAvailability()
            .onSuccess { _, availability ->
                if (availability.getStatus() == AvailabilityResult.Status.NoAgentsAvailable) result.succeed(NoAgentsClient(configuration)).complete()
                else try {
                    result.succeed(ChatSession.Builder().setContext(context).setRoot(configuration).build()).complete()
                } catch (e: RuntimeException) {
                    result.fail(e)
                }
            }
        return result
    }

    /** The client with no agent on duty: its window tells so and no session is asked for. */
    private class NoAgentsClient(configuration: ChatConfiguration) : ChatUIClient {
        private val window = ChatWindow.Builder().configuration(configuration).windowSettings(configuration.windowSettings).build()
        override fun start(activity: Activity): Promise<Boolean> {
            window.open(activity)
            window.eventFeed.onEvent(ChatEvent("ChatRequestFail"))
            window.eventFeed.onStateChanged(ChatState.Disconnected)
            return DefaultPromise.succeeded(false)
        }
        override fun end() = window.close()
    }

    companion object {
        @JvmStatic
        fun fetch(configuration: ChatConfiguration): ChatClients = ChatClients(configuration)
    }
}
