package chat.model

/**
 * Only chatId, salesforceId, isEnabled and isClosed are required. Every other field may be null when absent.
 */
class ChatSessionInfo(
    val chatId: String,
    val salesforceId: String,
    val position: Int?,
    val available: Boolean?,
    val online: Boolean?,
    val active: Boolean?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val company: String?,
    val subject: String?,
    val department: String?,
    val language: String?,
    val region: String?,
    val country: String?,
    val verified: Boolean?,
    val source: String?,
    val isEnabled: Boolean,
    val topic: String?,
    val question: String?,
    val timeout: Int?,
    val maxWait: Int?,
    val isClosed: Boolean,
    val notes: String?,
    val transcript: String?
)
