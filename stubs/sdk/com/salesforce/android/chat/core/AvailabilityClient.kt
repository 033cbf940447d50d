// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the agent availability
// client (the SDK's AgentAvailabilityClient): asks the chat server whether an agent can take a chat;
// the app's agent.availability.AgentAvailabilityService implements it.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.AvailabilityResult
import promise.Promise

interface AvailabilityClient {
    fun checkAvailability(): Promise<AvailabilityResult>
}
