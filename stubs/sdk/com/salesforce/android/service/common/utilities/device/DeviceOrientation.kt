// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the device's orientation, as its analytics events report it.
package com.salesforce.android.service.common.utilities.device

import android.content.Context
import android.content.res.Configuration

class DeviceOrientation(private val orientation: Int) {
    val isLandscape: Boolean get() = orientation == Configuration.ORIENTATION_LANDSCAPE
    val isPortrait: Boolean get() = orientation == Configuration.ORIENTATION_PORTRAIT

    companion object {
        /** The orientation of [context]'s current configuration. */
        @JvmStatic
        fun of(context: Context): DeviceOrientation = DeviceOrientation(context.resources.configuration.orientation)
    }
}
