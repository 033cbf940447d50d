/*
 * Shows a security-type info dialog asking for validation, its text joined from two string
 * resources with a blank line. Accepting opens the chat for the given user, and cancelling runs
 * the caller's callback.
 */
package app.validation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.model4.UserModel
import app.ui2.ChatLauncher
import app.ui2.DialogHelper
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R

/**
 * context must be a FragmentActivity, otherwise the cast throws ClassCastException.
 */
fun showValidationAlert(context: Context, userModel: UserModel, onClickCancel: () -> Unit) {
    DialogHelper().showInfoDialog(
        context as FragmentActivity,
        title = context.getString(R.string.alert_local_validate_title),
        description = context.getString(R.string.alert_local_validate_text) + "\n\n" + context.getString(R.string.local_needValidation_text_without_bullets_modal),
        type = DialogType.SECURITY,
        btnTextAccept = context.getString(R.string.chatbot_alert_validate),
        btnTextCancel = context.getString(R.string.chatbot_alert_close),
        onclickAccess = {
            ChatLauncher.showChat(context, userModel)
        },
        onclickCancel = onClickCancel
    )
}
