/*
 * Loads promotions by chaining interactors: cached locals first, then promos for the first local,
 * then optionally one promo's detail, reporting each stage to PromosView. startWithStatus records
 * the tab to open and starts the list chain. With a slug it also starts a second chain that finds
 * that promo and fetches its detail. selectPromo either opens a link directly or runs the same
 * detail part for a clicked promo. currentStatus and selectedPromo are shared by these chains and
 * are read when their results arrive.
 */
package promos

import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetPromoDetailInteractor
import app.usecases.PromoByLocalIdUseCase
import javax.inject.Inject
import app.model4.LocalModel
import app.model4.PromoModel
import promolist.PromoSection
import app.model6.LocalsResult
import app.model6.PromoDetailParams
import app.model6.PromosResult

class PromosPresenter @Inject constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getPromosInteractor: PromoByLocalIdUseCase,
    private val getPromoDetailInteractor: GetPromoDetailInteractor
) : BasePresenter<PromosView>() {

    /**
     * Passed to showPromos as the tab to open. startWithStatus sets it on every load, and
     * selectPromo overwrites it with the clicked promo's status.
     */
    private var currentStatus: PromoSection = PromoSection.NEW
    private var selectedPromo: PromoModel? = null

    override fun onViewAttached() {
    }

    fun startWithStatus(initStatusView: PromoSection, slug: String? = null) {
        currentStatus = initStatusView
        startLoading(slug)
    }

    fun selectPromo(promo: PromoModel) {
        selectedPromo = promo
        // promo.status is used as a PromoSection index, with null treated as 0, so a status of 2
        // picks the third section.
        currentStatus = PromoSection.values()[promo.status ?: 0]

        // En caso de ser un promotion de tipo Qualifio no necesitamos cargar los locales.
        if (promo.qualifio != null) {
            view.openQualifioLink(promo.qualifio?.link ?: "")
            view.onPromoSelected(promo)
        } else {
            // A promo without a slug starts no detail lookup.
            promo.slug?.let {
                loadLocals(it)
            }
        }
    }

    private fun startLoading(slug: String?) {
        // Both chains start from here, and each sets the locals interactor's enabled flag before
        // executing: true for the list chain, false for every detail lookup.
        view.showProgress()
        view.hideLeadForm()
        view.showLoading()

        getCachedLocalsInteractor.setEnabled(true)
        execute(getCachedLocalsInteractor, onSuccess = ::onLocalsLoadedForPromosList)

        slug?.let {
            loadLocalsForPromo(it)
        }
    }

    private fun loadLocals(slug: String) {
        view.showProgress()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, onSuccess = { locals ->
            onLocalsForDetail(locals, slug)
        })
    }

    private fun onLocalsForDetail(locals: LocalsResult, slug: String) {
        // An empty first local id ends the detail lookup with only the progress hidden. Otherwise
        // the promo type is read from selectedPromo, which selectPromo or selectPromoFromList sets
        // beforehand.
        val localName = locals.firstLocalId
        when (localName.isNotEmpty()) {
            true -> loadPromoDetail(selectedPromo?.typePromotion.toString(), localName, slug)
            false -> view.hideProgress()
        }
    }

    /**
     * localId receives the promo slug passed to startWithStatus. Promos load for the first cached
     * local, and the slug then picks one of them.
     */
    private fun loadLocalsForPromo(localId: String) {
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, onSuccess = { locals ->
            loadPromosForLocals(locals, localId)
        })
    }

    private fun onLocalsLoadedForPromosList(locals: LocalsResult) {
        val local = locals.firstLocal
        // With no cached local there are no promos to load, so the tabs are shown with the lead
        // form.
        if (local == null) {
            view.showTabs()
            view.hideProgress()
            view.hideLoadingIndicator()
            view.showLeadForm()
        } else {
            getPromosInteractor.setLocalId(locals.firstLocalId)
            execute(getPromosInteractor, onSuccess = { promos ->
                onPromosLoaded(local, promos)
            })
        }
    }

    private fun loadPromosForLocals(locals: LocalsResult, localId: String) {
        getPromosInteractor.setLocalId(locals.firstLocalId)
        execute(getPromosInteractor, onSuccess = { promos ->
            selectPromoFromList(promos, localId)
        })
    }

    private fun selectPromoFromList(promoProxy: PromosResult, localId: String) {
        // The promo is looked up by the slug, then the detail chain continues through loadLocals
        // with that same slug.
        selectedPromo = promoProxy.promos.findBySlug(localId)
        loadLocals(localId)
    }

    private fun loadPromoDetail(typePromotion: String, localId: String, promoSlug: String) {
        // localId here is the first local's id from onLocalsForDetail, and openPromo hands it on
        // to the detail screen.
        getPromoDetailInteractor.setPromoParams(typePromotion, promoSlug, localId)
        execute(getPromoDetailInteractor, onSuccess = { promoDetail ->
            onPromoDetailLoaded(localId, promoDetail)
        })
    }

    private fun onPromoDetailLoaded(localId: String, detail: PromoDetailParams) {
        view.hideProgress()
        view.hideLoadingIndicator()
        openPromo(localId, detail.promo)
    }

    private fun onPromosLoaded(local: LocalModel, promos: PromosResult) {
        view.showTabs()
        view.hideProgress()
        view.hideLeadForm()
        view.showPromos(promos.promos, local, currentStatus)
        view.hideLoadingIndicator()
    }

    private fun openPromo(localId: String, promo: PromoModel) {
        if (promo.qualifio != null) {
            // En caso de ser un promotion de tipo Qualifio viene un link al que hay que navegar.
            view.openQualifioLink(promo.qualifio?.link ?: "")
        } else {
            view.openPromoDetail(promo, localId)
        }

        // Runs after either kind of navigation, so the fragment's click listener fires for link
        // promos and detail promos alike.
        view.onPromoSelected(promo)
    }
}
