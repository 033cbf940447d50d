/*
 * Composes the formation detail screen. It loads a formation once by slug and premise through
 * FormationsViewModel, then passes the model's detail, loading and error state to DetailScreen.
 * User actions (like, help, close) go back through the model or the navigator, guarded by the
 * current connectivity. The model's modal state drives a chain of reactions handled one at a time:
 * a success toast with navigation, a validation alert, an error toast, or a points or pincode
 * prompt. A successful add also opens the course home, and screen-view and detail analytics are
 * logged on every recomposition.
 */
package app.formations4

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.compose.DetailScreen
import app.destinations.CourseHomeDestination
import app.loading.DialogLoadingOverlay
import app.model4.TrackingModel
import app.model4.UserModel
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.network4.ConnectivityState
import app.network4.connectivityState
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.state.AddState
import app.state.FormationDetailState
import app.state.ModalState
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.validation.showValidationAlert
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel

@Composable
fun FormationContent(
    slug: String,
    points: Int?,
    idPremise: String,
    model: FormationsViewModel = viewModel(),
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    // Collecting the three state flows here makes any change to detail, modal or add state
    // recompose this function. That reruns the connectivity sync, the modal chain and the
    // analytics below.
    val course = model.detailState.collectAsState()
    val modal = model.modalState.collectAsState()
    val add = model.addState.collectAsState()
    val context = LocalContext.current
    val activity = context as? Activity
    val connection = connectivityState()
    // Recomputed on each recomposition from the connectivity State, so the guards in the lambdas
    // below use the value from the latest composition.
    val isConnected = getConnection(connection) == ConnectivityState.Connected

    fun refresh() {
        if (isConnected) {
            model.hideNoConnection()
        }else {
            model.showNoConnection()
        }
    }

    // Runs during composition, not in an effect, so the model's no-connection flag is resynced
    // every time this function recomposes.
    refresh()

    fun load() {
        model.loadFormation(slug, idPremise)
    }

    // Keyed on Unit, the effect loads the formation only when the screen first enters composition,
    // so a later change of slug or idPremise does not reload it. The dispose block does nothing.
    DisposableEffect(Unit) {
        load()
        onDispose {
        }
    }

    val detail = getCourse(course).formationDetail
    val loading = getCourse(course).loading
    val error = getCourse(course).showError
    // Missing points are shown as zero, while the raw nullable value is still passed to the course
    // home route.
    val puntos = points ?: 0

    // Reads the state at click time instead of the captured detail, so the result is true only if
    // the latest loaded formation has a url. It then pops back.
    val onContinueClicked: () -> Unit = {
        resultNavigator.setResult(getCourse(course).formationDetail?.url != null)
        navigator.navigateUp()
    }

    // When offline, the like request is not sent and the no-connection state is shown instead.
    // sfId is null if the detail has not loaded yet.
    fun setLike(status: Boolean?) {
        if (isConnected) {
            model.setLike(idPremise, getCourse(course).formationDetail?.sfId, status, slug)
        }else {
            model.showNoConnection()
        }
    }

    val goHelp: (String?) -> Unit = { reason ->
        if (isConnected) {
            Navigator().openHelpForResult(context, reason)
        }else {
            model.showNoConnection()
        }
    }

    DetailScreen(
        isLoading = loading,
        showTopSpacer = true,
        hasError = error,
        detail,
        points = puntos,
        onDismiss = onContinueClicked,
        onClickAdd = { status ->
            setLike(status)
        },
        onClickDeeplink = goHelp
    )

    // Only the first set flag in this if/else chain is handled per composition, in the order
    // success, chatbot, error, points, pincode.
    if (getEnrollment(modal).showSuccessToast) {
        // Show success toast
        if (activity != null) {
            DialogHelper().showToast(
                act = activity,
                type = DialogType.SUCCESS,
                title = context.getString(R.string.common_congratulations),
                msg = "Ya puedes acceder a todo el contenido de esta formación"
            )
        }

        // Tracks the enrolment as requested, using whichever detail fields are loaded; any that
        // are null are passed as null.
        AnalyticsTracker.logEvent(context, eventTitle = "formacion_solicitud_ok", paramsList = listOf(
            TrackingModel("id", detail?.sfId),
            TrackingModel("nombre", detail?.name),
            TrackingModel("tipo", detail?.mode),
            TrackingModel("solicitada", "si")
        ))

        model.resetModal()

        // Builds the course home route from the loaded detail plus the raw, possibly null, points
        // argument. The navigate call below runs directly in composition, not inside an effect.
        val d = CourseHomeDestination.buildRoute(
                detail?.namePrefix,
                detail?.name,
                detail?.instructor?.name,
                slug,
                detail?.url,
                totalPoints = points,
                idPremise
            )

        navigator.navigate(
            direction = d
        )
    }else if (getEnrollment(modal).showChatBot != null) {
        // showChatBot was checked as non-null just above; the empty UserModel fallback only
        // satisfies the non-null parameter of showValidationAlert.
        val user = getEnrollment(modal).showChatBot ?: UserModel()
        // The effect shows the alert once while this branch stays composed. Cancelling resets the
        // modal, and accepting opens the chat instead.
        LaunchedEffect(Unit) {
            showValidationAlert(context = context, user, onClickCancel = {
                model.resetModal()
            })
        }
    }else if (getEnrollment(modal).showErrorToast) {
        // Show error toast
        if (activity != null) {
            DialogHelper().showToast(activity, DialogType.ERROR, title = context.getString(R.string.common_weAreSorry), msg = "No hemos podido finalizar la contratación de tu formación")
        }
        model.resetModal()
    }else if (getEnrollment(modal).showPointsModal){
        if (activity != null) {
            LaunchedEffect(Unit) {
                // Confirming requests the formation with the latest detail's points and no
                // pincode. The trailing lambda runs on cancel and resets the modal.
                DialogHelper().showPinModal(activity, "¿Quieres usar tus puntos para acceder a la formación?", detail?.points.toString(), description = "Puedes acceder a esta formación canjeando los puntos indicados.\nConfirma para ver todo los contenidos.", btnTextAccept = "Confirmar", btnTextCancel = context.getString(
                    R.string.cancel), onclickAccess = {
                    model.requestFormation(idPremise, getCourse(course).formationDetail?.sfId, null, getCourse(course).formationDetail?.points, null, null, slug)
                }) {
                    model.resetModal()
                }
            }
        }
    }else if (getEnrollment(modal).showPincodeModal) {
        if (activity != null) {
            LaunchedEffect(Unit) {
                // Same prompt with an input field: the entered text is passed as the pincode
                // argument, and points stay null.
                DialogHelper().showPinModal(activity, "¿Quieres usar un Pincode para acceder a la formación?", showInput = true, description = "Puedes ver todos los contenidos de esta formación introduciendo un Pincode válido en el siguiente campo.", btnTextAccept = "Confirmar", btnTextCancel = context.getString(
                    R.string.cancel), onclickAccess = {
                    model.requestFormation(idPremise, getCourse(course).formationDetail?.sfId, it, null, null, null, slug)
                }) {
                    model.resetModal()
                }
            }
        }
    }

    // Unlike the success toast branch, navigation here runs inside LaunchedEffect(Unit), so it
    // fires once while addSuccess stays true and this block stays composed.
    if (getAccess(add).addSuccess) {

        val d = CourseHomeDestination.buildRoute(
            detail?.namePrefix,
            detail?.name,
            detail?.instructor?.name,
            slug,
            detail?.url,
            totalPoints = points,
            idPremise
        )

        LaunchedEffect(Unit) {
            navigator.navigate(
                direction = d
            )
        }
    }

    // Collected inline, so the overlay appears and disappears as the loading flow changes.
    if (model.loadingState.collectAsState().value) {
        DialogLoadingOverlay.Content()
    }

    // Logged on every recomposition. The slug and category come from the current detail, which is
    // null until loading ends.
    AnalyticsTracker.logScreenView(
        context = context,
        screenTitle = AnalyticsKeys.getTitleTrainingDetail(),
        screenModal = "${AnalyticsKeys.getPathTraining()}/${detail?.slug}",
        reference = AnalyticsKeys.getPathTraining() + AnalyticsKeys.getPathDetail(),
        params = bundleOf(AnalyticsKeys.getKeyCategory() to "${detail?.mode}/${detail?.categoryName}")
    )
    // Example: status 0 gives "no iniciado", 100 gives "completado", and 50 or a null detail gives
    // "Iniciado".
    val status = when (detail?.status) {
        0 -> "no iniciado"
        100 -> "completado"
        else -> "Iniciado"
    }
    // solicitada is "no" only for status 0; a null detail counts as "si".
    AnalyticsTracker.logEvent(context, eventTitle = "formacion_detalle", paramsList = listOf(
        TrackingModel("id", detail?.sfId),
        TrackingModel("nombre", detail?.name),
        TrackingModel("categoria", detail?.categoryName),
        TrackingModel("tipo", detail?.mode),
        TrackingModel("proveedor", detail?.partner),
        TrackingModel("solicitada", if (detail?.status == 0) "no" else "si"),
        TrackingModel("estado", status),
        TrackingModel("duracion", detail?.duration)
    ))
}

/**
 * These helpers read State.value. Inside a composable that read subscribes to recomposition on
 * change; inside a lambda it returns the value at call time.
 */
private fun getCourse(course: State<FormationDetailState>): FormationDetailState {
    return course.value
}

private fun getEnrollment(modal: State<ModalState>): ModalState {
    return modal.value
}

private fun getAccess(add: State<AddState>): AddState {
    return add.value
}

private fun getConnection(connection: State<ConnectivityState>): ConnectivityState {
    return connection.value
}
