/*
 * Reacts to each UiState it receives. A token error opens the login screen, and a connection or
 * unknown error shows an error dialog with fixed texts. An API error shows an info dialog built
 * from the error's own fields. It is handed to a Flow's collect, as errorLaunched does, and
 * clearError is called on the view model once the state is handled.
 */
package errorhandling

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.model2.UiState
import app.navigation2.Navigator
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("DEPRECATION")
class ErrorCollector(
    private val activity: FragmentActivity,
    private val context: Context,
    private val model: FormationsViewModel
) : FlowCollector<UiState> {

    /**
     * Texts are read through context, while dialogs and navigation receive activity; errorLaunched
     * passes the same object for both.
     */
    override suspend fun emit(value: UiState) {

        when (value) {

            is UiState.TokenError -> {
                Navigator().openLogin(activity)
            }

            is UiState.NoConnection -> {
                DialogHelper().showDialog(
                    context = activity,
                    type = DialogType.ERROR,
                    title =  context.getString(R.string.common_weAreSorry),
                    message =  context.getString(R.string.dialog_error_network),
                )
            }

            is UiState.UnknownError -> {
                DialogHelper().showDialog(
                    context = activity,
                    type = DialogType.ERROR,
                    title =  context.getString(R.string.common_weAreSorry),
                    message =  context.getString(R.string.dialog_error_default)
                )
            }

            is UiState.ApiError -> {
                val apiError = value.error
                // The dialog type comes from the error's count. The cancel text is set only when
                // active is exactly true, so false or null passes null and the dialog gets no
                // cancel label.
                DialogHelper().showInfoDialog(
                    act = activity,
                    type = ErrorTypeMapper.toDialogType(apiError.count),
                    title = apiError.name,
                    description = apiError.message,
                    image = apiError.type,
                    btnTextAccept = context.getString(R.string.common_understood),
                    btnTextCancel = if (apiError.active == true) context.getString(R.string.cancel) else null
                )
            }

            else -> {

            }
        }
        // This is reached for every state, including those that fall into the empty else branch.
        model.clearError()
        return
    }
}
