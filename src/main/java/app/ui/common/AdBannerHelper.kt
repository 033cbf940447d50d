/*
 * Loads an Ad Manager banner and ties its container's visibility to the load result. The container
 * keeps whatever visibility the layout gave it until the ad either arrives or fails.
 */
package app.ui.common

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Loads an Ad Manager banner into its slot. The slot's container stays shown while the ad loads
 * and is hidden when no ad comes, so an empty slot takes no room in the list.
 */
object AdBannerHelper {
    fun loadBanner(adView: AdManagerAdView, containerView: View) {
        // Setting the listener replaces any earlier one, so only the latest call's container
        // follows the result.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                containerView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                containerView.visibility = View.GONE
            }
        }
        // Every call sends a new, empty request; nothing here stops a second call from loading
        // again.
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }
}
