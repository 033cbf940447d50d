package chat.model

/**
 * Only id, sfId, enabled and closed are required. Every other field may be null when absent.
 */
class ChatSessionInfo(
    val id: String,
    val sfId: String,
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
    val enabled: Boolean,
    val topic: String?,
    val question: String?,
    val timeout: Int?,
    val maxWait: Int?,
    val closed: Boolean,
    val notes: String?,
    val transcript: String?
)
