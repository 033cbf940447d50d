/*
 * Turns a Summary into what the summary screen shows and relays the confirm tap. bindSummary
 * pushes the source rows first and then the totals. onDoneClicked only tells the view to finish.
 */
package points.transfer.summary

import app.ui.common.BasePresenter
import javax.inject.Inject
import model.Summary

class PointsTransferSummaryPresenter
@Inject constructor(): BasePresenter<PointsTransferSummaryView>() {

    private var transferId: String? = null

    override fun onViewAttached() {
        /* do nothing */
    }

    fun bindSummary(summary: Summary) {
        transferId = summary.destinationLocal.id

        view.showLocals(summary.sourceLocals)

        // For example, sources giving 200 and 100 sum to 300, so 1200 current points make a new
        // total of 1500. With no sources the sum is 0 and the total equals the current points.
        val pointsToTransfer = summary.sourceLocals.sumOf { it.pointsToTransfer }
        val currentPoints = summary.destinationLocal.points

        view.showSummary(
            name = summary.destinationLocal.name,
            originPoints = currentPoints,
            transferPoints = pointsToTransfer,
            newPoints = currentPoints + pointsToTransfer
        )
    }

    fun onDoneClicked() { view.onFinished() }
}
