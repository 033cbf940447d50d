/*
 * Builds one pager page from the arguments that newInstance packs into a bundle: the kit, and
 * whether only one kit can be picked. The views are inflated through view binding in onCreateView
 * and filled in onViewCreated. There the photo goes through the injected imageLoader, and a tap on
 * the radio button reports the kit and its new checked state to the listener set with
 * setOnKitSelected. Taps made before the pager sets that listener are dropped.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.KitInfoPagerItemBinding
import app.model4.PromoModel
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject

/**
 * One page of the kit selector of a promo detail: the kit's photo, name and contents, and the
 * radio button that selects it. The pager is told of every change of the selection.
 */
class ConsumePromoDetailFragment : ConsumePromoDetailFragmentBase() {

    /**
     * Filled by field injection; it must be set before onViewCreated, which uses it to load the
     * photo.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreateView; reading it any earlier throws.
     */
    private lateinit var binding: KitInfoPagerItemBinding

    // A no-op until the pager sets its listener.
    private var onKitSelected: (PromoModel.KitInfo, Boolean) -> Unit = { _, _ -> }

    fun setOnKitSelected(listener: (PromoModel.KitInfo, Boolean) -> Unit) {
        onKitSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KitInfoPagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a kit argument the page stays empty and its radio button gets no click listener.
        val kit = requireArguments().getParcelable<PromoModel.KitInfo>(EXTRA_KIT) ?: return
        val singleSelection = requireArguments().getBoolean(EXTRA_SINGLE_SELECTION)

        binding.kitTitle.text = kit.name
        // Each content entry goes on its own line; a null content leaves the text empty.
        binding.kitContent.text = kit.content?.joinToString("\n")
        imageLoader.load(binding.kitImage, kit.photo, 50)

        // With a single selection the kit is already decided, so the radio button is not offered.
        binding.kitRadio.isVisible = !singleSelection
        // Only an explicit true checks the button; both null and false leave it unchecked.
        binding.kitRadio.isChecked = kit.selected == true
        binding.kitRadio.setOnClickListener {
            // isChecked is read inside the click, so the listener gets the state after the click.
            onKitSelected(kit, binding.kitRadio.isChecked)
        }
    }

    companion object {
        private const val EXTRA_KIT = "extra_kit"
        private const val EXTRA_SINGLE_SELECTION = "extra_single_selection"
        private const val EXTRA_SHOW_SELECTED = "extra_show_selected"

        /**
         * The values go into arguments rather than constructor parameters, so the system can
         * rebuild the fragment with them.
         */
        fun newInstance(kit: PromoModel.KitInfo, singleSelection: Boolean, showSelected: Boolean) =
            ConsumePromoDetailFragment().apply {
                arguments = bundleOf(
                    EXTRA_KIT to kit,
                    EXTRA_SINGLE_SELECTION to singleSelection,
                    EXTRA_SHOW_SELECTED to showSelected
                )
            }
    }
}
