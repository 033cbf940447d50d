/*
 * Runs a three-step points transfer (choose source locals, then destination and amount, then
 * summary) for a PointsTransferView, keeping the current step and choices in presenter fields. On
 * attach it loads the profile, then the cached locals, keeps the non-chain ones and shows the
 * source list. The public selection methods move forward and goToPreviousStep walks back.
 * Submitting sends a LocalIdMapping to the transfer interactor, then re-fetches the locals, marks
 * the destination as selected, saves them and shows the empty state.
 */
package es.pelrevia.rentabilibar.presentation.points.transfer

import app.ui.common.BasePresenter
import app.model4.DomainModel
import app.model4.EmptyResult
import app.model4.LocalIdMapping
import app.model4.ProfileModel
import app.model4.UserModel
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetProfileInfoInteractor
import app.usecases.SaveLocalsInteractor
import app.usecases.TransferPointsInteractor
import model.DestinationLocal
import model.Local
import model.SourceLocal
import model.Summary
import app.model6.LocalsResult

class TransferPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val saveLocalsInteractor: SaveLocalsInteractor<DomainModel>,
    private val transferPointsInteractor: TransferPointsInteractor<EmptyResult>,
    private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>,
) : BasePresenter<PointsTransferView>() {

    /**
     * Read by goToPreviousStep to decide which screen to go back to.
     */
    private var step: TransferStep = TransferStep.SOURCE

    private var destinationLocalId: String? = null

    private var pointsToTransfer: Int? = null

    private var selectedSourceIds: List<String> = emptyList()

    private var locals: List<Local> = emptyList()

    /**
     * Set in getProfileInfoSuccess; the locals are only loaded after that, so the show methods
     * that read it run once it is set.
     */
    private lateinit var currentUserData: UserModel

    override fun onViewAttached() {
        view.showProgress()
        execute(getProfileInfoInteractor, ::getProfileInfoSuccess)
    }

    fun onSourceLocalsSelected(sourceLocalsIds: List<String>) {
        this.selectedSourceIds = sourceLocalsIds
        // Destination and points are passed back to the view as stored, so they are null here when
        // coming from the source screen, which clears them.
        showDestinationView()
    }

    fun setSourceLoading() { view.setRefreshing(true) }

    fun selectDestination(destinationLocalId: String, pointsToTransfer: Int) {
        this.destinationLocalId = destinationLocalId
        this.pointsToTransfer = pointsToTransfer
        showSummary()
    }

    fun onBackPressed() { view.showLoading() }

    fun goToPreviousStep() {
        when (step) {
            TransferStep.SOURCE -> {
                // The first step has no earlier screen, so only the refresh indicator is stopped.
                view.setRefreshing(false)
            }
            TransferStep.DESTINATION -> {
                showSourceView()
            }
            TransferStep.SUMMARY -> {
                showDestinationView()
            }
        }
    }

    fun submitTransfer() {
        val destId = destinationLocalId
        val points = pointsToTransfer

        // If any choice is missing, the call does nothing and no progress is shown.
        if (selectedSourceIds.isNotEmpty() && !destId.isNullOrEmpty() && points != null) {
            // With several sources no amount is sent, and the summary shows each source moving all
            // its points. With one source the entered amount is sent, e.g. source "a" and 50
            // points give SingleLocalMapping(destId, "a", 50).
            val local: LocalIdMapping = if (selectedSourceIds.size > 1) {
                LocalIdMapping.MultiLocalMapping(destId, selectedSourceIds)
            } else {
                LocalIdMapping.SingleLocalMapping(destId, selectedSourceIds.first(), points)
            }
            view.showProgress()
            transferPointsInteractor.setData(local)
            execute(transferPointsInteractor, ::onTransferCompleted)
        }
    }

    private fun showDestinationView() {
        step = TransferStep.DESTINATION

        // Selected sources are excluded so a local cannot be its own destination.
        val destinationLocals = locals.filter { it.id !in selectedSourceIds }
            .map { DestinationLocal(
                id = it.id,
                name = it.name,
                isValidated = it.isValidated
            ) }

        // Sum of the available points of all selected source locals
        val totalPointsForSelection = locals.filter { it.id in selectedSourceIds }
            .sumOf { it.availablePoints }

        // The first argument is true for more than one source. Example: sources with 30 and 20
        // available points give a total of 50.
        view.showTransferResult(
            selectedSourceIds.size > 1,
            destinationLocals,
            totalPointsForSelection,
            destinationLocalId,
            pointsToTransfer,
            currentUserData
        )
    }

    private fun showSourceView() {
        step = TransferStep.SOURCE
        // Cleared so that returning to the source step drops the earlier destination choice.
        destinationLocalId = null
        pointsToTransfer = null
        val sourceLocals = locals.map { SourceLocal(
            id = it.id,
            name = it.name,
            availablePoints = it.availablePoints,
            isValidated = it.isValidated,
            isSelected = it.id in selectedSourceIds
        ) }
        view.showPoints(sourceLocals, currentUserData)
    }

    private fun showSummary() {
        val totalMode = selectedSourceIds.size > 1
        val sources = locals.filter { it.id in selectedSourceIds }
            .map { local ->
                Summary.SourceLocalTransfer(
                    name = local.name,
                    pointsToTransfer = if (totalMode) local.availablePoints else pointsToTransfer!!,
                )
            }
        // The !! throws if the destination id is not among the loaded locals.
        val destination = locals.find { it.id == destinationLocalId }!!

        val summary = Summary(
            sourceLocals = sources,
            destinationLocal = Summary.DestinationLocalPoints(
                id = destination.id,
                name = destination.name,
                points = destination.availablePoints
            )
        )
        step = TransferStep.SUMMARY
        view.showTransferSummary(summary)
    }

    private fun onTransferCompleted(result: EmptyResult) {
        // Enabled here before the re-fetch, whereas the first load in getProfileInfoSuccess
        // disables it.
        getCachedLocalsInteractor.setEnabled(true)
        execute(getCachedLocalsInteractor, ::onLocalsRetrievedToRefreshData)
    }

    // Marks the destination local as selected before saving the refreshed locals
    private fun onLocalsRetrievedToRefreshData(result: LocalsResult) {
        val entities = result.locals
        val selectedLocal = entities.find { it.id == destinationLocalId }
        // Selected flags are only rewritten when the destination is in the result; otherwise the
        // locals are saved with their flags unchanged.
        if (selectedLocal != null) {
            entities.forEach { local -> local.selected = local.id == destinationLocalId }
        }
        saveLocalsInteractor.setLocals(entities)
        execute(saveLocalsInteractor, ::onLocalsDataUpdated)
    }

    private fun onLocalsDataUpdated(result: DomainModel) {
        view.hideProgress()
        view.showEmptyState()
    }

    private fun getProfileInfoSuccess(profile: ProfileModel) {
        this.currentUserData = profile.userModel.userData

        // Disabled for the first load; onTransferCompleted enables it again.
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        // Chain locals are left out
        this.locals = result.locals.filter { it.isChain != true }.map {
            Local(
                id = it.id!!,
                name = it.name ?: "",
                availablePoints = it.totalPoints ?: 0,
                isValidated = it.valid ?: false
            )
        }
        showSourceView()
        view.hideProgress()
    }

    enum class TransferStep {
        SOURCE,
        DESTINATION,
        SUMMARY
    }
}
