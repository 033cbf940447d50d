/*
 * Packs the step's inputs into a Bundle in newInstance, reads them back in onViewCreated, and
 * builds one radio button per destination local plus the points field. The chosen destination id
 * is kept in selectedDestinationId: it starts from the arguments and the radio group then changes
 * it. The continue button is enabled exactly while that id is non-null. Continue checks that the
 * destination is validated and that the amount is in range before handing both to the host
 * activity. Back only runs pendingCallback, which the host has to set through setPendingCallback.
 */
package app.pointstransfer.destination

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import app.model4.UserData
import app.ui.common.BaseFragment
import app.ui2.ChatLauncher
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ResourceIds
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferActivity
import es.pelrevia.rentabilibar.utils.view.StepIndicator
import model.DestinationLocal

/**
 * Second step of a points transfer: the local that receives the points and, with a single source
 * local, how many of its points move. With several sources every point of each one moves, so no
 * amount is asked for. The choice goes back to the host through PointsTransferActivity.transferTo.
 */
class PointsTransferDestinationFragment : BaseFragment() {

    companion object {
        /**
         * The keys must match the ones read in onViewCreated. A null destination or amount means
         * none was chosen before.
         */
        fun newInstance(
            multiLocationTransfer: Boolean,
            destinationLocals: List<DestinationLocal>,
            totalPoints: Int,
            selectedDestinationLocalId: String?,
            selectedPointsToTransfer: Int?,
            userModel: UserData
        ): PointsTransferDestinationFragment {
            return PointsTransferDestinationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("multiLocationTransfer", multiLocationTransfer)
                    // The list is stored as a parcelable array; onViewCreated casts each element
                    // back to DestinationLocal.
                    putParcelableArray("destinationLocals", destinationLocals.toTypedArray())
                    putInt("totalPoints", totalPoints)
                    // A null id is stored as null, so onViewCreated finds no preselected
                    // destination.
                    putString("selectedDestinationLocalId", selectedDestinationLocalId)
                    // The key is written only for a non-null amount, so onViewCreated uses
                    // containsKey to tell "no amount" apart from a stored 0.
                    selectedPointsToTransfer?.let { putInt("selectedPointsToTransfer", it) }
                    putParcelable("userData", userModel)
                }
            }
        }
    }

    private val modalDialog = DialogHelper()

    /** Runs when the user goes back to the source selection; a no-op until the host sets it. */
    private var pendingCallback: () -> Unit = {}

    private var destinationLocals: List<DestinationLocal> = emptyList()
    /**
     * Null means nothing is chosen; it keeps continue disabled and makes onContinueClicked return
     * early.
     */
    private var selectedDestinationId: String? = null
    private var multiLocationTransfer = false
    private var totalPoints = 0
    private lateinit var userData: UserData

    fun setPendingCallback(callback: () -> Unit) {
        pendingCallback = callback
    }

    override fun getLayoutId(): Int = R.layout.fragment_points_transfer_destination

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Throws if the array argument is missing or holds anything but DestinationLocal.
        destinationLocals = args.getParcelableArray("destinationLocals")!!.map { it as DestinationLocal }
        multiLocationTransfer = args.getBoolean("multiLocationTransfer")
        totalPoints = args.getInt("totalPoints")
        selectedDestinationId = args.getString("selectedDestinationLocalId")
        // Throws if the "userData" argument is absent. newInstance always supplies it.
        userData = args.getParcelable("userData")!!

        view.findViewById<StepIndicator>(ResourceIds.stepIndicatorOne)?.let {
            it.setup(1)
            it.showFirstStep()
        }
        view.findViewById<StepIndicator>(ResourceIds.stepIndicatorTwo)?.let {
            it.setup(2)
            it.showThirdStep()
        }
        view.findViewById<StepIndicator>(ResourceIds.stepIndicatorThree)?.let {
            it.setup(3)
            it.showSecondStep()
        }

        showDestinationLocals(view)
        // Passes null when no amount was stored, which leaves the field empty.
        showPoints(view, if (args.containsKey("selectedPointsToTransfer")) args.getInt("selectedPointsToTransfer") else null)

        view.findViewById<Button>(ResourceIds.buttonContinue).setOnClickListener { onContinueClicked() }
        view.findViewById<Button>(ResourceIds.buttonBack).setOnClickListener { pendingCallback() }
        // Runs after the list is built, so a destination restored from the arguments enables
        // continue at once. An id that matches no local also enables it, and continue then does
        // nothing.
        updateContinueButton()
    }

    private fun showDestinationLocals(view: View) {
        val group = view.findViewById<RadioGroup>(ResourceIds.radioGroupDestinationLocals)
        // Clears any buttons already in the group so it ends with exactly one per destination.
        group.removeAllViews()
        destinationLocals.forEach { local ->
            val button = RadioButton(view.context).apply {
                // A unique id per button lets the group keep a single check and lets the listener
                // find the button by checkedId.
                id = View.generateViewId()
                text = local.name
                // The local's id is carried in the tag and read back by the change listener.
                tag = local.id
            }
            group.addView(button)
            // Checked before the listener is attached, so the preselection does not pass through
            // it.
            if (local.id == selectedDestinationId) button.isChecked = true
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            selectedDestinationId = radioGroup.findViewById<RadioButton>(checkedId)?.tag as? String
            updateContinueButton()
        }
    }

    private fun showPoints(view: View, selectedPoints: Int?) {
        val title = view.findViewById<AppCompatTextView>(ResourceIds.textPointsToTransfer)
        val input = view.findViewById<EditText>(ResourceIds.inputPointsToTransfer)
        // With several sources the field is hidden and onContinueClicked ignores it, using
        // totalPoints instead.
        if (multiLocationTransfer) {
            title.text = getString(R.string.points_transfer_destination_allPoints, totalPoints)
            ViewVisibility.hide(input)
        } else {
            title.text = getString(R.string.points_transfer_destination_points, totalPoints)
            ViewVisibility.show(input)
            // Restores the amount entered on an earlier visit.
            selectedPoints?.let { input.setText(it.toString()) }
        }
    }

    private fun updateContinueButton() {
        // The view may already be gone when this runs; nothing changes then.
        view?.findViewById<Button>(ResourceIds.buttonContinue)?.isEnabled = selectedDestinationId != null
    }

    /**
     * An unvalidated destination only offers its validation through the chat. Otherwise the amount
     * must be between 1 and the points available; several sources always move all their points.
     */
    private fun onContinueClicked() {
        // No local has the chosen id: the click does nothing.
        val destination = destinationLocals.firstOrNull { it.id == selectedDestinationId } ?: return
        if (!destination.isValidated) {
            showValidationDialog()
            return
        }
        val points = if (multiLocationTransfer) {
            totalPoints
        } else {
            // Empty or non-numeric text gives null. With totalPoints 500, "abc", "0" and "600" all
            // show the error, while "250" passes and 250 is transferred.
            view?.findViewById<EditText>(ResourceIds.inputPointsToTransfer)?.text?.toString()?.toIntOrNull()
        }
        val errorText = view?.findViewById<AppCompatTextView>(ResourceIds.textPointsError)
        // In the multi-source case a totalPoints of 0 also fails here and shows the error.
        if (points == null || points < 1 || points > totalPoints) {
            errorText?.let(ViewVisibility::show)
            return
        }
        errorText?.let(ViewVisibility::hide)
        // Only a PointsTransferActivity host receives the choice.
        (activity as? PointsTransferActivity)?.transferTo(destination.id, points)
    }

    private fun showValidationDialog() {
        // With no attached activity, no dialog is shown.
        activity?.let { context ->
            val message = getString(R.string.alert_local_validate_text) +
                    "\n\n" +
                    getString(R.string.local_needValidation_text_without_bullets_modal)
            modalDialog.showInfoDialog(
                act = context,
                type = DialogType.SECURITY,
                title = getString(R.string.alert_local_validate_title),
                description = message,
                btnTextAccept = getString(R.string.chatbot_alert_validate),
                btnTextCancel = getString(R.string.chatbot_alert_close),
                onclickAccess = { ChatLauncher.showChat(context, userData) }
            )
        }
    }
}
