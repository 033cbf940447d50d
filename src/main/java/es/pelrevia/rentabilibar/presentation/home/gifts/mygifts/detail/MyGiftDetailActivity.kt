/*
 * Shows the detail screen for one redeemed gift. The screen is launched with either a full
 * GiftModel under "gift" or GiftData ids under "giftId". On the first onResume it asks the
 * presenter to show the model or fetch it by ids. The presenter then calls back inject, which
 * fills the views and logs an analytics screen view. A shared preference decides whether
 * screenshots are allowed.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.view.ext.hide
import app.view.ext.show
import app.view.ext.setPriceWithStrikethrough
import app.view.ext.toFormattedPoints
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import javax.inject.Inject
import kn.AmountFormatter
import kn.GiftStatusMapper
import app.binding.ActivityMyGiftDetailBinding
import app.model4.GiftModel

class MyGiftDetailActivity : MyGiftDetailActivityBase(), MyGiftDetailEntryPoint {

    @Inject
    lateinit var presenter: GiftDetailPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * False after onCreate and true after the first onResume, so returning from help or the
     * browser neither refetches nor re-renders; a recreated activity loads again.
     */
    private var dataLoaded: Boolean = false

    companion object IntentFactory {

        /**
         * The ids go under "giftId", which onResume reads only when no "gift" extra is present.
         */
        fun createIntentForId(
            context: Context,
            giftData: GiftData
        ): Intent {
            val intent = Intent(context, MyGiftDetailActivity::class.java)
            intent.putExtra("giftId", giftData)
            return intent
        }

        fun createIntentForGift(
            context: Context,
            gift: GiftModel
        ): Intent {
            val intent = Intent(context, MyGiftDetailActivity::class.java)
            intent.putExtra("gift", gift)
            return intent
        }

    }

    lateinit var binding: ActivityMyGiftDetailBinding

    override fun getLayoutId(): Int = R.layout.activity_my_gift_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyGiftDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached here, before onResume calls the presenter, which calls back into this view.
        presenter.attachView(this)
        setupToolbar()

        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()

        if (dataLoaded) return

        // Both !! assume the activity was started through IntentFactory; missing extras throw.
        val extras = intent!!.extras!!

        // A full model is shown directly with no loading state; ids trigger a fetch with the
        // loading indicator.
        if (!extras.containsKey("gift")) {
            val giftId =
                extras.getParcelable<GiftData>("giftId")!!
            presenter.loadGiftDetail(giftId.localId, giftId.orderId)
        } else {
            presenter.showGift(
                extras.getParcelable<GiftModel>("gift")!!
            )
        }

        dataLoaded = true

        // Runs only on the first resume, because the early return skips it afterwards.
        applyScreenshotPolicy()
    }

    private fun applyScreenshotPolicy() {
        val preferences = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // Defaults to false, so when the preference was never written screenshots are not allowed.
        val screenshotPermited = preferences.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, screenshotPermited)
    }

    private fun setupToolbar() {
        binding.toolbar.setBackAction { finish() }
    }

    private fun onHelpClicked(activity: MyGiftDetailActivity, view: View) {
        navigator.openHelp(activity)
    }

    private fun onDownloadClicked(
        activity: MyGiftDetailActivity,
        gift: GiftModel,
        view: View
    ) {
        // The click listener is only set when the URL is non-empty, so the empty fallback is not
        // reached from the button.
        navigator.openExternalWebBrowser(activity, gift.downloadUrl ?: "")
    }

    override fun hideLoading() {
        binding.progressBarLoading?.hide()
    }

    /**
     * Called by the presenter either directly with the launch model or after the fetch; each call
     * rewrites every field and logs the screen view again.
     */
    override fun inject(gift: GiftModel) {
        binding.toolbar.setSectionTitle(gift.brand ?: "")

        binding.imageGift.let { imageLoader.load(it, gift.photo, 150) }
        binding.textGiftName.text = gift.name

        binding.textStatus?.let { textStatus ->
            textStatus.text =
                getString(GiftStatusMapper.getStatusLabelRes(gift.status))
        }

        binding.textStatusDate?.let { textDate ->
            textDate.text = AmountFormatter.formatDate(gift.statusDate)
        }

        binding.textStatusInfo?.let { textStatusInfo ->
            textStatusInfo.text = gift.statusInfo
        }

        if (gift.statusInfo != null) {
            binding.textStatusInfo?.show()
        } else {
            binding.textStatusInfo?.hide()
        }

        // With a discount, pointsWithoutDiscount and discountPercentage must be non-null or the !!
        // throws.
        if (gift.hasDiscount) {
            binding.textPoints?.let { textPoints ->
                textPoints.setPriceWithStrikethrough(
                    gift.pointsWithoutDiscount!!,
                    gift.points,
                    gift.discountPercentage!!
                )
            }
        } else {
            binding.textPoints.text = gift.points.toFormattedPoints()
        }

        binding.textRedemptionDate.text = AmountFormatter.formatDate(gift.orderDate)

        if (gift.showHelpButton) {
            binding.buttonHelp.setOnClickListener { onHelpClicked(this, it) }
            binding.buttonHelp.show()
        } else {
            binding.buttonHelp.hide()
        }

        // digital must be non-null; physical gifts show their order number, digital ones hide it.
        if (!gift.digital!!) {
            binding.textOrderNumber.text = gift.orderNum

            binding.textOrderNumberTitle.show()
            binding.textOrderNumber.show()
        } else {
            binding.textOrderNumberTitle.hide()
            binding.textOrderNumber.hide()
        }

        binding.layoutData.show()

        val isEmptyDownloadURL = gift.downloadUrl.isNullOrEmpty()
        // Only shown and wired when a URL exists; with none, the button keeps its layout
        // visibility.
        if (!isEmptyDownloadURL) {
            binding.buttonDownload.show()
            binding.buttonDownload.setOnClickListener {
                onDownloadClicked(this, gift, it)
            }
        }
        openShareSheet(gift)
    }

    private fun openShareSheet(gift: GiftModel) {
        val eventName = AnalyticsKeys.getTitleGiftDetail()
        // The page name is the gifts path prefix followed by the gift's slug.
        val pageName = AnalyticsKeys.getPathGifts() + gift.slug
        val screenName = AnalyticsKeys.getScreenGiftDetail()

        AnalyticsTracker.logScreenView(
            this,
            screenTitle = eventName,
            screenModal = pageName,
            reference = screenName,
            params = bundleOf(AnalyticsKeys.getKeySection() to AnalyticsEncoder.normalizeKey("mis regalos"))
        )
    }

    override fun showLoading() {
        binding.progressBarLoading?.show()
    }

    /**
     * Id pair carried in the "giftId" extra; written as localId then orderId, and the Parcel
     * constructor reads them back in that same order.
     */
    data class GiftData(
        val localId: String,
        val orderId: String
    ) : Parcelable {
        /**
         * readString!! throws if either string was written as null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(localId)
            parcel.writeString(orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GiftData> {
            override fun createFromParcel(parcel: Parcel): GiftData {
                return GiftData(parcel)
            }

            override fun newArray(size: Int): Array<GiftData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
