/*
 * Holds the loaded gifts and the active filter, and sends the view either all of them or only
 * those whose status matches a selected filter. setGifts clears the filter and stores the list
 * that filterGifts and showCurrentFilter later read.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts

import app.ui.common.BasePresenter
import kn.GiftStatusMapper
import app.model4.FilterList
import app.model4.GiftFilter
import app.model4.GiftModel

class MyGiftsPresenter : BasePresenter<MyGiftsView>() {

    private var activeFilter: FilterList? = null
    private var gifts: List<GiftModel> = emptyList()
    /**
     * Shown when no filter is active; setGifts refills it with one unselected entry per gift.
     */
    private var emptyFilter = FilterList(ArrayList())

    override fun onDestroy() {
        activeFilter = null
    }

    fun showCurrentFilter() {
        view.showFilterResult(activeFilter ?: emptyFilter)
    }

    fun filterGifts(filter: FilterList?) {
        activeFilter = filter

        val newFilter = filter?.let { list ->
            list.filters?.filter { it.selected }
        }

        if (newFilter.isNullOrEmpty()) {
            renderGifts(gifts)
        } else {
            // Only the first selected entry is used: gifts A, B, A with B selected give one gift.
            val newList = gifts.filter {
                it.status == GiftStatusMapper.fromLabelRes(newFilter?.get(0)?.stringId)
            }
            renderGifts(newList, true)
        }
    }

    fun setGifts(giftList: List<GiftModel>) {
        activeFilter = null
        gifts = giftList

        emptyFilter = FilterList(giftList.map {
            GiftFilter(
                GiftStatusMapper.getStatusLabelRes(it.status),
                false
            )
        }.toCollection(ArrayList()))

        view.showLoading()
        renderGifts(giftList)
    }

    private fun renderGifts(giftList: List<GiftModel>, filterOn: Boolean = false) {
        if (giftList.isEmpty()) {
            view.hideLoading()
        } else {
            // Passes the unfiltered total, so one match among three gifts still reports 3.
            view.showGifts(giftList, gifts.size)
        }
        view.setRefreshing(filterOn)
    }
}
