package app.state

import app.user.UserData

/**
 * showChatBot carries a UserData instead of a flag; it defaults to null while every boolean
 * defaults to false.
 */
data class ModalState(
    val showErrorToast: Boolean = false,
    val showSuccessToast: Boolean = false,
    val showChatBot: UserData? = null,
    val showModal: Boolean = false,
    val showPointsModal: Boolean = false,
    val showPincodeModal: Boolean = false,
)
