/*
 * Sends Firebase Analytics events built from session context held in the mutable fields of a
 * singleton. Every log method gets the FirebaseAnalytics instance from the given Context and
 * reapplies the user id and the two user properties from the current field values. It then builds
 * a parameter Bundle and logs it. logScreenView also stores its reference as defaultItemId, which
 * later events send as the page type. Free text goes through AnalyticsEncoder before sending.
 */
package app.common

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import app.model4.TrackingModel

import promolist.PromoSection

import common.AnalyticsKeys

/**
 * These getters have no backing field, so each use asks AnalyticsKeys for the key name again.
 */
private val keyUserIdSf: String get() = AnalyticsKeys.getKeyUserIdSf()
private val keyIsLoggedIn: String get() = AnalyticsKeys.getKeyIsLoggedIn()
private val keyPageType: String get() = AnalyticsKeys.getKeyPageType()
private val keyPdvId: String get() = AnalyticsKeys.getKeyPdvId()
private val keyPdvName: String get() = AnalyticsKeys.getKeyPdvName()
private val keyPdvPk: String get() = AnalyticsKeys.getKeyPdvPk()
private val keyPdvDistributorId: String get() = AnalyticsKeys.getKeyPdvDistributorId()
private val keyTitle: String get() = AnalyticsKeys.getKeyTitle()
private val keyMessage: String get() = AnalyticsKeys.getKeyMessage()
private val keyShowModal: String get() = AnalyticsKeys.getKeyShowModal()
private val keyShowToast: String get() = AnalyticsKeys.getKeyShowToast()

object AnalyticsTracker {
    // Data
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var consentConfig: PromoSection? = null
    var analyticsEnabled: Boolean = false

    // Context
    var userId: String? = null;

    // Sent as the user properties named by keyUserIdSf and keyIsLoggedIn on every log call.
    var userGroup: String? = null
    var userSegment: String? = null
    // These item fields fill the PDV keys in logEvent, logPageView and logCustomEvent, and only
    // itemName is normalized.
    var contentType: String? = null
    var itemName: String? = null
    var itemCategory: String? = null
    var itemBrand: String? = null
    // Page type fallback for those same three methods, replaced by logScreenView with its
    // reference argument.
    var defaultItemId: String? = null;

    // Every log method repeats these steps, so logging does not depend on init having run first. A
    // null context throws at the !! assertion.
    fun init(context: Context?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(keyUserIdSf,userGroup)
        firebaseAnalytics.setUserProperty(keyIsLoggedIn,userSegment)
    }

    fun logEvent(context: Context?, eventAction: String? = null, eventTitle: String, paramsList: List<TrackingModel> = emptyList()) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(keyUserIdSf,userGroup)
        firebaseAnalytics.setUserProperty(keyIsLoggedIn,userSegment)
        val context = Bundle().apply {
            // The page type uses eventAction unless it is null or empty, e.g. eventAction "" with
            // defaultItemId "home" sends "home".
            putString(keyPageType, if (eventAction != null && eventAction.isNotEmpty()) eventAction else defaultItemId)
            putString(keyPdvId, contentType)
            putString(keyPdvName, itemName?.let { AnalyticsEncoder.normalizeKey(it) })
            putString(keyPdvPk, itemCategory)
            putString(keyPdvDistributorId, itemBrand)

            // Caller keys are normalized. When a normalized key contains "id", even inside a word
            // such as "provider", its value only loses accents and keeps its case and length.
            // Other values are lowercased and cut to 100 characters.
            for (tracking in paramsList){
                val key = AnalyticsEncoder.normalizeKey(tracking.key)
                val value = tracking.value?.let {
                    if (key.contains("id")) AnalyticsEncoder.stripDiacritics(it)
                    else AnalyticsEncoder.normalizeKey(it)
                }
                putString(key, value)
            }
        }
        firebaseAnalytics.logEvent(eventTitle, context)
    }

    fun logPageView(context: Context?, pageTitle: String?, pageModal: String?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(keyUserIdSf,userGroup)
        firebaseAnalytics.setUserProperty(keyIsLoggedIn,userSegment)
        val modalMessage = pageModal?.let { AnalyticsEncoder.normalizeKey(it) }?.let { AnalyticsEncoder.truncate(it,100) }
        // Sends the same item context as logEvent plus the normalized title and message, logged
        // under the event name from keyShowModal.
        val params = bundleOf(
            keyPageType to defaultItemId,
            keyPdvId to contentType,
            keyPdvName to itemName?.let { AnalyticsEncoder.normalizeKey(it) },
            keyPdvPk to itemCategory,
            keyPdvDistributorId to itemBrand,
            keyTitle to pageTitle?.let { AnalyticsEncoder.normalizeKey(it) },
            keyMessage to modalMessage
        )

        firebaseAnalytics.logEvent(keyShowModal, params)
    }

    fun logScreenView(
        context: Context?,
        eventName: String? = null,
        screenTitle: String? = null,
        screenModal: String? = null,
        reference: String? = null,
        params: Bundle = Bundle()
    ) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(keyUserIdSf,userGroup)
        firebaseAnalytics.setUserProperty(keyIsLoggedIn,userSegment)
        // Without an event name, the standard screen_view event is logged.
        val event = eventName ?: FirebaseAnalytics.Event.SCREEN_VIEW
        // Stored raw, so later calls send this reference unnormalized as the page type, while this
        // event sends it normalized.
        defaultItemId = reference
        // Writes into the caller's Bundle, so these entries stay in it after the call.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenTitle?.let { AnalyticsEncoder.normalizeKey(it) })
        // The screen class keeps its case: spaces become hyphens and accents are dropped, e.g. "Mi
        // Cuenta" gives "Mi-Cuenta".
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenModal?.replace(" ", "-")?.let { AnalyticsEncoder.stripDiacritics(it) })
        params.putString(keyPageType, reference?.let { AnalyticsEncoder.normalizeKey(it) }?.let { AnalyticsEncoder.normalizeKey(it) })

        firebaseAnalytics.logEvent(event, params)
    }
    fun logCustomEvent(context: Context?, title: String?, message: String?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(keyUserIdSf,userGroup)
        firebaseAnalytics.setUserProperty(keyIsLoggedIn,userSegment)
        // Sends the same fields as logPageView, with the normalized message, under the event name
        // from keyShowToast.
        val params = bundleOf(
            keyPageType to defaultItemId,
            keyPdvId to contentType,
            keyPdvName to itemName?.let { AnalyticsEncoder.normalizeKey(it) },
            keyPdvPk to itemCategory,
            keyPdvDistributorId to itemBrand,
            keyTitle to title?.let { AnalyticsEncoder.normalizeKey(it) },
            keyMessage to message?.let { AnalyticsEncoder.normalizeKey(it) }
        )

        firebaseAnalytics.logEvent(keyShowToast, params)
    }
}
