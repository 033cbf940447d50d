/*
 * Loads the trainings list in two steps: it fetches the user's locals on the IO dispatcher, takes
 * the first local's id, and then collects that local's trainings. The raw bundle goes into
 * articleBundle and a filtered view into state. The listRequested flag makes the list load only
 * once; refresh(force = true) and a successful sign-up clear it, so the next request fetches
 * again. The chosen filters are kept, so each new bundle is filtered the same way. The detail,
 * modal, loading and error values are separate flows the screens observe, while state is Compose
 * state the screens read directly.
 */
package es.pelrevia.rentabilibar.ui.formations

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AccountApi
import api.EventFlowApi
import app.formations.FormationsState
import app.model2.ArticleBundle
import app.model2.ArticleModel
import app.model2.UiState
import app.state.AddState
import app.state.FormationDetailState
import app.state.ModalState
import app.trainingrequest.TrainingRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import filters.FormationsFiltersModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * State of the trainings screens: the list of the selected local's trainings (with the filters
 * chosen on the filters screen), a training's detail and the sign-up to a training, plus the
 * error the screens show as a dialog.
 *
 * The list screens ask for their data each time they are shown or connect again, so the list is
 * fetched once and again only on refresh(force = true).
 */
@HiltViewModel
class FormationsViewModel @Inject constructor(
    private val formationsRepository: EventFlowApi,
    private val localsRepository: AccountApi,
) : ViewModel() {

    /**
     * Compose state: screens recompose whenever a new copy is assigned, and only this class
     * assigns it.
     */
    var state by mutableStateOf(FormationsState())
        private set

    /** The trainings as the backend gave them, before any filter. */
    var articleBundle: ArticleBundle? = null
        private set

    /**
     * The last filters chosen, applied again by showBundle to every new bundle; null means none.
     */
    private var filters: FormationsFiltersModel? = null
    /**
     * Set as soon as a list load starts and cleared only by refresh(force = true) or a successful
     * sign-up; while it is set, loadList does nothing.
     */
    private var listRequested = false
    /**
     * Lets the no-connection message show only once per loss of connection.
     */
    private var noConnectionShown = false

    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = _uiState

    private val _detailState = MutableStateFlow(FormationDetailState())
    val detailState: StateFlow<FormationDetailState> = _detailState

    private val _modalState = MutableStateFlow(ModalState())
    val modalState: StateFlow<ModalState> = _modalState

    private val _addState = MutableStateFlow(AddState())
    val addState: StateFlow<AddState> = _addState

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    // region list

    fun loadFormations() = loadList()

    /**
     * Same entry point as loadFormations: both lead to the one guarded list load.
     */
    fun loadLocals() = loadList()

    fun refresh(force: Boolean) {
        if (force) listRequested = false
        loadList()
    }

    private fun loadList() {
        // Asked for while connected: a later loss of connection is told again.
        noConnectionShown = false
        // A load that is running or already done is not repeated, so two screens asking at once
        // cause one fetch.
        if (listRequested) return
        listRequested = true
        state = state.copy(loading = true, showError = false)
        viewModelScope.launch {
            val localsResult = withContext(Dispatchers.IO) { localsRepository.getLocals(false) }
            // Without a local there is nothing to list: the screen asks for one instead.
            val idPremise = localsResult.firstLocal?.id
            // isLimbo marks the case with no local; listRequested stays set, so only refresh(force
            // = true) tries again.
            state = state.copy(localsResult = localsResult, isLimbo = idPremise == null)
            if (idPremise == null) {
                state = state.copy(loading = false)
                return@launch
            }
            // Every result the flow emits replaces the list, and a failure leaves the previous
            // bundle in articleBundle.
            formationsRepository.loadFormations(idPremise).collect { result ->
                result.fold(
                    onSuccess = { bundle ->
                        articleBundle = bundle
                        showBundle()
                    },
                    onFailure = {
                        state = state.copy(loading = false, showError = true)
                    }
                )
            }
        }
    }

    private fun showBundle() {
        // Missing parts of the bundle become empty lists.
        val available = articleBundle?.available.orEmpty()
        // Highlights and the filtered list both come from the available trainings, while the
        // in-progress and finished ones are never filtered.
        state = state.copy(
            loading = false,
            showError = false,
            inProgressCourses = articleBundle?.inProgress.orEmpty(),
            highlightsCourses = available.filter { it.highlightCard != null },
            allCourses = applyFilters(available, filters),
            completeCourses = articleBundle?.finished.orEmpty(),
        )
    }

    /** Shows the given trainings narrowed to the chosen filters (all of them with no filter). */
    fun filterFormations(articles: List<ArticleModel>, formationsFiltersModel: FormationsFiltersModel?) {
        // Stored so the next bundle from loadList is filtered the same way.
        filters = formationsFiltersModel
        state = state.copy(allCourses = applyFilters(articles, formationsFiltersModel))
    }

    private fun applyFilters(articles: List<ArticleModel>, model: FormationsFiltersModel?): List<ArticleModel> {
        // With no model or no section, every training is kept.
        val section = model?.section ?: return articles
        // A null field matches any training and every set field must match: category "X" with
        // payment "Puntos" keeps the trainings in X whose redemption type is 1 or 3.
        return articles.filter { article ->
            (section.category == null || article.categoryName == section.category) &&
                (section.format == null || article.mode == section.format) &&
                (section.partners == null || article.partner == section.partners) &&
                (section.paymentMethod == null || paymentMethods(article.redemptionType).contains(section.paymentMethod))
        }
    }

    /** The payment methods of a redemption type, named as the filters screen names them. */
    private fun paymentMethods(redemptionType: Int?): List<String> = when (redemptionType) {
        // A null or unlisted type has no method, so any payment filter excludes it.
        0 -> listOf("Gratuito")
        1 -> listOf("Puntos")
        2 -> listOf("Pincode")
        3 -> listOf("Puntos", "Pincode")
        else -> emptyList()
    }

    // endregion

    // region errors

    fun showNoConnection() {
        // A repeat call does nothing while the message is marked as shown, until loadList or
        // hideNoConnection clears the mark.
        if (noConnectionShown) return
        noConnectionShown = true
        _uiState.value = UiState.NoConnection("")
    }

    fun hideNoConnection() {
        noConnectionShown = false
    }

    fun clearError() {
        // Clears the shown error without resetting the no-connection mark.
        _uiState.value = UiState.Idle
    }

    // endregion

    // region detail and sign-up

    fun loadFormation(slug: String, idPremise: String) {
        // The whole detail state is replaced, so a previous detail or error is not shown while
        // loading.
        _detailState.value = FormationDetailState(loading = true)
        viewModelScope.launch {
            formationsRepository.loadFormationDetail(slug, idPremise).collect { result ->
                result.fold(
                    onSuccess = { _detailState.value = FormationDetailState(formationDetail = it) },
                    onFailure = { _detailState.value = FormationDetailState(showError = true) }
                )
            }
        }
    }

    /**
     * The access buttons of a training report null for a free sign-up, true for one with a
     * pincode and false for one with points: a free one is signed up for at once, the others
     * first ask for the pincode or the points (requestFormation then signs up).
     */
    fun setLike(idPremise: String, sfId: String?, enroll: Boolean?, type: String) {
        when (enroll) {
            // For a free sign-up, type goes to requestFormation as the slug, with no pincode,
            // points or dates.
            null -> requestFormation(idPremise, sfId, null, null, null, null, type)
            true -> _modalState.value = ModalState(showPincodeModal = true)
            false -> _modalState.value = ModalState(showPointsModal = true)
        }
    }

    fun requestFormation(
        idPremise: String,
        sfId: String?,
        pinCode: String?,
        points: Int?,
        startDate: String?,
        endDate: String?,
        slug: String,
    ) {
        // Closes any open pincode or points modal before the request.
        _modalState.value = ModalState()
        _loadingState.value = true
        // TrainingRequest takes slug third, before pinCode and points, unlike this method's
        // parameter order.
        val request = TrainingRequest(idPremise, sfId, slug, pinCode, points, startDate, endDate)
        viewModelScope.launch {
            formationsRepository.addFormation(request).collect { result ->
                _loadingState.value = false
                result.fold(
                    onSuccess = {
                        _detailState.value = _detailState.value.copy(formationDetail = it)
                        _modalState.value = ModalState(showSuccessToast = true)
                        // The list has changed: fetched again when it is shown next.
                        listRequested = false
                    },
                    onFailure = { _modalState.value = ModalState(showErrorToast = true) }
                )
            }
            // Also ends the loading state when the flow completes without emitting anything.
            _loadingState.value = false
        }
    }

    fun resetModal() {
        // Both the modal state and the sign-up state go back to their defaults.
        _modalState.value = ModalState()
        _addState.value = AddState()
    }

    // endregion
}
