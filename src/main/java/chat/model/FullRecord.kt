package chat.model

/**
 * The stored row of the signed-in user (user_entity). There is a single row, under id 0.
 */
class FullRecord(
    val id: Int = 0,
    val userId: String,
    val name: String,
    val lastname: String?,
    val email: String,
    val phone: String?,
    val lead: Boolean,
    val acceptMailCommunications: Boolean,
    val acceptPhoneCommunications: Boolean,
    val acceptPostalCommunications: Boolean,
    val acceptPushCommunications: Boolean,
    val acceptWhatsAppCommunications: Boolean,
    val acceptProfiling: Boolean,
    val emailVerified: Boolean,
    val phoneVerified: Boolean,
    val allowScreenshot: Boolean,
    val noCommunicationsReason: String?,
    val hasInvitations: Boolean?,
    val deregistrationReason: List<String>?,
    val archetypalDate: String?,
    val archetypalClient: String?
)
