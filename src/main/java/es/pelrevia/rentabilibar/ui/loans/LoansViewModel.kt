/*
 * Holds the loans screen state and fills it in stages. It fetches the locals and takes the first
 * one's id, then starts a details request and a loans stream for that id side by side. Each step
 * writes a copy of the single uiState value on the main thread, so results from different
 * coroutines change only their own fields.
 */
package es.pelrevia.rentabilibar.ui.loans

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AccountApi
import api.StreamApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoansViewModel @Inject constructor(
    private val localsRepository: AccountApi,
    private val loansRepository: StreamApi
) : ViewModel() {

    /**
     * Compose-observable, so composables reading it recompose on each reassignment.
     */
    var uiState by mutableStateOf(LoansState())

    init {
        loadLocals()
    }

    private fun loadDetailLocals(idLocal: String?) {
        idLocal?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val localDetail = localsRepository.getLocalDetails(
                    idLocal,
                    false
                ).detail
                withContext(Dispatchers.Main) {
                    uiState = uiState.copy(
                        hasLoansSection = localDetail.hasLoansAccess ?: false
                    )
                }
            }
        }
    }

    private fun loadLoans(idLocal: String?) {
        idLocal?.let {
            // Loading is raised before the stream starts and cleared by every emission, whether it
            // succeeds or fails.
            uiState = uiState.copy(loading = true)
            val loans = loansRepository
                .getLoans(idLocal)
            viewModelScope.launch {
                loans.collect { result ->
                    result.fold(
                        onSuccess = { authorisation ->
                            uiState = uiState.copy(
                                loading = false,
                                showError = false,
                                steps = authorisation.steps,
                                pending = authorisation.pending,
                                formalised = authorisation.formalised
                            )
                        },
                        onFailure = {
                            uiState = uiState.copy(
                                loading = false,
                                showError = true
                            )
                        }
                    )
                }
            }
        }
    }

    fun loadLocals() {
        CoroutineScope(Dispatchers.IO).launch {
            val resultLocals = localsRepository.getLocals(
                false
            )
            withContext(Dispatchers.Main) {
                uiState = uiState.copy(
                    localsResult = resultLocals
                )
                val idLocal = resultLocals.firstLocal?.id
                // With no local there are no loans to wait for, so loading is cleared here, and
                // both calls below do nothing for a null id.
                if (idLocal == null) uiState = uiState.copy(loading = false)

                loadDetailLocals(idLocal)
                loadLoans(idLocal)
            }
        }
    }
}
