/*
 * Shows a read-only summary of a points transfer that arrives as a Parcelable argument and lets
 * the user confirm it or go back. newInstance stores the Summary under "summaryData".
 * onViewCreated binds the views, wires the listeners, attaches to the presenter and hands it that
 * Summary; the presenter then calls back showLocals and showSummary. A tap on confirm goes through
 * presenter.onDoneClicked back to onFinished, which runs the host's done callback, while the back
 * button runs the retry callback directly. Both callbacks do nothing until the host sets them.
 */
package points.transfer.summary

import app.ui.common.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PointsTransferSummaryBinding
import app.navigation2.Navigator
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.ui2.toDialogType
import app.view.ext.hide
import app.view.ext.setPrefixSuffixText
import app.view.ext.show
import app.view.ext.toCount
import es.pelrevia.rentabilibar.R
import hilt.scope.ApiError
import javax.inject.Inject
import model.Summary

class PointsTransferSummaryFragment : BaseFragment(), PointsTransferSummaryView {

    @Inject lateinit var presenter: PointsTransferSummaryPresenter

    @Inject lateinit var router: Navigator

    @Inject lateinit var modalDialog: DialogHelper

    lateinit var binding: PointsTransferSummaryBinding

    /**
     * Replaced by setOnRetryListener and run by the back button without going through the
     * presenter.
     */
    private var onRetryClick: () -> Unit = {}

    /**
     * Replaced by setOnDoneListener and run only from onFinished.
     */
    private var onDoneClick: () -> Unit = {}

    override fun getLayoutResId(): Int = R.layout.fragment_points_transfer_summary

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding has to exist before setupViews and the presenter callbacks, because both use
        // it.
        binding = PointsTransferSummaryBinding.bind(view)
        setupViews()

        // bindSummary calls back into the view straight away, so the view is attached before it
        // runs.
        presenter.attachView(this)

        // The key must match the one newInstance writes. Without arguments requireArguments
        // throws, and a missing entry makes the !! below throw.
        val summary = requireArguments().getParcelable<Summary>("summaryData")
        presenter.bindSummary(summary!!)
    }

    override fun showData() {
        binding.layoutData.show()
        binding.progressBarLoading.hide()
    }

    /**
     * showData runs first so the content replaces the loader even when the fragment is detached
     * and no dialog can be shown.
     */
    override fun showTransferError() {
        showData()

        val safeActivity = activity ?: return
        modalDialog.showDialog(
            safeActivity,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.points_transfer_errorDialog_message)
        )
    }

    /**
     * The dialog type is derived from the error's count, and the title and text come from the
     * error itself.
     */
    override fun showError(error: ApiError) {
        showData()

        val safeActivity = activity ?: return
        modalDialog.showDialog(
            safeActivity,
            type = toDialogType(error.count),
            title = error.title,
            message = error.description
        )
    }

    /**
     * For example, originPoints 1200, transferPoints 300 and newPoints 1500 fill three rows: "1200
     * PTS.", "+ 300 PTS." and "1500 PTS.", with the numbers formatted by toCount. Only the new
     * total uses the TextSize18 style, for its number, and TextSize16 for its suffix.
     */
    override fun showSummary(name: String, originPoints: Int, transferPoints: Int, newPoints: Int) {
        binding.textDestinationLocalName.text = name

        val textSizeMedium = R.style.TextSize15
        val textSizeBig = R.style.TextSize18
        val textSizeSmall = R.style.TextSize16

        val textColor = R.color.dim_grey

        binding.textCurrentDestinationPoints.setPrefixSuffixText(
            prefixText = originPoints.toCount(),
            prefixFontDimen = textSizeMedium,
            prefixFontPath = "fonts/Pelrevia-Bold.ttf",
            suffixText = " PTS.",
            suffixFontDimen = textSizeMedium,
            suffixFontPath = "fonts/Pelrevia-Regular.ttf",
            textColorRes = textColor
        )

        binding.textTransferredPoints.setPrefixSuffixText(
            prefixText = "+ ${transferPoints.toCount()}",
            prefixFontDimen = textSizeMedium,
            prefixFontPath = "fonts/Pelrevia-Bold.ttf",
            suffixText = " PTS.",
            suffixFontDimen = textSizeMedium,
            suffixFontPath = "fonts/Pelrevia-Regular.ttf",
            textColorRes = textColor
        )

        binding.textNewTotalPoints.setPrefixSuffixText(
            prefixText = newPoints.toCount(),
            prefixFontDimen = textSizeBig,
            prefixFontPath = "fonts/Pelrevia-Bold.ttf",
            suffixText = " PTS.",
            suffixFontDimen = textSizeSmall,
            suffixFontPath = "fonts/Pelrevia-Regular.ttf",
            textColorRes = textColor
        )
    }

    /**
     * Each call installs a new adapter, so the list shown is replaced rather than appended to.
     */
    override fun showLocals(locals: List<Summary.SourceLocalTransfer>) {
        binding.recyclerViewSourceSummary.adapter = SourceSummaryAdapter(locals)
    }

    /**
     * Reached when the presenter relays a tap on the confirm button.
     */
    override fun onFinished() {
        onDoneClick()
    }

    private fun setupViews() {
        binding.buttonBack.setOnClickListener { onRetryClick() }
        binding.buttonConfirmTransfer.setOnClickListener { presenter.onDoneClicked() }

        with(binding.recyclerViewSourceSummary) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val separator = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            // Without the separator drawable the rest of the setup is skipped
            val separatorDrawable = ContextCompat.getDrawable(context, R.drawable.rv_margin_xsmall)
                ?: return
            separator.setDrawable(separatorDrawable)
            addItemDecoration(separator)
        }

        // This runs only if the separator drawable resolved. Each indicator gets its own number:
        // the first two call showFirstStep and the third calls showThirdStep.
        with(binding.stepIndicator1) {
            setup(1)
            showFirstStep()
        }
        with(binding.stepIndicator2) {
            setup(2)
            showFirstStep()
        }
        with(binding.stepIndicator3) {
            setup(3)
            showThirdStep()
        }
    }

    /**
     * Only the last callback set is kept, and taps before this call do nothing.
     */
    fun setOnRetryListener(callback: () -> Unit) {
        onRetryClick = callback
    }

    fun setOnDoneListener(callback: () -> Unit) {
        onDoneClick = callback
    }

    companion object {
        /**
         * The Summary is written under the same key that onViewCreated reads back.
         */
        fun newInstance(summary: model.Summary): PointsTransferSummaryFragment {
            val args = Bundle()
            args.putParcelable("summaryData", summary)

            val fragment = PointsTransferSummaryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
