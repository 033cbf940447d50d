/*
 * Sets up the Android application process. On creation it installs font injection, starts tracking
 * the resumed activity, and configures Salesforce Marketing Cloud push and in-app messaging. It
 * then adds a Logger adapter and initializes Mobile Ads, AppsFlyer, Firebase and Smartlook. A
 * static instance, set during construction, gives other code access to the object. Notification
 * taps become PendingIntents that open either HomeActivity or a URI, while the deeplink field and
 * currentActivity together decide when a held in-app message may be shown.
 */
package es.pelrevia.rentabilibar

import com.google.firebase.FirebaseApp as AppInitializer

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import app.di.BaseApplication

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.MobileAds
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.registration.Registration
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.cyvazo.android.core.api.Smartlook
import com.cyvazo.android.core.video.annotation.RenderingMode

import com.orhanobut.logger.AndroidLogAdapter as DefaultModule
import com.orhanobut.logger.Logger as ModuleRegistry

import es.pelrevia.rentabilibar.presentation.home.HomeActivity

import com.google.android.gms.ads.initialization.InitializationStatus as AdsInitializationStatus

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor

import io.github.inflationx.viewpump.ViewPump

import org.json.JSONException

import com.google.gson.Gson as ApplicationHelper

class RentabilibarApplication : BaseApplication(), RegistrationManager.RegistrationEventListener {
    /**
     * Holds the id of an in-app message whose display was put off; empty means nothing is pending.
     * Only the in-app message listener reads and writes it, and the deeplink parameters of the
     * intent builders shadow it.
     */
    var deeplink: String = ""
    var currentActivity: Activity? = null

    companion object{

        /**
         * Assigned in the init block, so it is non-null from the moment the application object is
         * constructed.
         */
        private var instance: RentabilibarApplication? = null
            private set

        fun getInstance(): RentabilibarApplication? {
            return instance
        }

        /**
         * Throws rather than returning null if called before the application object exists.
         */
        fun requireInstance(): RentabilibarApplication {
            return getInstance() as RentabilibarApplication
        }
        private var helper: ApplicationHelper = ApplicationHelper()
    }

    init {
        instance = this
    }
    /**
     * Font injection is set up first, before any activity inflates views that need the
     * interceptor.
     */
    override fun onCreate() {
        super.onCreate()
        initCalligraphy()
        trackCurrentActivity()
        initMarketingCloud()
        initDefaultModule()
        initAds()
        initAppsFlyer()
        initSecondaryModule()
        initSmartlook()
    }
    /** Keeps currentActivity on the activity in front (none while the app is in the background). */
    private fun trackCurrentActivity() = registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) { currentActivity = activity }
        // Clears only when the paused activity is the tracked one, so a late pause of an older
        // activity cannot wipe a newer resumed one.
        override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
        override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })

    private fun startAppsFlyer() {
        AppsFlyerLib.getInstance().start(this)
    }

    /**
     * An empty deeplink opens HomeActivity. The home branch uses request code 1008.
     */
    private fun createPendingIntent(context: Context, deeplink: String): PendingIntent {
        // With a fixed request code and FLAG_UPDATE_CURRENT, every plain notification shares one
        // PendingIntent whose intent is replaced by the latest one.
        return if (deeplink.isEmpty()) {
            val intent = Intent(context, HomeActivity::class.java)
            PendingIntent.getActivity(context,
                1008 /* requestCode */,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE /* flags */
            )
        } else {
            return createDeeplinkIntent(deeplink, context)
        }
    }

    private fun initCalligraphy() {
        ViewPump.init(
            ViewPump.builder().addInterceptor(
                CalligraphyInterceptor(CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/SF-Regular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .setFontMapper(::mapFont)
                    .build())
            ).build()
        )
    }

    /**
     * Returns each path unchanged, so fonts load from exactly the path given in layouts.
     */
    private fun mapFont(path: String): String {
        return path
    }

    private fun initAds() {
        MobileAds.initialize(this) {
            onAdsInitialized(it)
        }
    }

    private fun onAdsInitialized(it: AdsInitializationStatus) {
    }

    private fun initDefaultModule() {
        // ModuleRegistry and DefaultModule are aliases for the orhanobut Logger and its
        // AndroidLogAdapter; adding the adapter sends Logger calls to Logcat.
        ModuleRegistry.addLogAdapter(DefaultModule())
    }

    private fun initMarketingCloud() {

        // The contact-key delay means no push registration reaches the server until some code sets
        // a contact key.
        val application: Application = applicationContext as Application
        // Registration waits until a contact key is set. A tapped notification opens its custom
        // "deeplink" key, or else its URL. If both are absent, it opens the home screen.
        val builder = SFMCSdkModuleConfig.Builder()

        // Set PushModule config
        builder.setPushModuleConfig(
            MarketingCloudConfig.builder()
                .setApplicationId(getString(R.string.applicationId))
                .setAccessToken(getString(R.string.accessToken))
                .setSenderId(getString(R.string.gcmSenderId))
                .setMid(getString(R.string.mid))
                .setDelayRegistrationUntilContactKeyIsSet(true)
                .setMarketingCloudServerUrl(getString(R.string.appEndpoint))
                .setAnalyticsEnabled(true)
                .setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create(
                        R.drawable.ic_notification,
                        { context, notificationMessage ->
                            val deeplink = notificationMessage.customKeys()["deeplink"] as String?
                            NotificationManager.redirectIntentForAnalytics(
                                context,
                                createPendingIntent(context, deeplink ?: notificationMessage.url() ?: ""),
                                notificationMessage,
                                true
                            )
                        },
                        { context, notificationMessage ->
                            NotificationManager.createDefaultNotificationChannel(context)
                        })
                )
                .build(applicationContext)
        )

        // Initialize the SDK
        SFMCSdk.configure(application, builder.build()) { initStatus: InitializationStatus ->
            // SFMC Initialization Status handling
            // initStatus.status will contain the status of the response.
            when (initStatus.status) {
                // Every status is only logged; even after a failure, the code goes on to
                // requestSdk below.
                com.salesforce.marketingcloud.InitializationStatus.Status.SUCCESS ->
                    Log.v("RentabilibarApplication", "SFMC init was successful")
                com.salesforce.marketingcloud.InitializationStatus.Status
                    .COMPLETED_WITH_DEGRADED_FUNCTIONALITY -> Log.v("RentabilibarApplication",
                        "SFMC init was completed with degrade" +
                        "awwad funcionality")
                com.salesforce.marketingcloud.InitializationStatus
                    .Status.FAILED -> {
                    Log.e("RentabilibarApplication", "SFMC failed to initialize.  Status: $initStatus")
                }
            }
        }

        // Retrieve MarketingCloudSdk instance and continue with additional configuration
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.getRegistrationManager().registerForRegistrationEvents(this)

            // Returning true lets every incoming notification be displayed; the listener only logs
            // it.
            sdk.getNotificationManager().setShouldShowNotificationListener { notificationMessage ->
                Log.d("RentabilibarApplication",
                    "Marketing Cloud notification: [Callback] ShouldShowNotification: $notificationMessage")
                true
            }

            // The show and close callbacks do nothing; only shouldShowMessage holds logic.
            sdk.getInAppMessageManager().setInAppMessageListener(object : InAppMessageManager.EventListener{
                override fun didCloseMessage(inAppMessage: InAppMessage) {
                }

                override fun didShowMessage(inAppMessage: InAppMessage) {
                }

                // Trace: with deeplink empty, message A is stored and suppressed. A later call
                // while another activity is in front returns false and keeps A. A call while
                // HomeActivity is in front clears deeplink and returns true for whichever message
                // is asking. With no activity in front, it returns false and deeplink stays.
                override fun shouldShowMessage(inAppMessage: InAppMessage): Boolean {
                    Log.d("RentabilibarApplication", "InAppMessage: " + inAppMessage.id())
                    if (deeplink.isEmpty()){
                        // Remember the message; it is shown later from the home screen
                        deeplink = inAppMessage.id()
                    } else if(deeplink.isNotEmpty() && currentActivity != null){
                        // Compares class names, so only HomeActivity itself matches, not a
                        // subclass.
                        return if(currentActivity!!::class.java.name == HomeActivity::class.java.name){
                            deeplink = ""
                            true
                        } else{
                            false
                        }
                    }
                    return false
                }

            })

        }
    }

    @Throws(JSONException::class)
    override fun onRegistrationReceived(registration: Registration) {
        // The safe calls skip page-view tracking when no SDK instance exists.
        MarketingCloudSdk.getInstance()?.analyticsManager?.trackPageView("data://RegistrationEvent",
            "Registration Event Completed")
        Log.d("RentabilibarApplication", "Marketing Cloud registration: $registration")
        // Logs the current wall-clock time in milliseconds as the last send time.
        Log.d("RentabilibarApplication", String.format("Last sent: %1\$d", System.currentTimeMillis()))
    }

    private fun initAppsFlyer() {
        // Initializes with no conversion listener, then starts tracking; start must follow init.
        AppsFlyerLib.getInstance().init(getString(R.string.AF_DEV_KEY), null, this)
        startAppsFlyer()
    }

    private fun initSecondaryModule() {
        // AppInitializer is an alias of FirebaseApp, so this initializes the default Firebase app.
        AppInitializer.initializeApp(this)
    }

    private fun initSmartlook() {
        // The project key and rendering mode are set before start so the session uses them.
        Smartlook.instance.preferences.projectKey = getString(R.string.smartlook_key_project)
        Smartlook.instance.preferences.renderingMode = RenderingMode.NATIVE
        Smartlook.instance.start()
    }
    /**
     * Builds an ACTION_VIEW intent carrying the raw deeplink in the deeplink_extra extra. Paths
     * under the listed prefixes, for example products/42, go explicitly to HomeActivity. Anything
     * else is parsed as a URI and left for the system to resolve. The request code is the string's
     * hash, so different deeplinks get separate PendingIntents, and FLAG_ONE_SHOT lets each be
     * sent only once.
     */
    private fun createDeeplinkIntent(deeplink: String, context: Context): PendingIntent{
        val deeplinkIntent = Intent()
        deeplinkIntent.action = Intent.ACTION_VIEW
        deeplinkIntent.putExtra("deeplink_extra", deeplink)
        if(deeplink.startsWith("promotions/") ||
            deeplink.startsWith("gifts/") ||
            deeplink.startsWith("articles/") ||
            deeplink.startsWith("products/") ||
            deeplink.startsWith("users/") ||
            deeplink.startsWith("soluciones/") ||
            deeplink.startsWith("pincodes/")){
            deeplinkIntent.setClass(
                context,
                HomeActivity::class.java)
        } else{
            deeplinkIntent.data = Uri.parse(deeplink)
        }
        // CLEAR_TOP removes activities above an existing instance of the target instead of
        // stacking another copy.
        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(context,
            deeplink.hashCode() /* requestCode */,
            deeplinkIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT /* flags */
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on a device
        // Smartlook is not stopped here.
        Smartlook.instance.stop()
    }

}
