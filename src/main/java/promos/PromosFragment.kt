/*
 * Shows a user's promotions in three pager tabs (new, activated, completed) and hands every load
 * and selection to PromosPresenter, which calls back through PromosView. onViewCreated binds the
 * layout and attaches the view. It then starts the presenter with the tab and optional slug that
 * newInstance stored in the arguments. When showPromos arrives, the three lists are stored and the
 * pager is rebuilt, and each child fragment's clicks go to presenter.selectPromo and are logged as
 * an analytics event.
 */
package promos

import app.ui.common.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import hilt.fragment.ActivatedPromosFragment
import adapter.PromosPagerAdapter
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import promos2.CompletedPromosFragment
import es.pelrevia.rentabilibar.R
import app.view.ext.hide
import app.view.ext.show
import app.view.ext.toSpannedHtml
import javax.inject.Inject
import app.model4.LocalModel
import app.model4.PromoListModel
import app.model4.PromoModel
import app.model4.TrackingModel
import app.navigation2.Navigator
import app.promos.NewsPromosFragment
import promolist.PromoSection
import app.binding.PromosBinding

class PromosFragment : BaseFragment(), PromosView {

    @Inject
    lateinit var presenter: PromosPresenter

    @Inject
    lateinit var navigator: Navigator

    lateinit var binding: PromosBinding

    /**
     * showPromos fills these, turning null lists into empty ones, before setupPagerAdapter reads
     * them.
     */
    lateinit var newPromos: ArrayList<PromoModel>
    lateinit var activatedPromos: ArrayList<PromoModel>
    lateinit var completedPromos: ArrayList<PromoModel>

    /**
     * Starts as a no-op until a host calls setOnPromoClickListener. The presenter triggers it
     * after it has opened the link or the detail screen for a promo.
     */
    private var onPromoClick: ((PromoModel) -> Unit) = {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_promos
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1003 together with result code 2001 triggers a reload. The loading
        // layout and tabs are hidden first, and the presenter shows the tabs again once loading
        // finishes.
        if (requestCode == 1003 && resultCode == 2001) {
            binding.layoutLoadingPromos.hide()
            binding.tabPromos.hide()

            val slugPromoToLoad = data?.getStringExtra("slugPromotion")
            // A missing intent or extra counts as false, so the list reloads on the new tab. When
            // it is true, the activated tab is reopened and a returned slug makes the presenter
            // open that promo after loading.
            val openActivatedTab = data?.getBooleanExtra("newStatusPromotion", false) ?: false
            if (openActivatedTab) {
                AnalyticsTracker.consentConfig = PromoSection.ACTIVATED
                presenter.startWithStatus(PromoSection.ACTIVATED, slugPromoToLoad)
            } else {
                AnalyticsTracker.consentConfig = PromoSection.NEW
                reloadNewPromos()
            }

            AnalyticsTracker.analyticsEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before the presenter starts, because its first calls
        // (hideLeadForm, showLoading) go through the binding.
        binding = PromosBinding.bind(view)

        presenter.attachView(this)
        // newInstance stores the tab as a PromoSection ordinal, and it is mapped back here.
        // requireArguments throws if the fragment has no arguments.
        val statusToOpen = PromoSection.values()[requireArguments().getInt(EXTRA_PROMO_VIEW_STATUS)]
        val slugPromoToLoad: String? = requireArguments().getString(EXTRA_PROMO_SLUG)
        presenter.startWithStatus(statusToOpen, slugPromoToLoad)
    }

    override fun onPromoSelected(promo: PromoModel) {
        onPromoClick(promo)
    }

    fun setOnPromoClickListener(op: (PromoModel) -> Unit) {
        onPromoClick = op
    }

    override fun openPromoDetail(promo: PromoModel, localId: String) {
        navigator.openPromoDetailFromFragment(this, promo, localId)
    }

    override fun openQualifioLink(qualifioLink: String) {
        activity?.let { navigator.openWebviewWithBack(it, "", qualifioLink) }
    }

    override fun showPromos(promos: PromoListModel, local: LocalModel, currentPromoViewStatus: PromoSection) {
        // A null list becomes an empty one, so the child fragments always receive a list. The
        // casts require the model's non-null lists to be ArrayLists.
        newPromos = (promos.newPromos ?: arrayListOf()) as ArrayList<PromoModel>
        activatedPromos = (promos.active ?: arrayListOf()) as ArrayList<PromoModel>
        completedPromos = (promos.finished ?: arrayListOf()) as ArrayList<PromoModel>

        // The lists are kept even when the fragment is detached, but the pager is only built while
        // attached, since childFragmentManager and getString need a host.
        if (isAdded) {
            setupPagerAdapter(binding.vpPromos, promos)
            binding.tabPromos.setupWithViewPager(binding.vpPromos)

            // With 0 new and 2 active promos, the pager opens on ACTIVATED even if NEW was
            // requested. A null newPromos list does not take this branch, because null?.isEmpty()
            // == true is false.
            val initialTabIndex = when {
                promos.newPromos?.isEmpty() == true && promos.active?.isNotEmpty() == true -> PromoSection.ACTIVATED.ordinal
                else -> currentPromoViewStatus.ordinal
            }
            setCurrentTab(initialTabIndex)
        }
    }

    private fun setCurrentTab(index: Int) {
        // Tab indexes are PromoSection ordinals. They match the pager only while the enum order
        // matches the order in which setupPagerAdapter adds the new, activated and completed
        // fragments.
        binding.vpPromos.currentItem = index
    }

    override fun showLeadForm() {
        binding.viewPromosLeaduser.root.show()
        with(binding.viewPromosLeaduser) {
            textInfo1.text = getString(R.string.dialog_userLead_info1_android).toSpannedHtml()
            textInfo2.text = getString(R.string.dialog_userLead_info2_android).toSpannedHtml()
            btnProfile.setOnClickListener {
                activity?.let { navigator.openLocalCif(it) }
            }
        }
    }

    override fun hideLeadForm() {
        binding.viewPromosLeaduser.root.hide()
    }

    override fun showLoading() {
        binding.layoutLoadingPromos?.show()
    }

    override fun hideLoadingIndicator() {
        binding.layoutLoadingPromos?.hide()
    }

    override fun showTabs() {
        binding.tabPromos.show()
    }

    private fun setupPagerAdapter(viewPager: ViewPager, promos: PromoListModel) {
        // A fresh adapter is built on every showPromos call, so each reload replaces the child
        // fragments with new instances that hold the current lists.
        val adapter = PromosPagerAdapter(childFragmentManager)

        val promoNewFragment = NewsPromosFragment.newInstance(newPromos)
        promoNewFragment.onPromoClick = { promo, position ->
            presenter.selectPromo(promo)
            sendPromoAnalytics(promo, position, "nuevas")
        }
        adapter.addFragment(promoNewFragment, getString(R.string.promos_news))

        // promos.summary must be non-null here, and the same summary goes to both the activated
        // and the completed tabs.
        val promoActivatedFragment = ActivatedPromosFragment.newInstance(activatedPromos, promos.summary!!)
        // The activated tab's action moves the pager to the new-promos tab.
        promoActivatedFragment.setOnClickAction {
            setCurrentTab(PromoSection.NEW.ordinal)
        }
        promoActivatedFragment.onPromoClick = { promo, position ->
            presenter.selectPromo(promo)
            sendPromoAnalytics(promo, position, "activadas")
        }
        adapter.addFragment(promoActivatedFragment, getString(R.string.promos_activated))

        val completedFragment = CompletedPromosFragment.newInstance(completedPromos, promos.summary!!)
        completedFragment.onPromoClick = { promo, position ->
            presenter.selectPromo(promo)
            sendPromoAnalytics(promo, position, "completadas")
        }
        adapter.addFragment(completedFragment, getString(R.string.promos_completed))

        viewPager.adapter = adapter
    }

    /**
     * The status becomes part of creative_name, for example "promociones/activadas". The
     * zero-based position is logged as a one-based slot, so position 0 is sent as creative_slot
     * "1". Nothing is logged once the fragment has no activity.
     */
    private fun sendPromoAnalytics(promo: PromoModel, position: Int, status: String) {
        activity?.let {
            AnalyticsTracker.logEvent(
                context = it,
                eventTitle = AnalyticsKeys.getEventSelectPromotion(),
                paramsList = listOf(
                    TrackingModel("promotion_id", promo.id.toString()),
                    TrackingModel("promotion_name", promo.title.toString()),
                    TrackingModel("creative_name", "promociones/$status"),
                    TrackingModel("creative_slot", (position + 1).toString())
                )
            )
        }
    }

    /**
     * Passes no slug, so no promo is opened after the reload.
     */
    fun reloadNewPromos() {
        presenter.startWithStatus(PromoSection.NEW)
    }

    companion object Factory {
        /**
         * Utilizado para poder abrir el detalle de una promoción concreta al llegar al listado de promociones
         */
        private const val EXTRA_PROMO_SLUG = "promoSlug"

        /**
         * Utilizado para poder elegir el tab inicial de promociones
         */
        private const val EXTRA_PROMO_VIEW_STATUS = "extra_promo_view_status"

        /**
         * The status is stored as its ordinal, and the slug may be null. With a slug, the
         * presenter goes on to open that promo after the list loads.
         */
        fun newInstance(promoStatusToOpen: PromoSection, promoSlug: String? = null): PromosFragment {
            return PromosFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_PROMO_VIEW_STATUS, promoStatusToOpen.ordinal)
                    putString(EXTRA_PROMO_SLUG, promoSlug)
                }
            }
        }
    }
}
