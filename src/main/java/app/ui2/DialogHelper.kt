/*
 * Builds and shows the app's dialogs on an Activity: role choice, PIN entry, version notices,
 * generic info modals, timed toasts, a roulette loading modal, a promos-or-gifts choice, purchase
 * filters by year, format and month range, kit selection and plan requests. Most methods inflate a
 * view binding into a new non-cancelable Dialog, show only the parts whose arguments are non-null,
 * wire the buttons to caller callbacks and then show the dialog. Five fields keep the latest
 * modal, info, toast, kit and plans dialogs so that later dismiss calls can reach them, and each
 * new show replaces its field. The shared modal is built by showModalLayout and shown through
 * showModal, and both go through runOnModal, which skips finishing activities and reports
 * exceptions. The filter dialogs keep their choices in Ref holders that chip and spinner callbacks
 * update and that the accept button reads.
 */
package app.ui2

import app.common.isSameDay
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.ModalChangeUserRoleBinding
import app.binding.ModalGenericBinding
import app.binding.ModalKitInfoBinding
import app.binding.ModalUpdateVersionBinding
import app.binding.MyPurchasesFilterDateBinding
import app.binding.MyPurchasesFilterYearsBinding
import app.binding.PincodeDialogBinding
import app.binding.SolutionPlanBinding
import app.binding.ToastGenericBinding
import app.common.AnalyticsTracker
import app.common.LocaleProvider
import app.model4.ConfigModel
import app.model4.DateRange
import app.model4.FilterChipView
import app.model4.PromoModel
import promo.ui.KitsPagerAdapter
import solutions.PlansSpinnerAdapter
import app.model4.SearchFilters
import app.model5.ServiceModel
import app.model5.SolutionModel
import app.profile.UserProfileModel
import app.ui.common.BaseActivity
import app.view.ext.CalendarUtils
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import com.airbnb.lottie.LottieAnimationView
import dialog.DialogListener
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import g.StringUtils
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Each call ties its dialog to the Activity or Context passed in; the helper itself keeps only
 * references to the most recent dialogs.
 */
class DialogHelper {
    /**
     * Shared modal built by showModalLayout. runOnModal, showModal and dismissModalIfShowing act
     * on whatever this holds, and showRouletteLoading and showPromosOrGifts each replace it.
     */
    private var modalDialog: Dialog? = null
    /**
     * Latest dialog from showInfoDialog. A new call replaces the reference, so dismissInfoDialog
     * only reaches the newest one.
     */
    private var infoDialog: Dialog? = null
    /**
     * Latest toast. Its close button and the delayed auto-dismiss read this field when they run,
     * so they act on the toast that is current at that moment.
     */
    private var toastDialog: Dialog? = null
    /**
     * Latest kit selector. Its buttons cancel through this field rather than through a captured
     * local.
     */
    private var kitDialog: Dialog? = null
    /**
     * Latest plans dialog. Its continue button leaves it open, so callers close it with
     * cancelPlansDialog.
     */
    private var plansDialog: Dialog? = null

    /**
     * Rebuilds the format chips of the year filter from scratch and checks the chip whose name
     * equals selectedFormat. A tap stores that name in newFormatSelected and rebuilds every chip
     * with it, so only chips with that name show as checked. The caller reads the Ref when the
     * user accepts.
     */
    private fun addFormatButtons(
        binding: MyPurchasesFilterYearsBinding,
        formats: List<SearchFilters.FormatModel>,
        context: Activity,
        newFormatSelected: Ref.ObjectRef<String>,
        selectedFormat: String? = "Todos"
    ) {
        binding.formatSelector.removeAllViews()
        // "Todos" always goes last
        val sortedFormats = formats.sortedWith { o1: SearchFilters.FormatModel, o2: SearchFilters.FormatModel ->
            compareValues(
                o1.name == "Todos",
                o2.name == "Todos"
            )
        }

        sortedFormats.forEach { format ->
            val formatSelector = FilterChipView(
                context,
                text = format.name,
                onClickChip = {
                    newFormatSelected.element = format.name
                    addFormatButtons(binding, formats, context, newFormatSelected, newFormatSelected.element)
                },
                checked = selectedFormat == format.name
            )
            binding.formatSelector.addView(formatSelector)
        }
    }

    /**
     * Rebuilds the year chips and checks the one equal to newYearSelected. A tap writes the year
     * into the Ref and rebuilds the group, which moves the checked state. Nothing is reported
     * until the dialog's accept button reads the Ref.
     */
    private fun addYearButtons(
        binding: MyPurchasesFilterYearsBinding,
        yearOptions: List<Int>,
        context: Activity,
        newYearSelected: Ref.IntRef
        )
    {
        binding.yearGroup.removeAllViews()
        yearOptions.forEach { yearOption ->
            val yearSelector = FilterChipView(
                context,
                text = yearOption.toString(),
                onClickChip = {
                    newYearSelected.element = yearOption
                    addYearButtons(binding, yearOptions, context, newYearSelected)
                },
                checked = newYearSelected.element == yearOption
            )
            binding.yearGroup.addView(yearSelector)
        }
    }

    /**
     * Rebuilds the five quick-range chips: the last 1, 3, 6 and 12 months, plus a custom range.
     * selectedQuickOption picks the checked chip, and any value other than 1, 3, 6 or 12, such as
     * 0, checks the custom chip. Each tap rebuilds the group with its own value, so the checked
     * chip follows the tap.
     */
    private fun addQuickDateButtons(
        binding: MyPurchasesFilterDateBinding,
        context: Activity,
        onDateSelected: (Int) -> Unit,
        newFromMonthPosition: Ref.IntRef,
        newUntilMonthPosition: Ref.IntRef,
        selectedQuickOption: Int
    ) {
        binding.quickOptsGroup.removeAllViews()
        // Preset chips hide the month spinners with INVISIBLE, which keeps their space. They pass
        // the month count to onDateSelected, which in showDateRangeDialog moves both spinners to
        // that range.
        binding.quickOptsGroup.addView(
            FilterChipView(
                context,
                text = context.getString(R.string.myPurchases_filterDate_lastMonth),
                onClickChip = {
                    binding.selectorLayout.visibility = android.view.View.INVISIBLE
                    onDateSelected(1)
                    addQuickDateButtons(binding, context, onDateSelected, newFromMonthPosition, newUntilMonthPosition, 1)
                },
                checked = selectedQuickOption == 1
            )
        )
        binding.quickOptsGroup.addView(
            FilterChipView(
                context,
                text = context.getString(R.string.myPurchases_filterDate_threeMonths),
                onClickChip = {
                    binding.selectorLayout.visibility = android.view.View.INVISIBLE
                    onDateSelected(3)
                    addQuickDateButtons(binding, context, onDateSelected, newFromMonthPosition, newUntilMonthPosition, 3)
                },
                checked = selectedQuickOption == 3
            )
        )
        binding.quickOptsGroup.addView(
            FilterChipView(
                context,
                text = context.getString(R.string.myPurchases_filterDate_sixMonths),
                onClickChip = {
                    binding.selectorLayout.visibility = android.view.View.INVISIBLE
                    onDateSelected(6)
                    addQuickDateButtons(binding, context, onDateSelected, newFromMonthPosition, newUntilMonthPosition, 6)
                },
                checked = selectedQuickOption == 6
            )
        )
        binding.quickOptsGroup.addView(
            FilterChipView(
                context,
                text = context.getString(R.string.myPurchases_filterDate_twelveMonths),
                onClickChip = {
                    binding.selectorLayout.visibility = android.view.View.INVISIBLE
                    onDateSelected(12)
                    addQuickDateButtons(binding, context, onDateSelected, newFromMonthPosition, newUntilMonthPosition, 12)
                },
                checked = selectedQuickOption == 12
            )
        )
        // The custom chip shows the spinners and puts them back at newFromMonthPosition and
        // newUntilMonthPosition. showDateRangeDialog fills these Refs with the positions that
        // match its default dates, and the spinner listeners never update them, so custom returns
        // to those defaults. The chip then rebuilds the group with 0, which checks itself.
        binding.quickOptsGroup.addView(
            FilterChipView(
                context,
                text = context.getString(R.string.myPurchases_filterDate_custom),
                onClickChip = {
                    ViewVisibility.show(binding.selectorLayout)
                    binding.fromSpinner.setSelection(newFromMonthPosition.element)
                    binding.untilSpinner.setSelection(newUntilMonthPosition.element)
                    addQuickDateButtons(binding, context, onDateSelected, newFromMonthPosition, newUntilMonthPosition, 0)
                },
                checked = selectedQuickOption != 1 && selectedQuickOption != 3 && selectedQuickOption != 6 && selectedQuickOption != 12
            )
        )
    }

    private fun addFormatOptionButtons(
        binding: MyPurchasesFilterDateBinding,
        formats: List<SearchFilters.FormatModel>,
        context: Activity,
        newFormatSelected: Ref.ObjectRef<String>,
        selectedFormat: String? = "Todos"
    ) {
        binding.formatSelector.removeAllViews()
        formats.forEach { format ->
            val formatSelector = FilterChipView(
                context,
                text = format.name,
                onClickChip = {
                    newFormatSelected.element = format.name
                    addFormatOptionButtons(binding, formats, context, newFormatSelected, newFormatSelected.element)
                },
                checked = selectedFormat == format.name
            )
            binding.formatSelector.addView(formatSelector)
        }
    }

    /**
     * Lets the user set a role for currentUser through three buttons. Each button sends the code
     * 1, 0 or 2, plus the user's name, to clickListener and then dismisses the dialog. Back cannot
     * cancel the dialog; only the close button cancels it, and it runs no callback.
     */
    fun showRoleSelection(act: Activity, currentUser: UserProfileModel, clickListener:(userRole:Int, userName:String) -> Unit) {
        val dialog = Dialog(act, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val binding = ModalChangeUserRoleBinding.inflate(LayoutInflater.from(act))
        dialog.setContentView(binding.root)

        val usrName = currentUser.name.orEmpty()
        // The email is shortened with an ellipsis to fit 600 pixels, measured with the title's
        // paint, so a long address does not widen the title.
        val usrEmail = TextUtils.ellipsize(currentUser.email, binding.tvTitle.paint,600f, TextUtils.TruncateAt.END )
        // Built as HTML so that the name and email render bold, each on its own line, under the
        // prompt.
        val message = "${"Selecciona el rol que deseas aplicar a<br><b>"}${usrName}</b><br><b>(${usrEmail})</b>"
        binding.tvTitle.text = HtmlFormatter.toSpannedHtml(message)
        binding.btnClose.setOnClickListener {
            dialog.cancel()
        }

        // Highlights the button of the current role code with a background colour and text colour.
        // Any other code leaves all three buttons unstyled.
        when (currentUser.role) {
            1 -> {
                binding.btnAdmin.setBackgroundColor(ContextCompat.getColor(act, R.color.whiteSmoke))
                binding.tvAdminTitle.setTextColor(ContextCompat.getColor(act, R.color.pelreviaTextOne))
                binding.tvAdminDescription.setTextColor(ContextCompat.getColor(act, R.color.pelreviaTextOne))
            }
            0 -> {
                binding.btnUser.setBackgroundColor(ContextCompat.getColor(act, R.color.whiteSmoke))
                binding.tvUserTitle.setTextColor(ContextCompat.getColor(act, R.color.pelreviaTextOne))
                binding.tvUserDescription.setTextColor(ContextCompat.getColor(act, R.color.pelreviaTextOne))
            }
            2 -> {
                binding.btnDissability.setBackgroundColor(ContextCompat.getColor(act, R.color.whiteSmoke))
                binding.tvDissabilityTitle.setTextColor(ContextCompat.getColor(act, R.color.pelreviaTextOne))
                binding.tvDissabilityDescription.setTextColor(ContextCompat.getColor(act, R.color.pelreviaTextOne))
            }
        }

        binding.btnAdmin.setOnClickListener {
            clickListener(1, usrName)
            dialog.dismiss()
        }
        binding.btnUser.setOnClickListener {
            clickListener(0, usrName)
            dialog.dismiss()
        }
        binding.btnDissability.setOnClickListener {
            clickListener(2, usrName)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Cancels the latest plans dialog only if it is showing. When no plans dialog has been
     * created, it does nothing.
     */
    fun cancelPlansDialog() {
        if (plansDialog != null && plansDialog?.isShowing == true) plansDialog?.cancel()
    }

    /**
     * Routes to one of two presentations. With isInfoModal true, it forwards everything to
     * showInfoDialog with an uncentred title. Otherwise it shows a toast using only type, title,
     * description, isHtml and onToastDismissed, and ignores the other arguments. onToastDismissed
     * only reaches the toast path.
     */
    fun showAccessModal(
        act: Activity,
        shouldShowIcon: Boolean = true,
        isInfoModal: Boolean? = false,
        imageLoader: ImageLoader? = null,
        type: DialogType,
        title: String?,
        subtitle: String? = null,
        description: String? = null,
        isHtml: Boolean = false,
        bulletsText: List<String>? = null,
        qrCode: String? = null,
        image: String? = null,
        imageRes: Int? = null,
        footer: String? = null,
        iconSection1Res: Int? = null,
        textSection1: String? = null,
        iconSection2Res: Int? = null,
        textSection2: String? = null,
        iconSection3Res: Int? = null,
        textSection3: String? = null,
        btnTextAccept: String? = null,
        btnTextCancel: String? = null,
        onclickAccess: (() -> Unit) = {},
        onclickCancel: (() -> Unit) = {},
        onToastDismissed: (() -> Unit)? = null
    ) {
        if (isInfoModal!!) {
            showInfoDialog(
                act,
                shouldShowIcon,
                imageLoader,
                type,
                title,
                false,
                subtitle,
                description,
                isHtml,
                bulletsText,
                qrCode,
                image,
                imageRes,
                footer,
                iconSection1Res,
                textSection1,
                iconSection2Res,
                textSection2,
                iconSection3Res,
                textSection3,
                btnTextAccept,
                btnTextCancel,
                onclickAccess,
                onclickCancel
            )
        } else {
            showToast(act, type, title, description, isHtml, onToastDismissed)
        }
    }

    /**
     * Builds the shared modal from the roulette layout, cancelable by back, and fills in the
     * title, the background image and a Lottie animation loaded from imageAnimation. Views are
     * looked up with safe casts, so a missing view is skipped. onAnimationRepeated fires on every
     * loop of the animation, so the caller can react once per cycle. The modal stays until back or
     * dismissModalIfShowing cancels it.
     */
    fun showRouletteLoading(activity: Activity, imageLoader: ImageLoader, title: String?, titleColor: String?,
                            imageBackground: String?, imageAnimation: String?, onAnimationRepeated: () -> Unit){
        showModalLayout(activity, R.layout.dialog_roulette_loading, true)

        val tvTitle = modalDialog?.findViewById<View>(R.id.tvRouletteTitle) as? TextView
        tvTitle?.text = title
        // The colour is applied only when titleColor is given, parsed by Color.parseColor. The
        // title view is hidden when title is null.
        titleColor?.apply{ tvTitle?.setTextColor(Color.parseColor(this)) }
        if (tvTitle != null) ViewVisibility.setVisible(tvTitle, title != null)

        val ivBackground = modalDialog?.findViewById<View>(R.id.imageBackgroundRoulette) as? ImageView
        ivBackground?.apply { imageLoader.load(this, imageBackground, 150)
        }

        val animationView = modalDialog?.findViewById<View>(R.id.lottiAnimation) as? LottieAnimationView
        animationView?.let {
            it.setAnimationFromUrl(imageAnimation)
            it.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    onAnimationRepeated()
                }
            })
        }

    // showModalLayout only configures the dialog; this call is what shows it, through runOnModal.
    showModal(activity)
    }

    /**
     * Shows a version notice that back cannot dismiss: an icon from the message kind, an optional
     * image, title and message, and one accept button. The button closes the dialog. It then hands
     * the link to dialogListener.openMarketLink, or hands the message id to openMessage when the
     * link is null or empty.
     */
    fun showVersionMessage(activity: Activity, versionMessage: ConfigModel.VersionMessageModel, dialogListener: DialogListener) {
        val dialog = Dialog(activity, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val updateVersionInflate = ModalUpdateVersionBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(updateVersionInflate.root)

        // Show icon set by error type
        updateVersionInflate.iconAlert.apply {
            // kind goes through ErrorTypeMapper to a DialogType, and the icon view is made visible
            // for every type.
            val errorType = ErrorTypeMapper.toDialogType(versionMessage.kind)
            ViewVisibility.show(updateVersionInflate.iconAlert)
            setImageResource(when (errorType) {
                DialogType.ERROR -> R.drawable.ic_toast_error
                DialogType.SUCCESS -> R.drawable.ic_toast_success
                DialogType.INFO -> R.drawable.ic_toast_info
                DialogType.WARNING -> R.drawable.ic_toast_warning
                DialogType.SECURITY -> R.drawable.ic_security
            })
        }

        // Show image if URL
        versionMessage.image?.let { imgUrl ->
            ViewVisibility.show(updateVersionInflate.image)
            // Glide loads the URL with the Activity as its lifecycle owner.
            Glide.with(activity).load(imgUrl).into(updateVersionInflate.image)
        }

        // Show title
        versionMessage.title?.let {
            ViewVisibility.show(updateVersionInflate.titleAlert)
            updateVersionInflate.titleAlert.text = it
        }

        // Show message
        versionMessage.message?.let {
            ViewVisibility.show(updateVersionInflate.messageAlert)
            updateVersionInflate.messageAlert.text = it
        }

        // Set up the button from every entry with text
        versionMessage.buttons?.forEach { button ->
            button.text?.let { btnText ->
                if (btnText.isNotEmpty()) {
                    updateVersionInflate.btnAccept.text = button.text
                    // Open the link, or report the message when there is none
                    updateVersionInflate.btnAccept.setOnClickListener {
                        dialog.dismiss()
                        if (button.link.isNullOrEmpty())
                            dialogListener.openMessage(versionMessage.id.orEmpty())
                        else
                            dialogListener.openMarketLink(button.link.orEmpty())
                    }
                    // return@forEach only ends this entry's lambda and acts like continue. Later
                    // entries with text overwrite the button's text and listener, so the last
                    // entry with non-empty text decides both.
                    return@forEach
                }
            }
        }
        dialog.show()
    }

    /**
     * Cancels the shared modal only when it exists, is showing, and the context is not a finishing
     * Activity. Cancelling runs any cancel listener, such as the one showPromosOrGifts sets to
     * report that nothing was chosen.
     */
    fun dismissModalIfShowing(context: Context) {
        runOnModal(context, true) {
            it.cancel()
        }
    }

    /**
     * Cancels the latest info dialog if it is showing. Older info dialogs whose references were
     * replaced are not reached.
     */
    fun dismissInfoDialog() {
        if (infoDialog != null && infoDialog?.isShowing == true) infoDialog?.cancel()
    }

    /**
     * Dismisses the toast if it is showing. This runs its dismiss listener, and through it the
     * onToastDismissed callback passed to showToast.
     */
    fun dismissToast() {
        if (toastDialog != null && toastDialog?.isShowing == true) toastDialog?.dismiss()
    }

    /** Closes whatever this helper shows: the modal, the info dialog and the toast. */
    fun dismissAll(context: Context) {
        dismissModalIfShowing(context)
        dismissInfoDialog()
        dismissToast()
    }

    /**
     * Shows the shared modal when one exists and the Activity is not finishing. The modal does not
     * need to be hidden first.
     */
    fun showModal(context: Context) {
        runOnModal(context, false) {
            it.show()
        }
    }

    /**
     * Runs l on the shared modal only when three guards pass: the modal must exist, it must be
     * showing when ifIsShowing is true, and an Activity context must not be finishing. Any other
     * Context type passes the last guard. The field is copied into a local so the null check holds
     * for the whole call. Any exception from l is logged to Logcat and recorded in Crashlytics
     * instead of reaching the caller. Both catch branches do the same thing.
     */
    private fun runOnModal(context: Context, ifIsShowing: Boolean, l: (Dialog) -> Unit) {
        val modalDialog = modalDialog
        if (modalDialog != null && (!ifIsShowing || modalDialog.isShowing) && (context !is Activity || !context.isFinishing)) {
            try {
                l(modalDialog)
            } catch (e: IllegalArgumentException) {
                Log.e("ModalDialog", e.message, e)
                with(FirebaseCrashlytics.getInstance()) {
                    log("ModalDialog: safe exception")
                    recordException(e)
                }
            } catch (e: Throwable) {
                Log.e("ModalDialog", e.message, e)
                with(FirebaseCrashlytics.getInstance()) {
                    log("ModalDialog: safe exception")
                    recordException(e)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable PIN dialog. The title, description, points, input and both buttons
     * appear only when their arguments are given. Accept passes the typed text when showInput is
     * true and null otherwise. Both buttons run their callback before cancelling.
     */
    fun showPinModal(
        act: Activity,
        title: String? = null,
        points: String? = null,
        showInput: Boolean = false,
        description: String? = null,
        btnTextAccept: String? = null,
        btnTextCancel: String? = null,
        onclickAccess: (String?) -> Unit = {},
        onclickCancel: () -> Unit = {}
    ) {
        val dialog = Dialog(act, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val dialogPIN = PincodeDialogBinding.inflate(act.layoutInflater)
        dialog.setContentView(dialogPIN.root)

        // Text options
        title?.let {
            ViewVisibility.show(dialogPIN.title)
            dialogPIN.title.text = it
        }
        description?.let {
            ViewVisibility.show(dialogPIN.description)
            dialogPIN.description.text = it
        }
        points?.let {
            ViewVisibility.show(dialogPIN.pointsSection)
            dialogPIN.pointsText.text = it
        }

        // Input
        if (showInput) {
            ViewVisibility.show(dialogPIN.pincodeInput)
            // While the input is shown, both buttons are enabled only when it holds text, so
            // clearing the field disables cancel too. The starting enabled state comes from the
            // layout.
            dialogPIN.pincodeInput.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val isEnabled = !dialogPIN.pincodeInput.text.isNullOrEmpty()
                    dialogPIN.btnAccess.isEnabled = isEnabled
                    dialogPIN.btnCancel.isEnabled = isEnabled
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }

        // Buttons
        btnTextAccept?.let {
            ViewVisibility.show(dialogPIN.btnAccess)
            dialogPIN.btnAccess.isAllCaps = false
            dialogPIN.btnAccess.text = it
        }
        btnTextCancel?.let {
            ViewVisibility.show(dialogPIN.btnCancel)
            dialogPIN.btnCancel.isAllCaps = false
            dialogPIN.btnCancel.text = it
        }

        // Listeners
        dialogPIN.btnAccess.setOnClickListener {
            onclickAccess(if (showInput) dialogPIN.pincodeInput.text.toString() else null)
            dialog.cancel()
        }
        dialogPIN.btnCancel.setOnClickListener {
            onclickCancel()
            dialog.cancel()
        }

        dialog.show()
    }

    /**
     * A plain message in the info dialog: icon by type, title, message and one accept button
     * ("Entendido" unless told otherwise) that runs acceptButtonAction and closes it.
     */
    fun showDialog(
        context: Activity,
        type: DialogType,
        title: String?,
        message: String?,
        acceptButtonText: String? = context.getString(R.string.common_understood),
        acceptButtonAction: () -> Unit = {}
    ) {
        showInfoDialog(
            context,
            type = type,
            title = title,
            description = message,
            btnTextAccept = acceptButtonText,
            onclickAccess = acceptButtonAction
        )
    }

    /**
     * Builds the generic modal and stores it as infoDialog. Each optional part is shown only when
     * its argument is non-null, so a call with just type and title shows the icon and title. The
     * icon follows type and is hidden when shouldShowIcon is false. The page view is logged with
     * the title and description before anything is drawn. Back does not close the dialog; only the
     * two buttons do, after running their callbacks.
     */
    fun showInfoDialog(
        act: Activity,
        shouldShowIcon: Boolean = true,
        imageLoader: ImageLoader? = null,
        type: DialogType,
        title: String?,
        isTitleCentered: Boolean = false,
        subtitle: String? = null,
        description: String? = null,
        isHtml: Boolean = false,
        bulletsText: List<String>? = null,
        qrCode: String? = null,
        image: String? = null,
        imageRes: Int? = null,
        footer: String? = null,
        iconSection1Res: Int? = null,
        textSection1: String? = null,
        iconSection2Res: Int? = null,
        textSection2: String? = null,
        iconSection3Res: Int? = null,
        textSection3: String? = null,
        btnTextAccept: String? = null,
        btnTextCancel: String? = null,
        onclickAccess: (() -> Unit) = {},
        onclickCancel: (() -> Unit) = {}
    ) {
        infoDialog = Dialog(act, R.style.DialogSlideAnim)
        infoDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        infoDialog?.setCancelable(false)

        val modalGenericLayout = ModalGenericBinding.inflate(act.layoutInflater)
        infoDialog?.setContentView(modalGenericLayout.root)

        AnalyticsTracker.logPageView(act, title, description)

        // Show icon set by error type
        modalGenericLayout.icon.setImageResource(when(type){
            DialogType.ERROR -> R.drawable.ic_toast_error
            DialogType.SUCCESS -> R.drawable.ic_toast_success
            DialogType.INFO -> R.drawable.ic_toast_info
            DialogType.WARNING -> R.drawable.ic_toast_warning
            DialogType.SECURITY -> R.drawable.ic_security
        })
        modalGenericLayout.icon.visibility= if (shouldShowIcon) View.VISIBLE else View.GONE

        // Show title
        title?.let{
            ViewVisibility.show(modalGenericLayout.title)
            modalGenericLayout.title.text = title
            if (isTitleCentered) modalGenericLayout.title.gravity = Gravity.CENTER
        }

        // Show subtitle
        subtitle?.let{
            ViewVisibility.show(modalGenericLayout.subtitle)
            modalGenericLayout.subtitle.text = subtitle
        }

        // Show section 1 text
        textSection1?.let{
            // The shared icons row appears as soon as any of the three section texts is given.
            // Each section's icon falls back to the launcher icon when no resource is passed.
            ViewVisibility.show(modalGenericLayout.iconsLayout)
            ViewVisibility.show(modalGenericLayout.sectionIcon1)
            modalGenericLayout.text1.text = textSection1
            modalGenericLayout.icon1.setImageResource(iconSection1Res ?: R.mipmap.ic_launcher)
        }

        // Show section 2 text
        textSection2?.let{
            ViewVisibility.show(modalGenericLayout.iconsLayout)
            ViewVisibility.show(modalGenericLayout.sectionIcon2)
            modalGenericLayout.text2.text = textSection2
            modalGenericLayout.icon2.setImageResource(iconSection2Res ?: R.mipmap.ic_launcher)
        }

        // Show section 3 text
        textSection3?.let{
            ViewVisibility.show(modalGenericLayout.iconsLayout)
            ViewVisibility.show(modalGenericLayout.sectionIcon3)
            modalGenericLayout.text3.text = textSection3
            modalGenericLayout.icon3.setImageResource(iconSection3Res ?: R.mipmap.ic_launcher)
        }

        // Show message
        description?.let{
            ViewVisibility.show(modalGenericLayout.message)
            // With isHtml, the text goes through HtmlFormatter.toHtmlWithBreaks. This is a
            // different helper from the toSpannedHtml that showToast and showKitSelector use.
            modalGenericLayout.message.text = if (isHtml)
                HtmlFormatter.toHtmlWithBreaks(description)
            else
                description
        }

        // Pass bullets text to list if needed
        bulletsText?.let {
            ViewVisibility.show(modalGenericLayout.bullets)
            val stringBuilder = StringBuilder()
            // Each entry gets a bullet prefix, with a blank line between entries but not after the
            // last one: ["a", "b"] gives "• a\n\n• b". An empty list still shows the bullets view,
            // with no text in it.
            bulletsText.forEachIndexed { index, text ->
                stringBuilder.append("\u2022 ").append(text)
                if (index < bulletsText.size -1) stringBuilder.append("\n\n")
            }
            modalGenericLayout.bullets.text =  stringBuilder.toString()
            modalGenericLayout.bullets.textSize = 14f
        }

        // Load image from URL
        if (imageLoader != null && image != null) {
            ViewVisibility.show(modalGenericLayout.image)
            imageLoader.load(modalGenericLayout.image, image, 50)
        }

        // Set bitmap QR if needed
        qrCode?.apply {
            ViewVisibility.show(modalGenericLayout.qrImage)
            // ZXing encodes the text into a 1000 by 1000 bit matrix. The matrix is copied pixel by
            // pixel into an RGB_565 bitmap, with set bits black and the rest white. That is a
            // million setPixel calls on the calling thread.
            val matrix = QRCodeWriter()
                .encode(this, BarcodeFormat.QR_CODE, 1000, 1000)
            val width = matrix.width
            val height = matrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    bmp.setPixel(i, j, if (matrix.get(i, j)) Color.BLACK else Color.WHITE)
                }
            }
            modalGenericLayout.qrImage.setImageBitmap(bmp)
        }

        // Show image from resources
        imageRes?.let {
            // imageRes uses the same view as the URL image, so passing both puts two sources on
            // one view.
            ViewVisibility.show(modalGenericLayout.image)
            modalGenericLayout.image.setImageResource(imageRes)
        }

        // Show additional footer text if needed
        footer?.let {
            ViewVisibility.show(modalGenericLayout.footer)
            modalGenericLayout.footer.text = footer
        }

        // Show buttons
        btnTextAccept?.let {
            ViewVisibility.show(modalGenericLayout.btnAccess)
            modalGenericLayout.btnAccess.isAllCaps = false
            modalGenericLayout.btnAccess.text = it
        }
        btnTextCancel?.let {
            ViewVisibility.show(modalGenericLayout.btnCancel)
            modalGenericLayout.btnCancel.isAllCaps = false
            modalGenericLayout.btnCancel.text = it
        }

        // Set buttons on click listener
        val dialog = infoDialog
        // The buttons close the local dialog captured above, not the field. Each button therefore
        // closes its own dialog, even after a later showInfoDialog call replaces infoDialog.
        modalGenericLayout.btnAccess.setOnClickListener {
            // The callback runs before this dialog is cancelled; a dialog the callback opens stays.
            onclickAccess()
            dialog?.cancel()
        }
        modalGenericLayout.btnCancel.setOnClickListener {
            onclickCancel()
            dialog?.cancel()
        }

        // Show
        infoDialog?.show()
    }

    /**
     * Shows a coloured, non-cancelable toast-style dialog with an icon, title and message. It
     * closes after 2 seconds when onToastDismissed is given and after 4 seconds when it is not, or
     * earlier through its close button. Every way of closing goes through dismiss, so
     * onToastDismissed runs when the dialog goes away. The event is logged with the title and
     * message first.
     */
    fun showToast(
        act: Activity,
        type: DialogType,
        title: String?,
        msg: String?,
        isHtml: Boolean = false,
        onToastDismissed: (() -> Unit)? = null
    ) {
        AnalyticsTracker.logCustomEvent(act, title, msg)
        toastDialog = Dialog(act, R.style.DialogSlideAnim)
        toastDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        toastDialog?.setCancelable(false)
        toastDialog?.setOnDismissListener { onToastDismissed?.invoke() }

        val toastGenericBinding = ToastGenericBinding.inflate(act.layoutInflater)
        toastDialog?.setContentView(toastGenericBinding.root)

        toastGenericBinding.title.text = title
        // With isHtml, the message is rendered through HtmlFormatter.toSpannedHtml. A null message
        // stays null in either case.
        toastGenericBinding.message.text = if (isHtml) msg?.let { HtmlFormatter.toSpannedHtml(it) } else msg
        toastGenericBinding.icon.setImageResource(when(type){
            DialogType.ERROR -> R.drawable.ic_toast_error
            DialogType.SUCCESS -> R.drawable.ic_toast_success
            DialogType.INFO -> R.drawable.ic_toast_info
            DialogType.WARNING -> R.drawable.ic_toast_warning
            DialogType.SECURITY -> R.drawable.ic_security
        })
        // ERROR and SECURITY share the red background but keep different icons.
        toastGenericBinding.background.setBackgroundResource(when(type){
            DialogType.ERROR, DialogType.SECURITY -> R.color.toast_red
            DialogType.SUCCESS -> R.color.toast_green
            DialogType.INFO -> R.color.toast_blue
            DialogType.WARNING -> R.color.toast_yellow
        })

        toastGenericBinding.closeButton.setOnClickListener {
            if (toastDialog != null && toastDialog?.isShowing == true) toastDialog?.dismiss()
        }

        // Show
        toastDialog?.show()
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, normally the main thread. The check reads toastDialog when the delay ends, so
        // it acts on whichever toast the field holds at that moment.
        Handler().postDelayed(
            {
                if (toastDialog != null && toastDialog?.isShowing == true) toastDialog?.dismiss()
            }, if (onToastDismissed != null) 2000L else 4000L
        )
    }

    /**
     * Replaces any showing modal with a choice between gifts and promotions. Tapping a card or the
     * background dismisses the modal and runs the matching callback. Back cancels it, which runs
     * onNothingSelected. dismiss() does not fire the cancel listener, so each path runs exactly
     * one callback.
     */
    fun showPromosOrGifts(
        activity: Activity,
        onPromosClicked: () -> Unit,
        onGiftsClicked: () -> Unit,
        onNothingSelected: () -> Unit
    ) {
        // The old modal is closed only while the Activity is alive, before showModalLayout
        // replaces the field.
        if (!activity.isFinishing && !activity.isDestroyed) {
            dismissModalIfShowing(activity)
        }
        showModalLayout(activity, R.layout.dialog_home_promos_or_gifts, true, backgroundColor = R.color.dialogBackgroundV2)

        modalDialog?.apply {
            findViewById<CardView>(R.id.cardViewGifts)?.setOnClickListener {
                dismiss()
                onGiftsClicked()
            }
            findViewById<CardView>(R.id.cardViewPromotions)?.setOnClickListener {
                dismiss()
                onPromosClicked()
            }
            findViewById<View>(R.id.layoutBackground)?.setOnClickListener {
                dismiss()
                onNothingSelected()
            }
            setOnCancelListener {
                onNothingSelected()
            }

            // Inside apply, this resolves to the helper's showModal, because Dialog has no method
            // of that name, so the dialog is shown through the guarded path.
            showModal(activity)
        }
    }

    /**
     * Shows the purchases filter by year and format. The choices live in Refs that the chips
     * update. Accept reports the year through onDateSelected unless it is 0, reports the format
     * found by name through onFormatSelected when one is held, and then cancels. Back only
     * cancels.
     */
    fun showFilterDialog(
        act: Activity,
        title: String?,
        years: List<Int>,
        selectedYear: Int,
        selectedFormatPosition: Int?,
        formats: List<SearchFilters.FormatModel>,
        onFormatSelected: (format: SearchFilters.FormatModel?) -> Unit,
        onDateSelected: (month: Int) -> Unit
    ) {
        val dialog = Dialog(act, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val dialogBinding = MyPurchasesFilterYearsBinding.inflate(act.layoutInflater)
        dialog.setContentView(dialogBinding.root)

        val newYearSelected = Ref.IntRef().apply { element = selectedYear }
        val newFormatSelected = Ref.ObjectRef<String>()
        newFormatSelected.element = if (formats.isNotEmpty()) selectedFormatPosition
                ?.let { formats[it].name } ?: "Todos" else ""

        dialogBinding.toolbar.apply {
            setSectionTitle(title ?: "")
            setBackAction { dialog.cancel() }
        }

        // A year of 0 means none and is not reported. A non-empty format name is matched against
        // formats by name and the matching entry is reported; "" means there are no formats.
        fun applyDateSelection() {
            if (newYearSelected.element != 0) {
                onDateSelected(newYearSelected.element)
            }
            if (newFormatSelected.element!!.isNotEmpty()) {
                val selectedFormat = formats.first { it.name == newFormatSelected.element }
                onFormatSelected(selectedFormat)
            }
            dialog.cancel()
        }

        fun showAndAddYearButtons() {
            addYearButtons(dialogBinding, years, act, newYearSelected)
        }
        showAndAddYearButtons()

        // With no formats, the format title, chip area and separator are hidden. addFormatButtons
        // still runs but adds nothing.
        if (formats.isEmpty()){
            ViewVisibility.hide(dialogBinding.formatFilterTitle)
            ViewVisibility.hide(dialogBinding.formatSelector)
            ViewVisibility.hide(dialogBinding.formatSeparator)
        }
        fun showAndAddFormatButtons() {
            addFormatButtons(dialogBinding, formats, act, newFormatSelected, newFormatSelected.element)
        }
        showAndAddFormatButtons()

        dialogBinding.acceptButton.setOnClickListener {
            applyDateSelection()
        }
        dialogBinding.refreshButton.setOnClickListener {
            if (years.isNotEmpty()) {
                newYearSelected.element = years[0]
            }
            newFormatSelected.element = if (formats.isNotEmpty()) "Todos" else ""
            addYearButtons(dialogBinding, years, act, newYearSelected)
            addFormatButtons(dialogBinding, formats, act, newFormatSelected)
        }

        dialog.show()
    }

    /**
     * Shows the purchases filter by month range, with quick presets, two month spinners and
     * optional format chips. The options are every month from the end of availableDates back to
     * its start. The spinners start at the months that match defaultDates, and the chip given by
     * selectedQuickOption starts checked. The spinner listeners keep newFromMonthSelected and
     * newUntilMonthSelected current, and accept reports them as a DateRange, then reports the
     * format, then cancels.
     */
    fun showDateRangeDialog(
        act: Activity,
        title: String?,
        availableDates: DateRange,
        defaultDates: DateRange,
        selectedQuickOption: Int,
        selectedFormatPosition: Int? = null,
        formats: List<SearchFilters.FormatModel> = emptyList(),
        onFormatSelected: (format: SearchFilters.FormatModel?) -> Unit = {},
        onDateRangeSelected: (selectedRange: DateRange) -> Unit
    ) {
        val dialog = Dialog(act, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val dialogBinding = MyPurchasesFilterDateBinding.inflate(act.layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Labels are the month name and year in the locale from LocaleProvider.getSpanishLocale,
        // capitalised later by StringUtils.capitalizeFirst.
        val dateFormatter = SimpleDateFormat("MMMM yyyy", LocaleProvider.getSpanishLocale())
        val activeColor = ContextCompat.getColor(act, R.color.outerSpace)
        val inactiveColor = ContextCompat.getColor(act, R.color.lightGray)

        // Both maps get the same month-start dates, keyed from 0 upward with the newest first. One
        // backs the from spinner and the other backs the until spinner, and their keys equal the
        // spinner positions.
        val availableDateOptions = sortedMapOf<Int, Date>()
        val availableDateReferenceOptions = sortedMapOf<Int, Date>()

        val newFormatSelected = Ref.ObjectRef<String>().apply {
            element = if (formats.isNotEmpty()) selectedFormatPosition
                ?.let { formats[it].name } ?: "Todos" else ""
        }

        // Both ends move to day 1 so the loop compares whole months. The time of day is kept from
        // the given dates.
        val latestDate = Calendar.getInstance()
        latestDate.time = availableDates.endDate
        latestDate.set(Calendar.DAY_OF_MONTH, 1)

        val oldestDate = Calendar.getInstance()
        oldestDate.time = availableDates.startDate
        oldestDate.set(Calendar.DAY_OF_MONTH, 1)

        // One option per month, from the latest month back to the oldest one
        var optPos = 0
        // Walks latestDate back one month per pass until it falls before the oldest month. For
        // example, a start of 15 March and an end of 10 June in the same year give June at 0, May
        // at 1, April at 2 and March at 3.
        while (oldestDate.before(latestDate) || CalendarUtils.isSameMonth(
                oldestDate,
                latestDate
            )
        ) {
            availableDateOptions[optPos] = latestDate.time
            availableDateReferenceOptions[optPos] = latestDate.time
            latestDate.add(Calendar.MONTH, -1)
            optPos += 1
        }

        // New selected options
        val newFromMonthSelected =
            Ref.ObjectRef<Date>().apply { element = availableDateOptions[0]!! }
        // Both held dates start at the newest month, position 0, until the spinner listeners fire.
        // The !! needs at least one month option.
        val newUntilMonthSelected =
            Ref.ObjectRef<Date>().apply { element = availableDateReferenceOptions[0]!! }
        // Positions of the months that match defaultDates, filled while the spinners are set up.
        // They stay 0 when no option matches. They are used to place the spinners and by the
        // custom chip.
        val newFromMonthPosition = Ref.IntRef()
        val newUntilMonthPosition = Ref.IntRef()

        dialogBinding.toolbar.apply {
            setSectionTitle(title ?: "")
            setBackAction { dialog.cancel() }
        }

        // Moves the spinners to the range covering the last given months
        val quickSelectPrevMonths: (Int) -> Unit = { months ->
            if (months in 1..dialogBinding.fromSpinner.count) {
                // For n months, the start is position n - 1 and the end is position 0. With
                // options June, May, April and March, a value of 3 gives April to June. Values
                // outside 1 to the number of months, such as 0 for custom or 12 with fewer months,
                // leave the spinners as they are.
                dialogBinding.fromSpinner.setSelection(months - 1)
                dialogBinding.untilSpinner.setSelection(0)
            }
        }

        fun onDateConfirmClick(){
            quickSelectPrevMonths(selectedQuickOption)
            onDateRangeSelected(DateRange(newFromMonthSelected.element, newUntilMonthSelected.element))
            if (newFormatSelected.element!!.isNotEmpty() && formats.isNotEmpty()) {
                val selectedFormat = if (newFormatSelected.element == "Todos") null
                else formats.first { it.name == newFormatSelected.element }
                onFormatSelected(selectedFormat)
            }
            dialog.cancel()
        }

        addQuickDateButtons(
            dialogBinding,
            act,
            quickSelectPrevMonths,
            newFromMonthPosition,
            newUntilMonthPosition,
            selectedQuickOption
        )
        // The spinners start visible only for a custom option. Preset options leave them as the
        // layout has them.
        if ((selectedQuickOption != 1) && (selectedQuickOption != 3) && (selectedQuickOption != 6) &&
                (selectedQuickOption != 12)) {
            ViewVisibility.show(dialogBinding.selectorLayout)
        }

        // The format chips and their section appear only when formats exist.
        if (formats.isNotEmpty()){
            addFormatOptionButtons(dialogBinding, formats, act, newFormatSelected, newFormatSelected.element)
            ViewVisibility.show(dialogBinding.formatSelectorLayout)
        }

        // The until spinner is set up before the from spinner, because the from spinner's listener
        // refreshes the until adapter.
        run {
            val untilDatesAdapterData = mutableListOf<String>()
            dialogBinding.untilSpinner.apply {
                availableDateReferenceOptions.forEach { (k, pos) ->
                    if (pos.isSameDay(defaultDates.endDate))
                        // The until position is the option whose date isSameDay with
                        // defaultDates.endDate. If none matches, it stays 0.
                        newUntilMonthPosition.element = k
                    untilDatesAdapterData.add(StringUtils.capitalizeFirst(dateFormatter.format(pos)))
                }
                val adapter = object : ArrayAdapter<String>(
                    act,
                    R.layout.row_spinner_dropdown_v2,
                    untilDatesAdapterData.toTypedArray()
                ) {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getView(position, convertView, parent)
                        val textView = view as TextView
                        // The closed spinner shows its label in the active colour, whatever option
                        // it holds.
                        textView.setTextColor(activeColor)
                        return view
                    }

                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getDropDownView(position, convertView, parent)
                        val textView = view as TextView
                        // Months before the selected start are shown as unavailable
                        if (!newFromMonthSelected.element.after(availableDateReferenceOptions[position])) {
                            // An option is active and bold when the start month is not after it.
                            // With a start of April, March is greyed out, while April, May and
                            // June stay active. Every option stays selectable; only its look
                            // changes.
                            textView.setTextColor(activeColor)
                            textView.paint.isFakeBoldText = true
                        } else {
                            textView.setTextColor(inactiveColor)
                            textView.paint.isFakeBoldText = false
                        }
                        return view
                    }
                }
                // The open dropdown uses row_spinner_v2, while closed rows use
                // row_spinner_dropdown_v2 as passed to the constructor.
                adapter.setDropDownViewResource(R.layout.row_spinner_v2)
                this.adapter = adapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selectedOption =
                            (parent?.adapter as ArrayAdapter<*>).getItem(position).toString()
                        // Labels come from formatted dates and are non-empty, so the held end date
                        // follows the picked position. The map is keyed the same way as the
                        // spinner.
                        if (selectedOption.isNotEmpty()) {
                            availableDateReferenceOptions[position]?.let { newUntilMonthSelected.element = it }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}

                }
            }
        }
        run {
            val fromDatesAdapterData = mutableListOf<String>()
            dialogBinding.fromSpinner.apply {
                availableDateOptions.forEach { (k, pos) ->
                    if (pos.isSameDay(defaultDates.startDate))
                        // The start position is matched against defaultDates.startDate the same
                        // way. It stays 0, the newest month, when none matches.
                        newFromMonthPosition.element = k
                    fromDatesAdapterData.add(StringUtils.capitalizeFirst(dateFormatter.format(pos)))
                }
                val adapter = ArrayAdapter<String>(
                    act,
                    R.layout.row_spinner_dropdown_v2,
                    fromDatesAdapterData.toTypedArray()
                )
                adapter.setDropDownViewResource(R.layout.row_spinner_v2)
                this.adapter = adapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selectedOption =
                            (parent?.adapter as ArrayAdapter<*>).getItem(position).toString()
                        if (selectedOption.isNotEmpty()) {
                            availableDateOptions[position]?.let { newFromMonthSelected.element = it }
                        }
                        // Refresh which end months are available
                        (dialogBinding.untilSpinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}

                }
            }
        }

        // The listeners are set before this, so these positions reach the held dates when the
        // spinners report the selection.
        dialogBinding.fromSpinner.setSelection(newFromMonthPosition.element)
        dialogBinding.untilSpinner.setSelection(newUntilMonthPosition.element)

        dialogBinding.acceptButton.setOnClickListener { onDateConfirmClick() }
        dialogBinding.refreshButton.setOnClickListener {
            dialogBinding.selectorLayout.visibility = View.INVISIBLE
            addQuickDateButtons(
                dialogBinding,
                act,
                quickSelectPrevMonths,
                newFromMonthPosition,
                newUntilMonthPosition,
                3
            )
            quickSelectPrevMonths(3)
            addFormatOptionButtons(dialogBinding, formats, act, newFormatSelected)
            newFormatSelected.element = "Todos"
        }

        dialog.show()
    }

    /**
     * Shows a non-cancelable dialog for picking one kit of promotion. When
     * promotion.hasManyKitInfo() is true, a pager with tabs is shown and accept stays disabled
     * until the pager callback reports a kit. Otherwise the first kit is chosen up front. Accept
     * passes the chosen kit, or null when promotion is null, and then cancels.
     */
    @SuppressLint("ResourceType")
    fun showKitSelector(
        act: BaseActivity,
        promotion : PromoModel?,
        shouldShowIcon: Boolean? = null,
        title: String? = null,
        subtitle: String? = null,
        description: String? = null,
        isHtml: Boolean = false,
        btnTextAccept: String? = null,
        btnTextCancel: String? = null,
        onclickAccess: (kit: PromoModel.KitInfo?) -> Unit = { },
        onclickCancel: (() -> Unit) = { },
    ) {
        kitDialog = Dialog(act, R.style.DialogSlideAnim)
        kitDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        kitDialog?.setCancelable(false)

        val modalGenericLayout = ModalKitInfoBinding.inflate(act.layoutInflater)
        kitDialog?.setContentView(modalGenericLayout.root)

        // Show info icon
        shouldShowIcon?.let {
            ViewVisibility.show(modalGenericLayout.icon)
            modalGenericLayout.icon.setImageResource(R.drawable.ic_toast_info)
        }
        // Show title
        title?.let{
            ViewVisibility.show(modalGenericLayout.title)
            modalGenericLayout.title.text = title
        }
        // Show subtitle
        subtitle?.let{
            ViewVisibility.show(modalGenericLayout.subtitle)
            modalGenericLayout.subtitle.text = subtitle
        }
        // Show description
        description?.let{
            ViewVisibility.show(modalGenericLayout.message)
            modalGenericLayout.message.text = if (isHtml)
                HtmlFormatter.toSpannedHtml(description)
            else
                description
        }
        val itemSelected = Ref.ObjectRef<PromoModel.KitInfo?>()
        promotion?.let {
            // shouldParentScroll goes to the adapter as true only when there is more than one kit.
            // kitInfo must be non-null here.
            val shouldParentScroll = it.kitInfo!!.size > 1
            val stickerPagerAdapter = KitsPagerAdapter(act, true, shouldParentScroll, it.kitInfo!!) { selectedKit, _ ->
                itemSelected.element = selectedKit
                modalGenericLayout.btnAccess.isEnabled = true
            }
            modalGenericLayout.viewPagerKits.apply {
                adapter = stickerPagerAdapter
                isHorizontalFadingEdgeEnabled = true
                offscreenPageLimit = 1
            }
            if (promotion.hasManyKitInfo()) {
                ViewVisibility.show(modalGenericLayout.viewPagerKits)
                ViewVisibility.show(modalGenericLayout.tabLayoutKits)
                // The mediator's empty configure block leaves the tabs without text, so they only
                // track the pager position. MarginPageTransformer(30) puts 30 pixels between
                // pages.
                TabLayoutMediator(modalGenericLayout.tabLayoutKits, modalGenericLayout.viewPagerKits) { _, _ ->
                }.attach()
                modalGenericLayout.viewPagerKits.setPageTransformer(MarginPageTransformer(30))
                // Accept waits for the adapter callback, which stores the kit and enables the
                // button.
                modalGenericLayout.btnAccess.isEnabled = false
            } else {
                itemSelected.element = promotion.kitInfo!![0]
            }
        }

        // Show buttons
        btnTextAccept?.let {
            ViewVisibility.show(modalGenericLayout.btnAccess)
            modalGenericLayout.btnAccess.isAllCaps = false
            modalGenericLayout.btnAccess.text = it
        }
        btnTextCancel?.let {
            ViewVisibility.show(modalGenericLayout.btnCancel)
            modalGenericLayout.btnCancel.isAllCaps = false
            modalGenericLayout.btnCancel.text = it
        }

        // Set buttons on click listener
        modalGenericLayout.btnAccess.setOnClickListener {
            onclickAccess(itemSelected.element)
            kitDialog?.cancel()
        }
        modalGenericLayout.btnCancel.setOnClickListener {
            onclickCancel()
            kitDialog?.cancel()
        }

        // Show
        kitDialog?.show()
    }

    /**
     * Shows a dialog for requesting information about one plan of solution, with plansOption
     * preselected in a spinner of the solution's services. Continue passes the chosen plan to
     * onclickAccess and leaves the dialog open. Cancel and the toolbar's back action close it.
     * Unlike the other dialogs, this one takes any Context.
     */
    fun showPlansDialog(act: Context, solution: SolutionModel,
                        plansOption: ServiceModel, userName: String?,
                        onclickAccess: (plan :ServiceModel?) -> Unit
    )  {
        plansDialog = Dialog(act , R.style.PlansDialog)
        plansDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        plansDialog?.setCancelable(false)
        val modalPlansLayout = SolutionPlanBinding.inflate(LayoutInflater.from(act))
        plansDialog?.setContentView(modalPlansLayout.root)
        val planSelected = Ref.ObjectRef<ServiceModel>()
        planSelected.element = plansOption

        // Set Information Text
        modalPlansLayout.title.text = "Solicitud de información"
        modalPlansLayout.description.text = "¡Hola $userName! Estás a punto de solicitar información del siguiente plan"

        val planAdapterData: List<String?>? = solution.services?.map { it.name }?.toList()
        // Dropdown options with an empty first entry
        val planAdapterDropdownData = Ref.ObjectRef<MutableList<String?>?>().apply {
            element = planAdapterData?.toMutableList()
        }
        // The blank entry at index 0 lets the spinner show no plan: services [Basic, Pro] become
        // ["", Basic, Pro].
        planAdapterDropdownData.element?.add(0, "")
        // indexToSelect is the position of plansOption's name in that list, 2 for Pro above. It
        // stays 0, the blank entry, when no service has that name.
        var indexToSelect = 0
        planAdapterDropdownData.element?.let { dropdownData ->
            dropdownData.firstOrNull { it == planSelected.element.name }?.apply {
                indexToSelect = dropdownData.indexOf(this)
            }
        }

        val planAdapter = PlansSpinnerAdapter(
                act,
                R.layout.row_spinner_plans_selector,
                planAdapterDropdownData.element?.map { it.orEmpty() } ?: emptyList()
        )
        modalPlansLayout.spinnerPlans.adapter = planAdapter
        modalPlansLayout.spinnerPlans.setSelection(indexToSelect)
        modalPlansLayout.spinnerPlans.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                // Positions index the blank-prefixed list, so the plan is looked up by name. The
                // blank entry, or a name that is not found, falls back to plansOption, and
                // continue is enabled only for a non-blank entry.
                val selectedOption = planAdapterDropdownData.element?.getOrNull(position)
                planSelected.element = solution.services?.firstOrNull { it.name == selectedOption } ?: plansOption
                modalPlansLayout.btnContinue.isEnabled = !selectedOption.isNullOrEmpty()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        // Show buttons
        modalPlansLayout.btnContinue.setOnClickListener {
            onclickAccess(planSelected.element)
        }
        modalPlansLayout.btnCancel.setOnClickListener {
            plansDialog?.cancel()
        }
        modalPlansLayout.toolbar.apply {
            setBackAction {
                plansDialog?.cancel()
            }
            setSectionTitle(solution.category ?: "")
        }
        // Show
        plansDialog?.show()
    }

    /**
     * Replaces modalDialog with a fresh, default-themed Dialog and configures it through
     * runOnModal, but does not show it; callers follow with showModal. When the Activity is
     * finishing, runOnModal skips the setup and the new dialog stays unconfigured. The window gets
     * a colour background, the slide animation and a half-strength dim behind it. Outside touches
     * close it only when canTouchDismiss is true, and back closes it only when canBackHardWare is
     * true.
     */
    private fun showModalLayout(activity: Activity, layout: Int, canBackHardWare:Boolean,
                        canTouchDismiss: Boolean = false, @ColorRes backgroundColor: Int = R.color.dialogBackgroundV2) {
        modalDialog = Dialog(activity)
        runOnModal(activity, false) {
            it.apply {
                // The no-title feature must be requested before setContentView, as Android
                // requires for window features.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(canTouchDismiss)
                setContentView(layout)
                setCancelable(canBackHardWare)
                window?.apply {
                    setBackgroundDrawable(
                            ColorDrawable(
                                    ContextCompat.getColor(
                                            context,
                                            backgroundColor,
                                    )
                            )
                    )
                    attributes.windowAnimations = R.style.DialogSlideAnim
                    attributes?.dimAmount = 0.5f
                    // dimAmount only takes effect with FLAG_DIM_BEHIND set, so the flag is added
                    // to the existing flags.
                    attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                }
            }
        }
    }
}
