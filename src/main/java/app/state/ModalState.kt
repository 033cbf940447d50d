package app.state

import app.model4.UserModel

/**
 * showChatBot carries a UserModel instead of a flag; it defaults to null while every boolean
 * defaults to false.
 */
data class ModalState(
    val showErrorToast: Boolean = false,
    val showSuccessToast: Boolean = false,
    val showChatBot: UserModel? = null,
    val showModal: Boolean = false,
    val showPointsModal: Boolean = false,
    val showPincodeModal: Boolean = false,
)
