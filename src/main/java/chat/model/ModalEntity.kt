package chat.model

/**
 * The stored activation-success modal of the selected premise (modal_entity), keyed by its kind.
 */
class ModalEntity(
    val kind: Int,
    val title: String?,
    val text: String?,
    val photo: String?,
    val button: String?
)
