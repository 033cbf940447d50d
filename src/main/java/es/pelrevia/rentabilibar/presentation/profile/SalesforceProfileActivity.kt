/*
 * A web login screen that opens a page through a front-door URL carrying the encoded session token
 * and target address. It closes with RESULT_OK on redirect and sends the user home three seconds
 * after an inactive API error with code 700.
 */
package es.pelrevia.rentabilibar.presentation.profile

import app.di2.BackendUrls
import android.app.Activity
import android.net.Uri
import android.os.Handler
import hilt.scope.ApiError

class SalesforceProfileActivity : SalesforceProfileHiltBase() {

    // Opens the web page through the frontdoor with the user's session id
    override fun getLoginUrl(): String {
        // Both the token and the extra_webview_url extra are URI-encoded so each stays a single
        // query value; a missing target gives an empty retURL.
        return BackendUrls.url("https://security.company.example/community/secur/frontdoor.jsp?") + "sid=${Uri.encode(sessionManager.getToken())}&retURL=${Uri.encode(intent.getStringExtra(
            "extra_webview_url") ?: "")}"
    }
    override fun getRedirectUrl(): String = intent.getStringExtra("extra_webview_redirect") ?: ""
    /**
     * Any redirect finishes the screen with RESULT_OK; the url itself is not checked.
     */
    override fun onRedirect(url: String) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showApiFailure(apiError: ApiError) {
        super.showApiFailure(apiError)
        if(apiError.active == false) {
            apiError.code?.let { when (it) {
                700 -> {
                    // Error 700 restarts navigation after a short delay
                    Handler().postDelayed({ reloadAfterError() }, 3000)
                }
            }}
        }
    }

    private fun reloadAfterError() {
        modalDialog.dismissInfoDialog()
        navigator.openHome(this, closeCurrent = true)
    }

}
