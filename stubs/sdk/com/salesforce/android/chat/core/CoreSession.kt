// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): one live chat session
// (the SDK's ChatSession/LiveAgentChatSession). It really talks to the chat server over HTTP with the
// app's own live-agent requests (chat.SessionIdRequest, app.rendavan.*): System/SessionId, then
// Chasitor/ChasitorInit, then a loop of System/Messages polls whose events (queue position, agent
// joined, agent messages, typing, end) it turns into state changes and events; the visitor's messages,
// typing, sneak peek and the end go out as Chasitor/* posts. Requests go through app.di2.BackendUrls,
// so a run's backend replacement serves them. Listeners are called on the main thread.
package com.salesforce.android.chat.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.salesforce.android.chat.core.model.ChatEvent
import com.salesforce.android.chat.core.model.ChatMessage
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.EndReason
import com.salesforce.android.chat.core.model.StateChange
import com.salesforce.android.service.common.liveagentclient.SessionInfo
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import promise.DefaultPromise
import promise.Promise

class CoreSession internal constructor(
    @Suppress("unused") private val context: Context,
    private val configuration: CoreConfiguration
) : ChatClient {

    @Volatile
    var state: ChatState = ChatState.Ready
        private set
    @Volatile
    var sessionInfo: SessionInfo? = null
        private set
    @Volatile
    var agentName: String? = null
        private set
    var endReason: EndReason? = null
        private set

    private val gson = Gson()
    private val http = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
    private val sender = Executors.newSingleThreadExecutor { Thread(it, "chat-session-send").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())
    private val sequence = AtomicInteger(0)
    private val chasitorRequests = app.rendavan.RequestFactory()
    private val sessionRequests = chat.RequestFactory()
    private val stateListeners = CopyOnWriteArraySet<StateListener>()
    private val eventListeners = CopyOnWriteArraySet<EventListener>()
    private val dispatcher = ChatEventDispatcher()
    private var started: DefaultPromise<CoreSession>? = null

    fun addStateListener(listener: StateListener) { stateListeners.add(listener) }
    fun removeStateListener(listener: StateListener) { stateListeners.remove(listener) }
    fun addEventListener(listener: EventListener) { eventListeners.add(listener) }
    fun removeEventListener(listener: EventListener) { eventListeners.remove(listener) }

    /** Attaches a listener that follows the session to its end (the post-chat feedback). */
    fun attach(listener: StateListener) = addStateListener(listener)

    // ChatClient, as the queue presenter uses it.
    override fun initialize() { start() }
    override fun addListener(listener: ChatEventListener) = dispatcher.addListener(listener)
    override fun removeListener(listener: ChatEventListener) = dispatcher.removeListener(listener)
    override fun dispatcher(): ChatEventDispatcher = dispatcher

    /** Asks the server for a session id and then requests the chat; idempotent. */
    @Synchronized
    fun start(): Promise<CoreSession> {
        started?.let { return it }
        val result = DefaultPromise<CoreSession>()
        started = result
        active = WeakReference(this)
        setState(ChatState.Initializing)
        sender.execute {
            try {
                val body = call(chat.SessionIdRequest().build3(pod, gson, 0))
                    ?: throw IOException("The chat server sent no session id")
                val json = JsonParser.parseString(body).asJsonObject
                val info = SessionInfo(
                    json.string("id") ?: throw IOException("The chat server sent no session id"),
                    json.string("key") ?: "",
                    json.string("affinityToken") ?: "null",
                    json.get("clientPollTimeout")?.asInt ?: 40
                )
                sessionInfo = info
                post { setState(ChatState.Connecting); result.succeed(this).complete() }
                call(chasitorRequests.createChatRequest(chatDetails(), chatFeatures(), info.sessionId, false)
                    .build3(pod, gson, sequence.incrementAndGet()))
                Thread({ poll(info) }, "chat-session-poll").apply { isDaemon = true }.start()
            } catch (e: Exception) {
                post {
                    result.fail(e)
                    finish(EndReason.NetworkError)
                }
            }
        }
        return result
    }

    /** Sends a visitor message; the promise succeeds with it once the server took it. */
    fun sendMessage(text: String): Promise<ChatMessage> {
        val result = DefaultPromise<ChatMessage>()
        val info = sessionInfo
        if (info == null || state != ChatState.Connected) {
            return DefaultPromise.failed(IllegalStateException("The chat is not connected to an agent."))
        }
        val message = ChatMessage(null, text, false)
        sender.execute {
            try {
                call(chasitorRequests.createChatMessage(message, info).build3(pod, gson, sequence.incrementAndGet()))
                post {
                    result.succeed(message).complete()
                    dispatchEvent(ChatEvent("VisitorMessage", message))
                }
            } catch (e: Exception) {
                post { result.fail(e) }
            }
        }
        return result
    }

    /** Tells the agent whether the visitor is typing. */
    fun setTyping(typing: Boolean) {
        val info = sessionInfo ?: return
        if (state != ChatState.Connected) return
        sendQuietly {
            if (typing) chasitorRequests.createTypingRequest(info) else chasitorRequests.createNotTypingRequest(info)
        }
    }

    /** Lets the agent see what the visitor is typing before it is sent. */
    fun sendSneakPeek(text: CharSequence) {
        val info = sessionInfo ?: return
        if (state != ChatState.Connected) return
        sendQuietly { chasitorRequests.createSneakPeekRequest(text.toString(), info) }
    }

    /** Ends the chat from the visitor's side. */
    fun end() {
        if (state.isEnded) return
        val info = sessionInfo
        setState(ChatState.Ending)
        if (info != null) {
            sendQuietly { chasitorRequests.createChatEndRequest(info) }
        }
        finish(EndReason.EndedByClient)
    }

    private fun sendQuietly(request: () -> chat.RestRequest) {
        sender.execute {
            try {
                call(request().build3(pod, gson, sequence.incrementAndGet()))
            } catch (ignored: IOException) {
            }
        }
    }

    private fun poll(info: SessionInfo) {
        var failures = 0
        while (!state.isEnded) {
            try {
                val body = call(sessionRequests.createSessionRequest(info).build3(pod, gson, 0))
                failures = 0
                if (body.isNullOrBlank()) continue
                val messages = JsonParser.parseString(body).asJsonObject.getAsJsonArray("messages") ?: continue
                for (element in messages) {
                    val item = element.asJsonObject
                    val type = item.string("type") ?: continue
                    val message = item.getAsJsonObject("message") ?: JsonObject()
                    post { onServerMessage(type, message) }
                }
            } catch (e: IOException) {
                if (state.isEnded) return
                if (++failures >= 3) {
                    post { finish(EndReason.NetworkError) }
                    return
                }
                Thread.sleep(500)
            }
        }
    }

    private fun onServerMessage(type: String, message: JsonObject) {
        if (state.isEnded) return
        // Any other message type is dropped in this stub, while the Salesforce chat SDK also acts
        // on others, such as a transfer of the chat to another agent.
        when (type) {
            "ChatRequestSuccess", "QueueUpdate" -> {
                val position = message.get("queuePosition")?.asInt ?: message.get("position")?.asInt ?: 0
                val wait = message.get("estimatedWaitTime")?.asInt ?: -1
                if (state != ChatState.Connected) setState(ChatState.InQueue)
                dispatcher.forEach {
                    it.onPositionChanged(position)
                    if (wait >= 0) it.onEstimatedWaitChanged(wait, position)
                }
                dispatchEvent(ChatEvent(type, null, mapOf("position" to position, "estimatedWaitTime" to wait)))
            }
            "ChatEstablished" -> {
                agentName = message.string("name")
                setState(ChatState.Connected)
                dispatchEvent(ChatEvent(type, null, mapOf("agentName" to agentName)))
            }
            "ChatMessage" -> {
                val chatMessage = ChatMessage(message.string("name") ?: agentName, message.string("text") ?: "", true)
                dispatchEvent(ChatEvent(type, chatMessage))
            }
            "AgentTyping", "AgentNotTyping" -> dispatchEvent(ChatEvent(type))
            "ChatRequestFail" -> {
                dispatchEvent(ChatEvent(type))
                finish(EndReason.NoAgentsAvailable)
            }
            "ChatEnded" -> finish(EndReason.EndedByAgent)
        }
    }

    private fun finish(reason: EndReason) {
        if (state == ChatState.Disconnected) return
        endReason = reason
        setState(ChatState.Disconnected, reason)
        dispatcher.forEach { it.onChatEnded(reason) }
        if (active?.get() === this) active = null
        sender.shutdown()
    }

    private fun setState(newState: ChatState, reason: EndReason? = null) {
        val previous = state
        if (previous == newState) return
        state = newState
        stateListeners.forEach { it.onStateChanged(newState) }
        stateListeners.forEach { it.onStateEvent(StateChange(previous, newState, reason)) }
        dispatcher.forEach { it.onStateChanged(newState) }
    }

    private fun dispatchEvent(event: ChatEvent) {
        eventListeners.forEach { it.onEvent(event) }
    }

    /** JSON the ChasitorInit request carries as its chat details: ids, visitor and pre-chat fields. */
    private fun chatDetails(): String = gson.toJson(
        mapOf(
            "organizationId" to configuration.organizationId,
            "deploymentId" to configuration.deploymentId,
            "buttonId" to configuration.buttonId,
            "visitorName" to (configuration.visitorName ?: configuration.preChatFields.firstOrNull { it.isVisitorName }?.value),
            "prechatDetails" to configuration.preChatFields.map { mapOf("label" to it.label, "value" to it.value) }
        )
    )

    private fun chatFeatures(): String = gson.toJson(listOf("Chatbot", "Typing", "SneakPeek"))

    private val pod: String get() = configuration.rendaVanPod

    /** Executes [request] against the chat server; the body, or null for 204; IOException otherwise. */
    private fun call(request: com.salesforce.android.service.common.http.HttpRequest): String? = call(request.unwrap())

    private fun call(request: Request): String? {
        val routed = request.newBuilder().url(app.di2.BackendUrls.url(request.url.toString())).build()
        http.newCall(routed).execute().use { response ->
            if (response.code == 204) return null
            if (!response.isSuccessful) throw IOException("Chat server answered ${response.code} to ${request.url.encodedPath}")
            return response.body?.string()
        }
    }

    private fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else main.post(action)
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    companion object {
        /** The running session, if any (CoreClient.isSessionActive). */
        @Volatile
        internal var active: WeakReference<CoreSession>? = null
    }
}
