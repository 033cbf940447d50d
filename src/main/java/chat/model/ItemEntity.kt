package chat.model

/**
 * A stored online store of the selected premise (stores_entity), with its discount flattened into
 * three columns.
 */
class ItemEntity(
    val id: String,
    val name: String?,
    val active: Boolean?,
    val photo: String?,
    val endpoint: String?,
    val idDistributor: String?,
    val endpointStore: String?,
    val clientCode: String?,
    val billingTaxCif: String?,
    val contactId: String?,
    val sfidPdv: String?,
    val cta: String?,
    val gif: String?,
    val helpActivationText: String?,
    val url: String?,
    val activationText: String?,
    val photoHome: String?,
    val activationImage: String?,
    val activationVideo: String?,
    val priority: Int?,
    val storeOrder: Int?,
    val discountCode: String?,
    val discountPercentage: Int?,
    val discountLabel: String?
)
