/*
 * Shows one local passed in the intent and, for the user's own, lets it be edited and saved.
 * onCreate reads the local, pads its schedule to seven days and fills each form section from it.
 * It then attaches the presenter and hands it the local; the presenter fills the local name and
 * the manager block through the LocalDetailView callbacks. Every edit lands on that same
 * LocalModel: schedule lists change in place as slots are added, removed or timed, and readForm
 * copies the fields onto it before presenter.updateLocal. The outcome returns as showUpdateSuccess
 * or showUpdateError, each of which opens a dialog.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileLocalDetailBinding
import app.model4.LocalHourModel
import app.model4.LocalModel
import app.ui2.DialogType
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import hilt.scope.ApiError

/**
 * A local's data sheet: name, address and contact, services, cuisine, opening hours per day, and
 * the request to deactivate it with a reason; an hour is edited by tapping it (a time picker). The
 * manager block comes from the presenter. A local
 * of the user's own (isMyStore) can be edited and saved; any other is shown read-only.
 */
class LocalDetailActivity : LocalDetailActivityBase(), LocalDetailView {

    /**
     * Must be set by the time onCreate calls attachView; reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LocalDetailPresenter

    private lateinit var binding: ProfileLocalDetailBinding
    /**
     * The one model the form is filled from and written back to; its schedule lists are mutated
     * directly by the hour controls.
     */
    private lateinit var local: LocalModel

    /** Index into local.schedule of the day whose hours are listed (0 = Monday). */
    private var selectedDay = 0

    override fun getLayoutResId(): Int = R.layout.activity_profile_local_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileLocalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra an empty LocalModel is used, so the screen opens with blank fields
        // instead of failing.
        local = intent.getParcelableExtra(EXTRA_LOCAL) ?: LocalModel()
        // A schedule always holds the seven days, so a day's hours can be edited in place.
        while (local.schedule.size < DAYS) local.schedule.add(ArrayList())
        setupToolbar()
        showLocalData()
        setupServices()
        setupKitchen()
        setupSchedule()
        setupDeactivation()
        // A missing extra counts as false, so the screen is read-only by default.
        setupButtons(intent.getBooleanExtra(EXTRA_IS_MY_STORE, false))
        // The view is attached before showLocal so that the presenter's callbacks for this local
        // have a view to reach.
        presenter.attachView(this)
        presenter.showLocal(local)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setupToolbar() {
        binding.toolbar.setBackAction { finish() }
        binding.toolbar.setSectionTitleRes(R.string.toolbarTitle_myPremises)
    }

    private fun showLocalData() {
        binding.localDatasInclude.localName.text = local.name
        binding.localDatasInclude.localInfo.text =
            getString(R.string.profile_locals_cif) + ": " + local.cif.orEmpty()
        ViewVisibility.hide(binding.localDatasInclude.editButton)
        binding.tiEditTextLocal.setText(local.name)
        binding.tvLocalAddress.setText(local.formatAddress())
        binding.tiEditTextPhone.setText(local.phone)
        binding.tiEditTextWeb.setText(local.website)
        binding.tiEditTextSocial.setText(local.businessName)
    }

    private fun setupServices() {
        // Comparing with true makes a null flag show as unchecked.
        binding.cbTerrance.isChecked = local.terrace == true
        binding.cbSports.isChecked = local.sportsBroadcast == true
        binding.cbShow.isChecked = local.livePerformances == true
        binding.cbWifi.isChecked = local.wifi == true
        binding.cbDelivery.isChecked = local.delivery == true
        binding.cbTakeaway.isChecked = local.takeAway == true
    }

    private fun setupKitchen() {
        // Each option pairs a label for the spinner (first) with the value compared to and stored
        // in local.cuisine (second).
        val options = cookingOptions(this)
        binding.spinnerKitchen.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options.map { it.first })
        // An unknown or empty cuisine selects the first, empty option.
        binding.spinnerKitchen.setSelection(options.indexOfFirst { it.second == local.cuisine }.coerceAtLeast(0))
    }

    // region Schedule

    private val dayButtons
        get() = listOf(
            binding.rbLunes, binding.rbMartes, binding.rbMiercoles, binding.rbJueves,
            binding.rbViernes, binding.rbSabado, binding.rbDomingo
        )

    private fun setupSchedule() {
        binding.listHours.layoutManager = LinearLayoutManager(this)
        // The button's index is the day index used by local.schedule and selectedDay, so index 0
        // is Monday and index 6 is Sunday.
        dayButtons.forEachIndexed { day, button ->
            button.setOnClickListener { showDay(day) }
        }
        binding.cbCloseDay.setOnClickListener {
            // A closed day keeps no hours; opening it again starts with one empty slot.
            if (binding.cbCloseDay.isChecked) local.schedule[selectedDay].clear()
            else if (local.schedule[selectedDay].isEmpty()) local.schedule[selectedDay].add(LocalHourModel(null, null))
            // The day is redrawn so the list and the closed box match the changed hours.
            showDay(selectedDay)
        }
        binding.btnAddSchedule.setOnClickListener {
            val hours = local.schedule[selectedDay]
            // At MAX_HOURS slots the tap does nothing.
            if (hours.size < HourListAdapter.MAX_HOURS) {
                hours.add(LocalHourModel(null, null))
                showDay(selectedDay)
            }
        }
        // Checking the button in code doesn't fire its click listener, so Monday is shown with an
        // explicit showDay(0).
        dayButtons[0].isChecked = true
        showDay(0)
    }

    /**
     * A new adapter is built on every call, and its callbacks capture this day's list. Because the
     * closed box follows emptiness, removing the only slot leaves the day shown as closed.
     */
    private fun showDay(day: Int) {
        selectedDay = day
        val hours = local.schedule[day]
        binding.cbCloseDay.isChecked = hours.isEmpty()
        binding.listHours.adapter = HourListAdapter.create(
            hours,
            onClickMinus = { hour ->
                hours.remove(hour)
                showDay(day)
            },
            onClickOpening = { hour -> pickTime(hour.openingHour) { hour.openingHour = it; showDay(day) } },
            onClickClosing = { hour -> pickTime(hour.closingHour) { hour.closingHour = it; showDay(day) } }
        )
    }

    /** A time picker starting at [current] ("HH:mm"); the time picked goes to [onPicked] as "HH:mm". */
    private fun pickTime(current: String?, onPicked: (String) -> Unit) {
        // For "09:30" the picker starts at 9 and 30. For null, or text without a number such as
        // "abc", it starts at 0:00. A pick of 7:05 comes back as "07:05", and the last argument
        // selects the 24-hour view.
        val parts = current?.split(":")
        TimePickerDialog(
            this,
            { _, hourOfDay, minute -> onPicked("%02d:%02d".format(hourOfDay, minute)) },
            parts?.getOrNull(0)?.toIntOrNull() ?: 0,
            parts?.getOrNull(1)?.toIntOrNull() ?: 0,
            true
        ).show()
    }

    // endregion

    private fun setupDeactivation() {
        // A null deactivate shows as unchecked.
        binding.cbDisableLocal.isChecked = local.deactivate == true
        updateDeactivationVisibility()
        binding.cbDisableLocal.setOnClickListener { updateDeactivationVisibility() }
    }

    /**
     * The reason block and the reason choices are shown and hidden together, following the
     * checkbox.
     */
    private fun updateDeactivationVisibility() {
        if (binding.cbDisableLocal.isChecked) {
            ViewVisibility.show(binding.layoutDisable)
            ViewVisibility.show(binding.radioGroupReason)
        } else {
            ViewVisibility.hide(binding.layoutDisable)
            ViewVisibility.hide(binding.radioGroupReason)
        }
    }

    private fun setupButtons(isMyStore: Boolean) {
        // On a read-only screen no update listener is set, so presenter.updateLocal is never
        // reached.
        if (!isMyStore) {
            ViewVisibility.hide(binding.btnUpdate)
            ViewVisibility.hide(binding.btnCancel)
            ViewVisibility.hide(binding.btnAddSchedule)
            return
        }
        binding.btnCancel.setOnClickListener { finish() }
        // readForm returns the same local instance, with the form fields copied onto it.
        binding.btnUpdate.setOnClickListener { presenter.updateLocal(readForm()) }
    }

    /** The local as the form now shows it. */
    private fun readForm(): LocalModel = local.apply {
        // Fields with no control here, such as cif and the address, keep their loaded values. The
        // schedule already holds the edits made in place.
        name = binding.tiEditTextLocal.text.toString()
        phone = binding.tiEditTextPhone.text.toString()
        website = binding.tiEditTextWeb.text.toString()
        businessName = binding.tiEditTextSocial.text.toString()
        terrace = binding.cbTerrance.isChecked
        sportsBroadcast = binding.cbSports.isChecked
        livePerformances = binding.cbShow.isChecked
        wifi = binding.cbWifi.isChecked
        delivery = binding.cbDelivery.isChecked
        takeAway = binding.cbTakeaway.isChecked
        // The spinner position indexes the same list the adapter was built from. With nothing
        // selected the position is -1, and getOrNull turns that into a null cuisine.
        cuisine = cookingOptions(this@LocalDetailActivity)
            .getOrNull(binding.spinnerKitchen.selectedItemPosition)?.second
        deactivate = binding.cbDisableLocal.isChecked
        // With no reason checked, checkedRadioButtonId is -1, findViewById returns null, and the
        // reason is null.
        reasonForInactivation = if (binding.cbDisableLocal.isChecked) {
            findViewById<android.widget.RadioButton>(binding.radioGroupReason.checkedRadioButtonId)
                ?.text?.toString()
        } else null
    }

    // region LocalDetailView

    override fun showEmptyState() {
        // Only the manager section is hidden; the local's own data stays on screen.
        ViewVisibility.hide(binding.managerLayout.managerSection)
    }

    override fun showContent() {
        ViewVisibility.show(binding.managerLayout.managerSection)
    }

    override fun setLocalName(name: String?) {
        binding.localDatasInclude.localName.text = name
    }

    override fun setManagerName(name: String?) {
        binding.managerLayout.logistName.text = name
    }

    override fun setManagerEmail(email: String?) {
        binding.managerLayout.logistEmail.text = email
    }

    override fun setManagerPhone(phone: String?) {
        binding.managerLayout.logistPhone.text = phone
    }

    override fun showUpdateSuccess() {
        // The result is set only when the user accepts the dialog, not when the update succeeds.
        modalDialog.showDialog(
            context = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            message = getString(R.string.profile_local_updateSuccess),
            acceptButtonAction = {
                // The locals list reloads when this screen ends with RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    override fun showUpdateError(apiError: ApiError?) {
        modalDialog.showDialog(
            context = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = apiError?.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.dialog_error_default)
        )
    }

    // endregion

    companion object {
        /**
         * The keys are private, so getIntent is the only way to build the extras this screen
         * reads.
         */
        private const val EXTRA_LOCAL = "extra_local_detail"
        private const val EXTRA_IS_MY_STORE = "extra_local_is_my_store"
        /**
         * The number of days onCreate pads local.schedule to, matching the seven day buttons.
         */
        private const val DAYS = 7

        fun getIntent(context: Context, local: LocalModel, isMyStore: Boolean): Intent =
            Intent(context, LocalDetailActivity::class.java)
                .putExtra(EXTRA_LOCAL, local)
                .putExtra(EXTRA_IS_MY_STORE, isMyStore)
    }
}
