/*
 * Drives a solution detail screen. loadSolution stores the solution and mode, then fetches cached
 * locals. When enabled it reloads the catalog for the first local and swaps in the entry with the
 * same id; otherwise it shows prices straight away. Option selection sends the view to detail,
 * info or a user fetch that ends in a confirmation, and hiring sends HiringData built from the
 * option and the solution status. Members that read localId work only after the locals callback
 * has run, because that callback is where localId is first set.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail

import app.ui.common.BasePresenter
import app.model7.HiringData
import app.mapping.toAvailabilityCode
import app.model4.DomainModel
import app.model4.EmptyResult
import app.model4.HiringResult
import app.model4.LocalModel
import app.model4.ProfileModel
import app.model4.UserModel
import app.model5.ContentModel.RedemptionType
import app.model5.ServiceModel
import app.model5.SolutionModel
import app.model5.Catalog
import app.model6.LocalsResult
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetProfileInfoInteractor
import app.usecases.GetSolutionUseCase
import app.usecases.GetUserInteractor
import app.usecases.SolutionSelectUseCase
import app.usecases.SubmitHiringUseCase

class SolutionDetailPresenter(private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>,
					 private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
					 private val requestSolutionAdvancedInfoInteractor: SolutionSelectUseCase,
					 private val hireSolutionInteractor: SubmitHiringUseCase<HiringResult>,
					 private val getSolutionsInteractor: GetSolutionUseCase<Catalog>,
					 private val getUserInteractor: GetUserInteractor<UserModel>,
): BasePresenter<SolutionDetailView>() {

	/**
	 * Assigned from the locals result's firstLocalId; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var localId: String
	private var profile: LocalModel? = null

	private lateinit var solution: SolutionModel
	/**
	 * loadSolution sets this and solution to the same object, but only this one is replaced when
	 * the catalog refresh finds a matching id.
	 */
	private lateinit var domainSolution: SolutionModel

	private var solutionId: String? = null
	private lateinit var mode: String

	/**
	 * Set by selectOption and read in getUserSuccess, so calling loadUser before any selectOption
	 * throws.
	 */
	private lateinit var currentHiredOption: ServiceModel

	/**
	 * Stays false until getUserSuccess copies isLead, so prices shown before a user fetch pass
	 * false.
	 */
	private var userVerified: Boolean = false

	override fun onViewAttached() {
		// Nothing to do
	}

	fun openUrl(url: String) {
		view.showToast(url)
	}

	fun hireOption(option: ServiceModel, pointsCost: String) {
		// Prepare information
		val currentPincode = if (option.hasLegalBases()) option.legalBases?.get(0)?.type else null
		val owner = if (option.hasMultipleLegalBases()) option.legalBases?.get(1)?.type else null

		val services = listOf(
				currentPincode,
				owner
		)

		proceedToHiring(
				solution.id,
				pointsCost,
				services.filterNotNull(),
				option.serviceType)

	}

	fun onHired(hiringResult: HiringResult) {
		// If the supplier has a message, a dialog is shown with "" as the fallback text; otherwise
		// loading is shown only when the profile has an id.
		if (hiringResult.supplier?.message != null) {
			val message = hiringResult.supplier?.message ?: ""
			view.showDialog(message, hiringResult.supplier?.detail, hiringResult.supplier?.link)
		} else {
			if (profile?.id != null)
				view.showLoading()
		}
	}

	private fun proceedToHiring(
			solutionId: String?,
			pointsCost: String,
			legalBases: List<String>,
			gift: String?
	) {
		view.showLoading()
		// Only localId, solutionId, legalBases, serviceType and an availability code mapped from
		// solution.status are filled in; the other fields are an empty list or null.
		val hiringData = HiringData(
				pincodes = listOf(),
				cost = null,
				localId = localId,
				solutionId = solutionId,
				legalBases = legalBases,
				notifyToClient = null,
				paymentData = null,
				serviceType = gift,
				availabilityCode = toAvailabilityCode(solution.status),
				brand = null,
		)
		hireSolutionInteractor.setHiringData(hiringData)
		execute(
				hireSolutionInteractor,
				{ result -> onHiringResult(pointsCost, HiringResult(result.pincodes, result.supplier, result.modal)) }
		)
	}

	private fun onHiringResult(pointsCost: String, hiringResult: HiringResult) {
		view.hideLoading()
		view.showSolutionError(pointsCost, hiringResult)
	}

	fun openProviderSolution() {
		// Validate that the solution can be hired
		if (!isHireable()) return

		// isHireable also passes a HIRED solution that is not of type "url", and such a solution
		// reaches neither branch.
		if (solution.serviceSupplier?.type == "url") {
			view.showHiringOptions(solution.serviceSupplier)
		} else if (solution.serviceSupplier?.type == "proveedor") {
			// Provider solutions trigger no action
		}

	}

	private fun isUrlSolution() = solution.serviceSupplier?.type == "url"

	private fun isHireable(): Boolean {
		return isUrlSolution() || solution.status == SolutionModel.Status.HIRED
	}

	fun loadAdvancedInfo() {
		view.showLoading()
		// The !! throws if the solution has no id.
		requestSolutionAdvancedInfoInteractor.setSolutionParams(localId, solution.id!!)
		execute(requestSolutionAdvancedInfoInteractor, ::onAdvancedInfoRequested)
	}

	private fun onAdvancedInfoRequested(result: EmptyResult) {
		view.hideLoading()
		view.hideLoading()
	}

	fun selectOption(option: ServiceModel) {
		currentHiredOption = option

		// When isShowBot is true, the redemption type is ignored and the profile modal is shown,
		// though currentHiredOption is already stored.
		if (profile?.isShowBot == true) {
			view.showLoading()
			execute(getProfileInfoInteractor, ::onUserRetrievedToShowLocalValidationModal)
			return
		}

		// OPEN and PINCODES options with showPlans go through loadUser to a confirmation, and
		// other OPEN and PINCODES options open the detail. POINTS shows the option's points as
		// text, and other types do nothing.
		when (option.redemptionType) {
			RedemptionType.OPEN, RedemptionType.PINCODES -> {
				if (option.showPlans == true) loadUser()
				else view.showSolutionDetail(localId, domainSolution, option)
			}
			RedemptionType.POINTS -> {
				view.showSolutionInfo(option, option.points.toString())
			}
			else -> {}
		}

	}

	fun loadSolution(isManaging: Boolean, domainSolution: SolutionModel, enabled: Boolean = false) {
		view.showLoading()
		this.domainSolution = domainSolution
		val mode = if (isManaging) "MANAGING" else "HIRING"
		solution = domainSolution
		solutionId = domainSolution.id
		this.mode = mode
		getCachedLocalsInteractor.setEnabled(enabled)
		// enabled both configures the interactor and picks the callback: true reloads the catalog,
		// false sets the favorite flag and shows prices.
		execute(getCachedLocalsInteractor, { if (enabled) refreshData(it) else onLocalsRetrieved(it) })
	}

	private fun onUserRetrievedToShowLocalValidationModal(profileModel: ProfileModel) {
		view.hideLoading()
		view.showSolution(profileModel.userModel.userData)
	}

	private fun refreshData(localsResult: LocalsResult) {
		val firstLocalId = localsResult.firstLocalId
		profile = localsResult.firstLocal
		localId = localsResult.firstLocalId
		loadSolutions(localId = firstLocalId)
	}

	private fun onSolutionsRetrieved(solutionsModel: Catalog) {
		val currentId = domainSolution.id
		val categories = solutionsModel.categories ?: emptyList()
		// There is no break, so when the id appears in several categories the last match wins;
		// with no match the previous domainSolution is kept.
		for (category in categories) {
			val solutions = category.solutions ?: emptyList()
			val newSolution = solutions.firstOrNull { it.id == currentId }
			if (newSolution != null) {
				domainSolution = newSolution
			}
		}
		showSolutionDetail(domainSolution)
	}

	private fun loadSolutions(localId: String) {
		view.showLoading()
		getSolutionsInteractor.setLocalId(localId)
		execute(getSolutionsInteractor, ::onSolutionsRetrieved)
	}

	private fun onLocalsRetrieved(localsResult: LocalsResult) {
		localId = localsResult.firstLocalId
		profile = localsResult.firstLocal
		// Falls back to true when there is no profile or showBot is null.
		val firstLocalIsFavorite = profile?.showBot ?: true
		view.setFavorite(firstLocalIsFavorite)
		showSolutionDetail(solution)
	}

	private fun showSolutionDetail(selectedSolution: SolutionModel) {
		val currentDomainSolution = domainSolution
		val verified = userVerified
		// A missing profile shows 0 points.
		val totalPoints = profile?.totalPoints ?: 0
		view.showPrices(currentDomainSolution, verified, selectedSolution, totalPoints)
		view.hideLoading()
	}

	fun loadUser() {
		getUserInteractor.setForceRefresh(false)
		execute(getUserInteractor, ::getUserSuccess)
	}

	private fun getUserSuccess(domainModel: DomainModel) {
		val user = domainModel as UserModel
		// A missing name falls back to an empty string.
		val name = user.name ?: ""
		userVerified = user.isLead
		view.showConfirmation(localId, domainSolution, currentHiredOption, name)
	}

}
