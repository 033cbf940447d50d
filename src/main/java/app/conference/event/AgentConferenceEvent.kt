/*
 * Wraps an agent as a ConferenceEvent whose event id is the agent id and whose timestamp is fixed
 * at construction.
 */
package app.conference.event

import java.util.Date
import app.chat.feed.ConferenceEvent

class AgentConferenceEvent(var agentId: String, var agentName: String, private val timestamp: Date): ConferenceEvent {
    override fun getId() = agentId
    override fun getTimestamp() = timestamp
}
