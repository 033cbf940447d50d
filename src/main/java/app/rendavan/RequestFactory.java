/*
 * Creates each REST request type, copying the session key and affinity token out of a SessionInfo.
 * Only the chat request is built without one.
 */
package app.rendavan;

import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.service.common.liveagentclient.SessionInfo;

public class RequestFactory {

    public ChatRequest createChatRequest(String chatDetails, String chatFeatures, String sessionId, boolean immediateRequestPending) {
        return new ChatRequest(chatDetails, chatFeatures, sessionId, immediateRequestPending);
    }

    /**
     * Arguments go in key-then-affinity order, matching the request constructors; swapping them
     * would send each value under the other's header.
     */
    public ChatEndRequest createChatEndRequest(SessionInfo binding) {
        return new ChatEndRequest(binding.getSessionKey(), binding.getAffinityToken());
    }

    /**
     * The message request also takes the session id, placed ahead of key and affinity.
     */
    public ChatMessageRequest createChatMessage(ChatMessage message, SessionInfo binding) {
        return new ChatMessageRequest(message, binding.getSessionId(), binding.getSessionKey(), binding.getAffinityToken());
    }

    public AgentRequest createAgentRequest(String message, SessionInfo binding) {
        return new AgentRequest(message, binding.getSessionKey(), binding.getAffinityToken());
    }

    public NotTypingRequest createNotTypingRequest(SessionInfo binding) {
        return new NotTypingRequest(binding.getSessionKey(), binding.getAffinityToken());
    }

    /**
     * Fields are passed on as the varargs array; a call with none gives an empty array.
     */
    public FieldsRequest createFieldsRequest(SessionInfo binding, FieldsRequest.Field... fields) {
        return new FieldsRequest(binding.getSessionKey(), binding.getAffinityToken(), fields);
    }

    public SneakPeekRequest createSneakPeekRequest(CharSequence name, SessionInfo binding) {
        return new SneakPeekRequest(name, binding.getSessionKey(), binding.getAffinityToken());
    }

    public TypingRequest createTypingRequest(SessionInfo binding) {
        return new TypingRequest(binding.getSessionKey(), binding.getAffinityToken());
    }
}
