/*
 * Shows the detail screen for one formation, picked by slug and premise id, and drives it from the
 * state flows of FormationsViewModel. On entering composition it asks the model to load the
 * formation, and detailState then feeds DetailScreen, whose add and deeplink callbacks go ahead
 * only when online. modalState chooses at most one outcome per composition: a success toast with
 * navigation, a validation alert, an error toast, or a points or pincode dialog whose confirm
 * calls requestFormation. addState navigates to the refreshed route, loadingState draws an
 * overlay, and screen analytics are logged at the end of each composition.
 */
package app.formations5

import app.validation.showValidationAlert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.compose.DetailScreen
import app.destinations.RefreshKey
import app.loading.DialogLoadingOverlay
import app.model4.TrackingModel
import app.model4.UserModel
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.network4.ConnectivityState
import app.network4.connectivityState
import app.ui2.DialogHelper
import app.ui2.DialogType
import errorhandling.errorLaunched
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel

/**
 * status feeds two places: DetailScreen gets it as points with null turned into 0, while both
 * RefreshKey routes receive it unchanged as totalPoints, null included.
 */
@Composable
fun FormationScreen(slug: String, status: Int?, idPremise: String, model: FormationsViewModel = hiltViewModel(), navigator: DestinationsNavigator, resultNavigator: ResultBackNavigator<Boolean>) {

    val context = LocalContext.current
    // The context must be a FragmentActivity or this cast throws, because the toasts, dialogs and
    // openHelpForResult below all take the activity.
    val activity = context as FragmentActivity

    val uiState = model.uiState
    val detailState = model.detailState.collectAsState()
    val modalState = model.modalState.collectAsState()
    val addState = model.addState.collectAsState()

    // Only Connected counts as online; a null state or any other state is treated as offline.
    val nowStatus: ConnectivityState? = connectivityState().value
    val isOnline = nowStatus == ConnectivityState.Connected

    // This runs on every recomposition, not once, so model.hideNoConnection() or model.showNoConnection() is called again each
    // time the screen redraws.
    if (isOnline) {
        model.hideNoConnection()
    } else {
        model.showNoConnection()
    }

    errorLaunched(context, uiState, model)

    // Keyed on Unit, so loadFormation runs once per entry into composition; a later change of slug or
    // idPremise does not call it again.
    DisposableEffect(key1 = Unit) {
        model.loadFormation(slug, idPremise)
        onDispose {}
    }

    // formationDetail is null until loading delivers it, which is why every field read below goes
    // through a safe call.
    val formationDetail = detailState.value.formationDetail
    val isLoading = detailState.value.loading

    DetailScreen(
        isLoading = isLoading,
        hasError = detailState.value.showError,
        article = formationDetail,
        points = status ?: 0,
        onDismiss = {
            resultNavigator.setResult(detailState.value.formationDetail?.url != null)
            navigator.navigateUp()
        },
        onClickAdd = { enroll ->
            if (isOnline) {
                // Sends the enroll flag from DetailScreen and passes slug as the type; sfId is
                // null if the detail has not loaded yet.
                model.setLike(idPremise, detailState.value.formationDetail?.sfId, enroll = enroll, type = slug)
            } else {
                model.showNoConnection()
            }
        },
        onClickDeeplink = { url ->
            if (isOnline) {
                Navigator().openHelpForResult(activity, url)
            } else {
                model.showNoConnection()
            }
        },
    )

    // Only the first set flag is handled per composition. The toasts are shown straight from
    // composition; the alert and modal dialogs are shown once while their branch stays composed.
    if(modalState.value.showSuccessToast){

        // The order is toast, then the request event tagged solicitada "si", then resetModal, then
        // navigation to the same RefreshKey route that the addSuccess branch builds.
        DialogHelper().showToast(act = activity, type = DialogType.SUCCESS, title = context.getString(R.string.common_congratulations), msg = "Ya puedes acceder a todo el contenido de esta formación")
        AnalyticsTracker.logEvent(context, eventTitle = "formacion_solicitud_ok", paramsList = listOf(TrackingModel("id", formationDetail?.sfId), TrackingModel("nombre", formationDetail?.name), TrackingModel("tipo", formationDetail?.mode), TrackingModel("solicitada", "si")))

        model.resetModal()
        navigator.navigate(
            RefreshKey.buildRoute(formationDetail?.namePrefix, formationDetail?.name, formationDetail?.instructor?.name, slug = slug, url = formationDetail?.url, totalPoints = status, idPremise = idPremise)
        )

    }else if(modalState.value.showChatBot != null) {

        // Keyed on the UserModel value, so a different showChatBot value launches the alert again;
        // the elvis fallback covers the value read inside the effect, and closing the alert resets
        // the modal.
        LaunchedEffect(modalState.value.showChatBot) {
        showValidationAlert(context, modalState.value.showChatBot ?: UserModel()) {
            model.resetModal()
        }
        }

    } else if(modalState.value.showErrorToast) {

        DialogHelper().showToast(act = activity, type = DialogType.ERROR, title = context.getString(R.string.common_weAreSorry), msg = "No hemos podido finalizar la contratación de tu formación")
        model.resetModal()

    } else if(modalState.value.showPointsModal) {

        // inputTitle is the point cost as text, so a detail with points 150 shows "150" in the
        // dialog.
        val title = "¿Quieres usar tus puntos para acceder a la formación?"
        val inputTitle = "${formationDetail?.points}"
        val bodyText = "Puedes acceder a esta formación canjeando los puntos indicados.\nConfirma para ver todo los contenidos."
        val positiveButton = "Confirmar"
        val negativeButton = context.getString(R.string.cancel)
        // Points redemption ignores the pin argument and sends the detail's points, with null in
        // the pin position.
        val onConfirm: (String?) -> Unit = { pin ->
            val sfId = detailState.value.formationDetail?.sfId
            val points = detailState.value.formationDetail?.points
            detailState.value.formationDetail?.redemptionType?.toInt()
            model.requestFormation(idPremise, sfId, null, points, null, null, slug)
        }
        val onCancel: () -> Unit = { model.resetModal() }

        // The confirm lambda reads detailState.value when it is clicked, so it uses the detail
        // current at that moment, not the one seen at launch.
        LaunchedEffect(Unit) {
        DialogHelper().showPinModal(
            act = activity,
            title = title,
            points = inputTitle,
            description = bodyText,
            btnTextAccept = positiveButton,
            btnTextCancel = negativeButton,
            onclickAccess = onConfirm,
            onclickCancel = onCancel
        )
        }

    } else if(modalState.value.showPincodeModal) {
        val title = "¿Quieres usar un Pincode para acceder a la formación?"
        val bodyText = "Puedes ver todos los contenidos de esta formación introduciendo un Pincode válido en el siguiente campo."
        val positiveButton = "Confirmar"
        val negativeButton = context.getString(R.string.cancel)
        // Pincode redemption sends the pin typed into the dialog and null in the points position,
        // the reverse of the points dialog.
        val onConfirm: (String?) -> Unit = { pin ->
            val sfId = detailState.value.formationDetail?.sfId
            detailState.value.formationDetail?.redemptionType?.toInt()
            model.requestFormation(idPremise, sfId, pin, null, null, null, slug)
        }
        val onCancel: () -> Unit = { model.resetModal() }

        LaunchedEffect(Unit) {
        // showInput asks the dialog for a text field, and no points text is passed, unlike the
        // points dialog.
        DialogHelper().showPinModal(
            act = activity,
            title = title,
            showInput = true,
            description = bodyText,
            btnTextAccept = positiveButton,
            btnTextCancel = negativeButton,
            onclickAccess = onConfirm,
            onclickCancel = onCancel
        )
        }
    }

    // Navigates once when addSuccess becomes true while this screen is composed.
    if(addState.value.addSuccess){
        // The route is built from formationDetail as captured by the composition that launched the
        // effect.
        LaunchedEffect(Unit) {
        navigator.navigate(
            RefreshKey.buildRoute(formationDetail?.namePrefix, formationDetail?.name, formationDetail?.instructor?.name, slug = slug, url = formationDetail?.url, totalPoints = status, idPremise = idPremise)
        )
        }
    }

    // The overlay is drawn after DetailScreen, so it sits over it while loadingState is true.
    if(model.loadingState.collectAsState().value){
        DialogLoadingOverlay.Content()
    }

    // Both analytics calls sit outside any effect, so they run on every recomposition, including
    // the ones before the detail loads, when the detail fields are null.
    AnalyticsTracker.logScreenView(context, screenTitle = AnalyticsKeys.getTitleTrainingDetail(), screenModal = "${AnalyticsKeys.getPathTraining()}/${formationDetail?.slug}", reference = AnalyticsKeys.getPathTraining() + AnalyticsKeys.getPathDetail(), params = bundleOf(AnalyticsKeys.getKeyCategory() to "${formationDetail?.mode}/${formationDetail?.categoryName}"))
    // status 0 gives solicitada "no" and estado "no iniciado", 100 gives "completado", and any
    // other value, null included, gives "Iniciado"; for example status 40 gives "si" and
    // "Iniciado". duracion is "12 slides" for totalSlides 12.
    AnalyticsTracker.logEvent(context, eventTitle = "formacion_detalle", paramsList = listOf(TrackingModel("id", formationDetail?.sfId), TrackingModel("nombre", formationDetail?.name), TrackingModel("categoria", formationDetail?.categoryName), TrackingModel("tipo", formationDetail?.mode), TrackingModel("proveedor", formationDetail?.partner), TrackingModel("solicitada", if(formationDetail?.status == 0) "no" else "si"), TrackingModel("estado", if(formationDetail?.status == 0) "no iniciado" else if(formationDetail?.status == 100) "completado" else "Iniciado"), TrackingModel("duracion", if(formationDetail != null) "${formationDetail.totalSlides} slides" else null)))
}
