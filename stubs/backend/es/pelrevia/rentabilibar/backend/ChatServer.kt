// Stands in for the live-agent chat server the app's chat (the live-agent chat SDK's stand-in in
// stubs/sdk, com.salesforce.android.chat.*) talks to: the live-agent REST API under /chat/rest/
// (System/SessionId, Chasitor/ChasitorInit, System/Messages polls, Chasitor/ChatMessage, typing,
// sneak peek, ChatEnd, Visitor/Availability) with an automatic agent whose name, greeting and
// replies come from chat.json (stubs/backend-data). Sessions and their messages are kept in memory.
// A test-only class, not shipped.
package es.pelrevia.rentabilibar.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The BackendServer dispatcher hands it the requests for [HOST] with [handle]; [path] is the path
 * after the host (chat, rest, System, SessionId ...).
 */
class ChatServer(dataText: String = defaultData()) {

    /** One chat: its ids, the visitor, what was said (in order) and what the next poll delivers. */
    class Session(val id: String, val key: String, val affinityToken: String) {
        var visitorName: String = "cliente"
        var details: JsonObject = JsonObject()
        var started = false
        var ended = false
        var endedBy: String? = null
        var visitorTyping = false
        var sneakPeek: String = ""
        val transcript = mutableListOf<String>()
        internal val pending = mutableListOf<JsonObject>()
        internal var sequence = 0
    }

    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(dataText).asJsonObject
    private val lock = Object()
    private val sessions = LinkedHashMap<String, Session>()

    /** Milliseconds a Messages poll waits for something to deliver before answering 204. */
    var pollWait: Long = 1500

    val agentName: String get() = data.get("agentName")?.asString ?: "Agente"

    /** Whether an agent is on duty (chat.json "agentsOnline", true when absent); a chat asked for without one fails. */
    @Volatile var agentsOnline: Boolean = data.get("agentsOnline")?.asBoolean ?: true

    /** The chats so far, oldest first. */
    fun sessions(): List<Session> = synchronized(lock) { sessions.values.toList() }

    fun handle(request: RecordedRequest, path: List<String>): MockResponse {
        if (path.size < 4 || path[0] != "chat" || path[1] != "rest") return MockResponse().setResponseCode(404)
        return when (path.drop(2).joinToString("/")) {
            "System/SessionId" -> newSession()
            "Chasitor/ChasitorInit" -> initChat(body(request))
            "System/Messages" -> poll(session(request) ?: return forbidden())
            "Chasitor/ChatMessage" -> visitorMessage(session(request) ?: return forbidden(), body(request))
            "Chasitor/ChasitorTyping" -> typing(session(request) ?: return forbidden(), true)
            "Chasitor/ChasitorNotTyping" -> typing(session(request) ?: return forbidden(), false)
            "Chasitor/ChasitorSneakPeek" -> sneakPeek(session(request) ?: return forbidden(), body(request))
            "Chasitor/ChatEnd" -> endChat(session(request) ?: return forbidden())
            "Chasitor/ChasitorResyncState", "Chasitor/ChasitorAgentRequest", "Chasitor/ChasitorFields" ->
                if (session(request) == null) forbidden() else ok()
            "Visitor/Availability" -> availability(request)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun newSession(): MockResponse {
        val session = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString().substring(0, 8))
        synchronized(lock) { sessions[session.id] = session }
        return json(JsonObject().apply {
            addProperty("id", session.id)
            addProperty("key", session.key)
            addProperty("affinityToken", session.affinityToken)
            addProperty("clientPollTimeout", 40)
        })
    }

    /** The visitor asks for the chat: queued, then the agent joins and greets them by name. */
    private fun initChat(body: JsonObject): MockResponse {
        val id = body.get("sessionId")?.asString ?: return MockResponse().setResponseCode(400)
        synchronized(lock) {
            val session = sessions[id] ?: return forbidden()
            if (session.started) return MockResponse().setResponseCode(409)
            session.started = true
            val details = body.get("chatDetails")?.asString?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
            session.details = details
            details.get("visitorName")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }?.let { session.visitorName = it }
            if (!agentsOnline) {
                session.ended = true
                session.endedBy = "server"
                deliver(session, "ChatRequestFail", JsonObject().apply { addProperty("reason", "Unavailable") })
                return ok()
            }
            val wait = data.get("estimatedWaitTime")?.asInt ?: 30
            // ChatRequestSuccess, ChatEstablished and the greeting are all queued in this one
            // call, so the visitor's first poll gets them together; with the live-agent service,
            // the agent joins only once a person accepts the routed request.
            deliver(session, "ChatRequestSuccess", JsonObject().apply {
                addProperty("queuePosition", 1)
                addProperty("estimatedWaitTime", wait)
            })
            deliver(session, "ChatEstablished", JsonObject().apply {
                addProperty("name", agentName)
                addProperty("userId", "agent-1")
            })
            agentSays(session, fill(data.get("greeting")?.asString ?: "Hola", session, ""))
        }
        return ok()
    }

    /** Answers with what is waiting for the session, waiting up to [pollWait] for something; 204 if nothing. */
    private fun poll(session: Session): MockResponse {
        synchronized(lock) {
            val until = System.currentTimeMillis() + pollWait
            while (session.pending.isEmpty() && !session.ended) {
                val left = until - System.currentTimeMillis()
                if (left <= 0) break
                lock.wait(left)
            }
            if (session.pending.isEmpty()) {
                return if (session.ended) forbidden() else MockResponse().setResponseCode(204)
            }
            val messages = JsonArray().apply { session.pending.forEach { add(it) } }
            session.pending.clear()
            return json(JsonObject().apply {
                add("messages", messages)
                addProperty("sequence", session.sequence)
            })
        }
    }

    /** Keeps the visitor's message and has the agent answer it (by keyword, else the fallback). */
    private fun visitorMessage(session: Session, body: JsonObject): MockResponse {
        val text = body.get("text")?.asString?.trim().orEmpty()
        if (text.isEmpty()) return MockResponse().setResponseCode(400)
        synchronized(lock) {
            if (session.ended || !session.started) return forbidden()
            session.transcript.add("${session.visitorName}: $text")
            session.visitorTyping = false
            session.sneakPeek = ""
            deliver(session, "AgentTyping", JsonObject())
            val lower = text.lowercase()
            val farewell = data.getAsJsonArray("farewellKeywords")?.any { lower.contains(it.asString) } == true
            if (farewell) {
                agentSays(session, fill(data.get("farewell")?.asString ?: "Adiós", session, text))
                session.ended = true
                session.endedBy = "agent"
                deliver(session, "ChatEnded", JsonObject().apply { addProperty("reason", "agent") })
            } else {
                agentSays(session, fill(reply(lower), session, text))
            }
        }
        return ok()
    }

    private fun reply(lower: String): String {
        data.getAsJsonArray("replies")?.forEach { element ->
            val rule = element.asJsonObject
            if (rule.getAsJsonArray("keywords").any { lower.contains(it.asString.lowercase()) }) return rule.get("text").asString
        }
        return data.get("fallback")?.asString ?: "{text}"
    }

    /**
     * Typing state here and the sneak peek in sneakPeek are only stored on the session for tests
     * to read, and no agent sees them, whereas the live-agent service shows both to the agent
     * while the visitor types.
     */
    private fun typing(session: Session, typing: Boolean): MockResponse {
        synchronized(lock) { session.visitorTyping = typing }
        return ok()
    }

    private fun sneakPeek(session: Session, body: JsonObject): MockResponse {
        synchronized(lock) { session.sneakPeek = body.get("text")?.asString.orEmpty() }
        return ok()
    }

    private fun endChat(session: Session): MockResponse {
        synchronized(lock) {
            if (!session.ended) {
                session.ended = true
                session.endedBy = "client"
            }
            lock.notifyAll()
        }
        return ok()
    }

    /** Whether each asked-for button has an agent: the one agent, while on duty. */
    private fun availability(request: RecordedRequest): MockResponse {
        // Every id asked for gets the same agentsOnline value, whereas the live-agent service
        // answers for each button from the status of the agents behind it.
        val ids = request.requestUrl?.queryParameter("Availability.ids")?.split(",")?.filter { it.isNotBlank() }.orEmpty()
        val results = JsonArray()
        ids.forEach { id -> results.add(JsonObject().apply { addProperty("id", id); addProperty("isAvailable", agentsOnline) }) }
        return json(JsonObject().apply {
            add("messages", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "Availability")
                    add("message", JsonObject().apply { add("results", results) })
                })
            })
        })
    }

    private fun agentSays(session: Session, text: String) {
        session.transcript.add("$agentName: $text")
        deliver(session, "ChatMessage", JsonObject().apply {
            addProperty("name", agentName)
            addProperty("text", text)
        })
    }

    private fun deliver(session: Session, type: String, message: JsonObject) {
        session.pending.add(JsonObject().apply {
            addProperty("type", type)
            add("message", message)
        })
        session.sequence++
        lock.notifyAll()
    }

    private fun fill(template: String, session: Session, text: String) =
        template.replace("{visitor}", session.visitorName).replace("{agent}", agentName).replace("{text}", text)

    private fun session(request: RecordedRequest): Session? {
        // A session is found by this key header alone, and the affinity token that newSession
        // hands out is never checked, whereas the live-agent service requires it on each request.
        val key = request.getHeader("x-rendavan-session-key") ?: return null
        return synchronized(lock) { sessions.values.firstOrNull { it.key == key } }
    }

    private fun body(request: RecordedRequest): JsonObject {
        val text = request.body.clone().readUtf8()
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    private fun ok() = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody("\"OK\"")

    private fun forbidden() = MockResponse().setResponseCode(403).setBody("Session required but was invalid or not found")

    private fun json(value: JsonObject) =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value))

    companion object {
        /** The chat server's host, as the app's chat configuration (chatsetup.ChatRequests) names it. */
        const val HOST = "chat.liveagent.example"

        /** The agent's data from chat.json on the class path. */
        @JvmStatic
        fun defaultData(): String =
            ChatServer::class.java.classLoader.getResourceAsStream("chat.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: "{}"
    }
}
