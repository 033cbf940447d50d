// Stand-in for the AppsFlyer install-attribution SDK (not served): the conversion-data listener
// type that AppsFlyerLib.init takes (the app passes none, so no member is needed).
package com.appsflyer

/**
 * Declares none of the SDK interface's callbacks, such as onConversionDataSuccess.
 */
interface AppsFlyerConversionListener
