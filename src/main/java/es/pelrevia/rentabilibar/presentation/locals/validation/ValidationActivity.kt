/*
 * Shows one venue passed in the launching intent, either as not validated with a validate button
 * or as validated with a link into the gifts screen, plus an optional block with the business
 * manager's contact data. ValidationPresenter drives the manager block and the profile reload.
 * Pressing validate reloads the profile, and if the venue still has isShowBot set, the presenter
 * calls onUserUpdated, which opens the chat. The finishOnResume flag then closes this screen when
 * the user comes back to it. Error code 700 on an inactive account calls onInactiveError after a
 * delay.
 */
package es.pelrevia.rentabilibar.presentation.locals.validation

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ui2.ChatLauncher
import common.ClickableTextBuilder
import app.binding.ValidationBinding
import es.pelrevia.rentabilibar.R
import javax.inject.Inject
import app.model4.LocalModel
import app.model4.TrackingModel
import app.model4.UserModel
import app.navigation2.Navigator
import hilt.scope.ApiError
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.TextViewUtils
import app.common.WindowUtils
import app.view.ext.TextStyler
import app.view.ext.ViewVisibility

/**
 * Implements the ValidationView callbacks that ValidationPresenter calls from bindLocal and
 * getProfileInfoSuccess.
 */
class ValidationActivity : BaseValidationActivity(), ValidationView {
    @Inject
    lateinit var presenter: ValidationPresenter

    /**
     * Set only by onUserUpdated after the chat opens, so the next onResume, when the user returns
     * from the chat, finishes this activity.
     */
    private var finishOnResume: Boolean = false

    private lateinit var binding: ValidationBinding

    companion object {
        /**
         * Bound to the validate button. It starts the presenter's profile reload for this venue's
         * id and sets the activity result before any finish.
         */
        private fun onLocalSelected(activity: ValidationActivity, local : LocalModel, it: View) {
            activity.presenter.loadProfile(local.id)
            Intent().putExtra("extra_local_id", local.id)
            activity.setResult(1013)
            activity.setResult(Activity.RESULT_OK)
        }

        /**
         * Runs from the delayed handler in showApiError once the 3000 ms wait ends.
         */
        private fun retryProfileLoad(activity: ValidationActivity) {
            activity.onInactiveError()
        }
    }

    /**
     * A null id is written into the template as the text "null", so the screen path becomes
     * "/mis-locales/null?validate".
     */
    private fun trackScreen(localId: String?) {
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "mis locales - validar",
            screenModal = "/mis-locales/$localId?validate",
            reference = "mis locales/validar"
        )
    }

    private fun applyScreenshotPermission() {
        // The preference defaults to false, so screenshots stay blocked unless true was stored.
        // Reading it on every resume picks up changes made while another screen was in front.
        val allow = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
            .getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allow)
    }

    override fun getLayoutId() = R.layout.activity_validation


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view must be attached before bindLocal, because presenter.bindLocal calls back into
        // the view right away.
        presenter.attachView(this)

        bindLocal()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super stops later presenter callbacks, such as a slow profile response,
        // from reaching a destroyed activity.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Finishing here lets the activity stay on the back stack while the chat is open and close
        // once the user returns.
        if (finishOnResume) {
            finish()
            finishOnResume = false
        }
        val localFromIntent = getLocalFromIntent()
        trackScreen(localFromIntent?.id)
        applyScreenshotPermission()
    }

    private fun getLocalFromIntent(): LocalModel? {
        // Returns null when the extra is absent. Every caller handles that with safe calls.
        return intent.getParcelableExtra("extra_activity_validation_local")
    }

    private fun bindLocal() {
        ViewVisibility.show(binding.localDataInclude.editButton)

        binding.toolbar.apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_myPremises)
        }
        ViewVisibility.show(binding.localDataInclude.editButton)

        val local = getLocalFromIntent()
        // Without a venue the presenter is never asked to bind, so the manager views keep their
        // layout state.
        local?.let{presenter.bindLocal(it)}

        binding.localDataInclude.localName.text = local?.name
        binding.localDataInclude.localInfo.text = getString(R.string.profile_locals_cif) + " " + local?.cif

        // A false or null isShowBot, including a missing venue, takes the validated branch.
        if (local?.isShowBot == true) {
            binding.noValidatedScroll.visibility = View.VISIBLE
            binding.noValidateDescription.text = getString(R.string.profile_locals_noValidated_description)
            binding.validateButton.setOnClickListener {
                onLocalSelected(this, local, it)
            }
        }
        else {
            binding.validatedSection.visibility  = View.VISIBLE

            binding.validateDescription.setLinkTextColor(ContextCompat.getColor(this, R.color.tractorRed))

            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // A missing venue sends an empty id to the gifts deep link instead of skipping
                    // the navigation.
                    openGiftsApp(local?.id ?: "")
                }
            }


            val fullText = getString(R.string.profile_locals_validated_gifts)
            TextViewUtils.linkifySpans(binding.validateDescription, arrayOf(fullText), arrayOf(clickable))
        }
    }

    private fun openGiftsApp(localId: String) {
        // The gifts screen is reached through a VIEW intent on a custom-scheme URI, with the venue
        // id as an extra.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("deeplink_extra_localid", localId)
        intent.data = Uri.parse("pelrevia.rentabilibar://gifts")

        // The PendingIntent is one-shot and immutable with request code 1008. It is sent
        // immediately and not kept.
        PendingIntent.getActivity(this, 1008, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE).send()

        // Finishing removes this screen, so back navigation from the gifts screen skips it.
        this.finish()
    }

    override fun showManagerSection() {
        // Nested scrolling is turned off on the not-validated scroll container whenever the
        // manager block is shown.
        binding.noValidatedScroll.isNestedScrollingEnabled = false
        ViewVisibility.show(binding.managerSection)
        ViewVisibility.show(binding.managerLayout.root)
    }

    override fun hideManagerSection() {
        ViewVisibility.hide(binding.managerSection)
        ViewVisibility.hide(binding.managerLayout.root)
    }

    override fun showName(name: String?) {
        // A null or empty name leaves the name row in its layout state, so no empty row appears.
        if (!name.isNullOrEmpty()) {
            ViewVisibility.show(binding.managerLayout.layoutLogistName)
            binding.managerLayout.logistName.text = name
        }
    }

    /** Configura la sección de email con enlace clicable. */
    override fun showEmail(email: String?) {
        if (!email.isNullOrEmpty()) {
            ViewVisibility.show(binding.managerLayout.layoutLogistEmail)

            // The email, link and phone handlers are all wired, so whichever kind the builder
            // recognizes in the value is routed to the navigator. Email and phone taps are also
            // logged to analytics.
            binding.managerLayout.logistEmail.text =
                ClickableTextBuilder(
                    context = this,
                    value = email,
                    lowercase = false,
                    attachLinkTarget = true,
                    addEmailSufix = false
                )
                    .onEmailClick { email ->
                        navigator.sendEmail(this, email)
                        AnalyticsTracker.logEvent(
                            this,
                            eventTitle = AnalyticsKeys.getEventClickEmail(),
                            paramsList = listOf(TrackingModel("email", email))
                        )
                    }
                    .onLinkClick { link -> navigator.openExternalWebBrowser(this, link) }
                    .onPhoneClick { phone ->
                        navigator.callPhone(this, phone)
                        AnalyticsTracker.logEvent(
                            this,
                            eventTitle = AnalyticsKeys.getEventOpenDialer(),
                            paramsList = listOf(TrackingModel("telefono", phone))
                        )
                    }.build()

            // Styling runs after the built text is assigned, so it acts on the final clickable
            // text.
            TextStyler.stylize(binding.managerLayout.logistEmail)
        }
    }

    /** Configura la sección de teléfono con enlace clicable. */
    override fun showPhone(phone: String?) {
        if (!phone.isNullOrEmpty()) {
            ViewVisibility.show(binding.managerLayout.layoutLogistPhone)

            // Uses the same handler wiring as showEmail, with the phone number as the value.
            binding.managerLayout.logistPhone.text =
                ClickableTextBuilder(
                    context = this,
                    value = phone,
                    lowercase = false,
                    attachLinkTarget = true,
                    addEmailSufix = false
                )
                    .onEmailClick { email ->
                        navigator.sendEmail(this, email)
                        AnalyticsTracker.logEvent(
                            this,
                            eventTitle = AnalyticsKeys.getEventClickEmail(),
                            paramsList = listOf(TrackingModel("email", email))
                        )
                    }
                    .onLinkClick { link -> navigator.openExternalWebBrowser(this, link) }
                    .onPhoneClick { phone ->
                        navigator.callPhone(this, phone)
                        AnalyticsTracker.logEvent(
                            this,
                            eventTitle = AnalyticsKeys.getEventOpenDialer(),
                            paramsList = listOf(TrackingModel("telefono", phone))
                        )
                    }.build()

            TextStyler.stylize(binding.managerLayout.logistPhone)
        }
    }

    /** Establece el título de la sección con el nombre del local. */
    override fun showSectionTitle(localName: String?) {
        val baseTitle = getString(R.string.lateralmenu_logistic_section_title)
        val localNamePart = localName
        // A null name is printed as "null". For example, with a base title of "Contact" and a name
        // of "Bar Sol", the result is "Contact para Bar Sol".
        val connectPart = "para $localNamePart"
        val fullTitle = "$baseTitle $connectPart"

        binding.managerLayout.logistSectionTitle.text = fullTitle
    }

    override fun showApiError(error: ApiError) {
        // The base class handles the error first, then the loading indicator is hidden whatever
        // the error code.
        super.showApiError(error)
        hideLoading()
        when {
            // Only an explicit active == false counts here; a null active does not. Code 700 under
            // that condition schedules the retry.
            error.active == false && error.code == 700 -> {
                // The handler is bound to the calling thread's looper, and the delayed callback
                // holds a reference to this activity until it runs.
                Handler().postDelayed({
                    retryProfileLoad(this)
                }, 3000)
            }
        }
    }

    override fun onUserUpdated(userModel: UserModel) {
        // Called by the presenter only when the reloaded profile still has this venue with
        // isShowBot set.
        ChatLauncher.showChat(this, userModel)
        finishOnResume = true
    }
}
