/*
 * Shows one ConsumePromoDetailFragment page per kit in a ViewPager2 and keeps the selected flags
 * of the shared kit list in step with what the pages report. When any page reports a choice, the
 * adapter rewrites every kit's flag before passing the choice on to the outer callback.
 */
package promo.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model4.PromoModel
import app.ui.common.BaseActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailFragment

class KitsPagerAdapter(
    activity: BaseActivity,
    private val singleSelection: Boolean,
    private val showSelected: Boolean,
    private val kits: List<PromoModel.KitInfo>,
    private val onKitSelected: (PromoModel.KitInfo, Boolean) -> Unit
) : FragmentStateAdapter(activity) {

    override fun containsItem(itemId: Long): Boolean = false

    override fun createFragment(position: Int): Fragment {
        return ConsumePromoDetailFragment.newInstance(
            kits[position],
            singleSelection,
            showSelected
        ).apply {
            setOnKitSelected { kit, selected ->
                kits.forEach {
                    // Only the reported kit can stay selected. Choosing kit B clears every other
                    // kit. Deselecting B leaves no kit selected, since the flag needs both a
                    // matching id and a true selected value.
                    it.selected = kit.id == it.id && selected
                }
                onKitSelected(kit, selected)
            }
        }
    }

    override fun getItemCount(): Int = kits.size

    /**
     * Item ids are plain positions, so an id means the same thing only while the list keeps its
     * order.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
