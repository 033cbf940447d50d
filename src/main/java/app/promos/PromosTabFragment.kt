/*
 * Gives each promotions tab an injected image loader and a replaceable click callback, and calls
 * the subclass's loadArguments from onViewCreated.
 */
package app.promos

import android.os.Bundle
import android.view.View
import app.model4.PromoModel
import app.ui.common.BaseFragment
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject

/**
 * Base of the three tabs of the promotions list (new, activated and completed): the image loader
 * the tab's list draws with, the click callback the promotions screen sets on each tab, and the
 * tab's own loadArguments, run once its view exists.
 */
abstract class PromosTabFragment : BaseFragment() {

    /**
     * Filled in by the injector; reading it before injection throws because it is lateinit.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set by the promotions screen; a no-op until then.
     */
    var onPromoClick: (PromoModel, Int) -> Unit = { _, _ -> }

    /**
     * Reads the tab's arguments into its views.
     */
    abstract fun loadArguments()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the subclass fills views that already exist.
        loadArguments()
    }
}
