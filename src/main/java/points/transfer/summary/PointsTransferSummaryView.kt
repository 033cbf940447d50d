/*
 * Only declares calls; the presenter picks which to make, and showError carries an ApiError while
 * showTransferError carries nothing.
 */
package points.transfer.summary

import app.ui.common.BaseView
import hilt.scope.ApiError
import model.Summary

/**
 * The last step of a points transfer as its presenter sees it: the source locals with the points
 * leaving each, the destination's totals before and after, and the transfer's outcome.
 */
interface PointsTransferSummaryView : BaseView {

    fun showData()

    fun showTransferError()

    fun showError(error: ApiError)

    /**
     * The caller supplies all three figures; none is derived here.
     */
    fun showSummary(name: String, originPoints: Int, transferPoints: Int, newPoints: Int)

    fun showLocals(locals: List<Summary.SourceLocalTransfer>)

    fun onFinished()
}
