// Stand-in for the Salesforce Marketing Cloud core SDK "sfmcsdk" (not served). configure records
// the configuration, initializes the push module (MarketingCloudSdk) in memory and reports its
// status; nothing goes over the network.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk

class SFMCSdk private constructor() {
    companion object {
        /** The configuration given to the last configure call. */
        @Volatile
        var config: SFMCSdkModuleConfig? = null
            private set

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: (InitializationStatus) -> Unit) {
            this.config = config
            val push = config.pushModuleConfig
            val status = if (push == null) {
                // No module configured: the core starts but push is unavailable.
                com.salesforce.marketingcloud.InitializationStatus.Status.COMPLETED_WITH_DEGRADED_FUNCTIONALITY
            } else {
                MarketingCloudSdk.init(context, push).status
            }
            // The listener runs before configure returns, unlike the SDK, which initializes in the
            // background and reports later.
            listener(InitializationStatus(status))
        }
    }
}
