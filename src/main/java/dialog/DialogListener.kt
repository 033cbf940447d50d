/*
 * Implementers receive either the chosen button's link or the message id from the dialog.
 */
package dialog

/**
 * Answers of the version-message dialog (DialogHelper.showVersionMessage): a button with a link
 * opens it, a button without one accepts the message by its id.
 */
interface DialogListener {
    fun openMarketLink(marketLink: String)

    fun openMessage(messageId: String)
}
