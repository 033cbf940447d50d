/*
 * Shows a store activation form where the user types a NIF and a client code, and serves as the
 * view for StoreActivationPresenter, which is attached in onCreate, detached in onDestroy, and
 * drives the screen through the public show, hide, load and enable methods here. The store, local
 * id and modal arrive as intent extras built by getIntent, with store and modal wrapped in
 * Parcelable holders that write a 0/1 presence flag before their payload. Each edit in either
 * field asks the presenter to recheck both inputs, and the send click passes both values plus
 * store ids to the presenter before clearing the fields. Video playback goes through the shared
 * PlayerHolder singleton, which is released when the activity is destroyed.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.activation

import app.common.playUrl
import app.common.preparePlayer
import common.PlayerHolder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import app.binding.StoreActivationFormBinding
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal
import app.model4.TrackingModel
import links.LinkSpannableBuilder
import app.view.ext.enableLinks
import app.view.ext.fromHtml
import app.ui2.mapErrorType
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.enableLinks
import app.view.ext.fromHtml
import app.view.ext.hide
import app.view.ext.show
import javax.inject.Inject
import app.common.TextViewUtils
import app.common.WindowUtils

class StoreActivationActivity : BaseActivationActivity() {

    /**
     * lateinit, so any use before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: StoreActivationPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun getLayoutResId(): Int = R.layout.activity_store_activation_form

    /**
     * Assigned in onCreate; every view method below reads it, so none may run before onCreate
     * inflates the layout.
     */
    lateinit var binding: StoreActivationFormBinding

    companion object {

        /**
         * The extra keys here must match the ones loadStoreFromIntent reads. Store and modal are
         * always wrapped, even when null, so a null travels as the 0 flag inside the holder.
         */
        fun getIntent(
            context: Context,
            localId: String?,
            store: LocalStores?,
            modal: LocalSuccessActivationModal?
        ): Intent {
            val intent = Intent(context, StoreActivationActivity::class.java)
            intent.putExtra("localId", localId)
            intent.putExtra("store", StoreParcel(store))
            intent.putExtra("modal", ModalParcel(modal))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = StoreActivationFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before loadStoreFromIntent so the presenter already has its view when
        // showStoreDetails runs.
        presenter.attachView(this)

        bindInputWatchers()
        loadStoreFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // The video plays on until the screen goes away.
        PlayerHolder.INSTANCE.release()
    }

    private fun bindInputWatchers() {
        // Both watchers send both fields, so the presenter always checks the current pair
        // whichever field changed.
        TextViewUtils.addTextChangedCallback(binding.editNif) {
            presenter.checkInputs(binding.editNif.text.toString(), binding.editClientCode.text.toString())
        }

        TextViewUtils.addTextChangedCallback(binding.editClientCode) {
            presenter.checkInputs(binding.editNif.text.toString(), binding.editClientCode.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change to the stored flag applies the next time the screen
        // comes to the foreground; a missing key gives false, which disallows screenshots.
        val preferences = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        val screenshotAllowed = preferences.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, screenshotAllowed)
    }

    private fun loadStoreFromIntent() {
        intent.extras?.let {
            val store = it.getParcelable<StoreParcel>("store")?.store
            // Bundle.getString returns the default both for a missing key and for an explicit
            // null, so a null localId from getIntent arrives here as "-".
            val localId = it.getString("localId", "-")
            val storeId = store?.storeId
            val idDistributor = store?.idDistributor

            // With no store, no click listener is set and the send button does nothing.
            store?.let { s ->
                presenter.showStoreDetails(s)

                binding.buttonSend.setOnClickListener {
                    val nifValue = binding.editNif.text.toString()
                    val clientCodeValue = binding.editClientCode.text.toString()
                    presenter.validateStore(nifValue, clientCodeValue, localId, storeId, idDistributor)

                    // Clearing the fields fires both text watchers, so checkInputs runs again with
                    // two empty strings right after the send.
                    binding.editNif.setText("")
                    binding.editClientCode.setText("")
                }
            }
        }
    }

    fun openStoreWeb(
        url: String,
        cookies: String,
        title: String?,
        store: LocalStores?
    ) {
        navigator.openOnlineOrderWebview(this, "", url, title, store, cookies)
        // Finishing removes the form from the back stack, so returning from the webview does not
        // show it again.
        finish()
    }

    fun showVideo(url: String?) {
        url?.let { videoUrl ->
            binding.btnPlay.hide()
            binding.video.show()

            // Initialized before the player is read; if player is still null, both blocks below
            // are skipped silently and nothing plays.
            PlayerHolder.INSTANCE.initialize(applicationContext)

            PlayerHolder.INSTANCE.player?.let { player ->
                player.preparePlayer(binding.video, false, false)
            }

            PlayerHolder.INSTANCE.player?.let { player ->
                player.playUrl(applicationContext, videoUrl)
            }
        }
    }

    fun showTitle(title: String?) {
        with(binding.toolbar) {
            hideTitle()
            // Back goes to home and finishes this screen instead of simply popping to the previous
            // one.
            setBackAction {
                navigator.openHome(this@StoreActivationActivity)
                finish()
            }
            // For example, title "Centro" gives "Activación tienda Centro", and a null title gives
            // "Activación".
            setSectionTitle(title?.let { "Activación tienda $it" } ?: "Activación")
        }
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        // Progress is hidden at once; hideLoading runs only inside the delayed logout branch
        // below.
        hideProgress()
        // Written as == false so that a null active flag counts as not "false" and never leads to
        // logout.
        if (error.active == false) {
            error.code?.let {
                // error code 700 sends the user back to login after a short delay
                if (it == 700) {
                    Handler().postDelayed({
                        hideLoading()
                        navigator.openLogin(this)
                    }, 3000)
                }
            }
        }
    }

    fun showError(
        code: Int?,
        close: Boolean?,
        title: String?,
        message: String?,
        closeText: String?,
        logout: Boolean?,
        close_logo_url: String?
    ) {
        // The code only picks the dialog icon; title, message and button text come straight from
        // the arguments.
        val icon = mapErrorType(code)

        modalDialog.showInfoDialog(
            this,
            type = icon,
            title = title,
            description = message,
            btnTextAccept = closeText,
            onclickAccess = {
                if (close_logo_url != null) {
                    // A non-null close_logo_url takes priority: the browser opens and the screen
                    // stays. Otherwise the screen finishes only when logout is true, and a null or
                    // false logout leaves it open.
                    navigator.openExternalWebBrowser(this, close_logo_url)
                } else logout?.let { if (it) finish() }
            }
        )
    }

    fun showLogoSection() {
        binding.logoSection.show()
    }

    fun hideLogoSection() {
        binding.logoSection.hide()
    }

    fun showDescription() {
        binding.description.show()
    }

    fun hideDescription() {
        binding.description.hide()
    }

    fun showPlayButton(message: String?) {
        binding.btnPlay.show()
        // The button does not start playback itself; it hands the message to the presenter, which
        // decides what to show.
        binding.btnPlay.setOnClickListener {
            presenter.showMessage(message)
        }
    }

    fun hidePlayButton() {
        binding.btnPlay.hide()
    }

    fun showContactText(events: String?) {
        // A null events string leaves contactText with whatever visibility and text it already
        // had.
        if (events != null) {
            binding.run {
                contactText.show()
                val builder = LinkSpannableBuilder(this@StoreActivationActivity, events)
                    .onEmailClick { email ->
                        navigator.sendEmail(this@StoreActivationActivity, email)
                        // Email and phone taps both open the action and log an analytics event,
                        // with the value under the key "email" or "telefono"; plain links open the
                        // external browser, while web entries open the in-app webview.
                        AnalyticsTracker.logEvent(
                            this@StoreActivationActivity,
                            eventTitle = AnalyticsKeys.getEventClickEmail(),
                            paramsList = listOf(TrackingModel("email", email))
                        )
                    }
                    .onLinkClick { link ->
                        navigator.openExternalWebBrowser(this@StoreActivationActivity, link)
                    }
                    .onPhoneClick { phone ->
                        navigator.callPhone(this@StoreActivationActivity, phone)
                        AnalyticsTracker.logEvent(
                            this@StoreActivationActivity,
                            eventTitle = AnalyticsKeys.getEventOpenDialer(),
                            paramsList = listOf(TrackingModel("telefono", phone))
                        )
                    }
                    .onWebClick { web ->
                        navigator.openWebview(this@StoreActivationActivity, "", web)
                    }
                    .build()
                contactText.text = builder
                // Enabled after the spanned text is set so its click spans respond to taps.
                binding.contactText.enableLinks()
            }
        }
    }

    fun loadLogo(logoUrl: String?) {
        // Uses the same 150 and placeholder drawable as loadPlayImage.
        imageLoader.load(
            binding.logo,
            logoUrl,
            150,
            R.drawable.placeholder_photo_rb
        )
    }

    fun setDescription(description: String?) {
        // A null description sets null text and so clears the view.
        binding.description.text = description?.let { it.fromHtml() }
    }

    fun loadPlayImage(play_image: String?) {
        imageLoader.load(
            binding.btnPlay,
            play_image,
            150,
            R.drawable.placeholder_photo_rb
        )
    }

    fun enableSendButton() {
        binding.buttonSend.isEnabled = true
    }

    fun disableSendButton() {
        binding.buttonSend.isEnabled = false
    }

    /**
     * Parcel layout is an int flag, 0 for null or 1 followed by the LocalStores own fields;
     * createFromParcel reads in the same order, so the two methods must change together.
     */
    class StoreParcel(val store: LocalStores?) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (store == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                store.writeToParcel(dest, flags)
            }
        }

        /**
         * Named CREATOR so the companion compiles to the static CREATOR field the Parcelable
         * machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<StoreParcel> {

            override fun createFromParcel(source: Parcel): StoreParcel {
                return StoreParcel(
                    if (source.readInt() == 0) null else LocalStores.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<StoreParcel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same 0/1 flag layout as StoreParcel, delegating the payload to LocalSuccessActivationModal
     * and its CREATOR.
     */
    class ModalParcel(private val modal: LocalSuccessActivationModal?) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                modal.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ModalParcel> {

            override fun createFromParcel(source: Parcel): ModalParcel {
                return ModalParcel(
                    if (source.readInt() == 0) null else LocalSuccessActivationModal.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<ModalParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
