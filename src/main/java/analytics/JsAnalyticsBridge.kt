/*
 * Carries page JavaScript calls into Firebase Analytics: logEvent turns the page's JSON parameters
 * into a Bundle, adds the premise values and logs under the given name, while setUserProperty
 * passes straight through. The premise values live in the companion object, so every instance
 * shares them and an event carries whatever was set last.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.google.firebase.analytics.FirebaseAnalytics

import common.AnalyticsKeys

import org.json.JSONException
import org.json.JSONObject

/**
 * Exposed to web pages as "AnalyticsWebInterface": events and user properties the page's
 * JavaScript reports are logged through Firebase Analytics, together with the selected premise,
 * which the repositories keep up to date here.
 */
class JsAnalyticsBridge(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        // Premise keys are put after the page's own parameters, so a page key with the same name
        // is overwritten; a null premise value leaves its key out.
        val params = bundleFromJson(jsonParams)
        premiseId?.let { params.putString(AnalyticsKeys.getKeyPdvId(), it) }
        premisePk?.let { params.putString(AnalyticsKeys.getKeyPdvPk(), it) }
        premiseName?.let { params.putString(AnalyticsKeys.getKeyPdvName(), it) }
        premiseDistributorId?.let { params.putString(AnalyticsKeys.getKeyPdvDistributorId(), it) }
        analytics.logEvent(name, params)
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    private fun bundleFromJson(json: String?): Bundle {
        val result = Bundle()
        if (json.isNullOrEmpty()) return result
        try {
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // JSONObject.get yields String, Integer, Long, Double or Boolean for plain values.
                // For example {"n":3,"p":2.5,"ok":true} gives n as Int 3, p as Double 2.5 and ok
                // as the String "true", while nested objects, arrays and JSON null are stored as
                // their text.
                when (val value = jsonObject.get(key)) {
                    is String -> result.putString(key, value)
                    is Int -> result.putInt(key, value)
                    is Long -> result.putLong(key, value)
                    is Double -> result.putDouble(key, value)
                    is Boolean -> result.putString(key, value.toString())
                    else -> result.putString(key, value.toString())
                }
            }
        } catch (e: JSONException) {
            // A malformed payload is logged without parameters.
        }
        return result
    }

    companion object {
        private var premiseId: String? = null
        private var premisePk: String? = null
        private var premiseName: String? = null
        private var premiseDistributorId: String? = null

        /**
         * Each premise field has two setters that write it, and whichever runs last wins.
         */
        fun setContentType(id: String?) { premiseId = id }
        fun setItemCategory(pdvId: String?) { premisePk = pdvId }
        fun setItemName(name: String?) { premiseName = name }
        fun setItemBrand(distributorId: String?) { premiseDistributorId = distributorId }

        fun setPremiseId(id: String?) { premiseId = id }
        fun setPremiseSegment(pdvId: String?) { premisePk = pdvId }
        fun setPremiseName(name: String?) { premiseName = name }
        fun setPremiseType(distributorId: String?) { premiseDistributorId = distributorId }
    }
}
