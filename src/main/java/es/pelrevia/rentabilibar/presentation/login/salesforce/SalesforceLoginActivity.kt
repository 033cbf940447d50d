/*
 * Runs a token-based browser login in a web view and turns the redirect into a session. The web
 * view opens loginUrl, built from an intent extra; when the host reports the callback through
 * onCallbackUrl, the tokens are read from the URL's fragment or query and handed to the presenter,
 * which then calls navigateToHome or showError. Cookies are cleared first so a previous web
 * session is not reused.
 */
package es.pelrevia.rentabilibar.presentation.login.salesforce

import com.google.firebase.analytics.FirebaseAnalytics
import app.common.AnalyticsTracker
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import app.model4.SessionAuth

class SalesforceLoginActivity : HiltSalesforceLoginActivity(), SalesforceLoginView {

  override val redirectUri: String
    get() = "pelrevia.rentabilibar://login"

  /**
   * The extra is joined to the query with no separator, so it must already end with "?" or "&";
   * the encoded redirect_uri decodes to redirectUri.
   */
  override val loginUrl: String
    get() = intent.getStringExtra("extra_webview_url") +
      "response_type=token" +
      "&client_id=YOUR_CLIENT_ID" +
      "&redirect_uri=pelrevia.rentabilibar%3A%2F%2Flogin"

  private val viewCache: MutableMap<Int, View> = mutableMapOf()

  @Inject lateinit var presenter: SalesforceLoginPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and before the web view is shown, so no earlier login cookie is
    // carried into this one.
    clearCookies()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    presenter.attachView(this)
  }

  override fun onBackPressed() {
    binding.webView.run {
      // On either of the two fixed legal pages, back steps to the previous web page; anywhere else
      // it leaves the screen.
      if (url != "https://www.app-portal.example/app-legal-proteccion.html" &&
        url != "https://www.app-portal.example/app-legal-condiciones.html") super.onBackPressed()
      else goBack()
    }
  }

  private fun clearCookies() = CookieManager.getInstance().removeAllCookies(null)

  override fun onCallbackUrl(url: String) = handleCallback(url)

  private fun handleCallback(urlText: String) {

    with(Uri.parse(urlText)) {

      val params = parseUri(this)
      val error = params["error"]
      val accessToken = params["access_token"]
      val refreshToken = params["refresh_token"]

      // Only a redirect with no error and both tokens logs in; any other redirect, such as one
      // with error or without refresh_token, finishes the screen with no result set.
      if (error == null && accessToken != null && refreshToken != null) {

        presenter.login(
          sessionAuth = SessionAuth(
            accessToken = accessToken,
            refreshToken = refreshToken
          ),
          biometricEnabled = intent.getBooleanExtra("extra_biometric_enable", false)
        )
      } else finish()
    }
  }

  override fun navigateToHome(userId: String) {
    openHome(userId)
    navigator.openHome(this)
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun showError() {
    modalDialog.showDialog(
      context = this,
      type = DialogType.ERROR,
      title = getString(R.string.common_weAreSorry),
      message = getString(R.string.dialog_error_login)
    )
  }

  // Tokens may come in the fragment or, failing that, in the query
  private fun parseUri(uri: Uri) = parseParams(uri.encodedFragment).let {
    // The query is read only when the fragment gives no pairs at all, so a fragment with any pair
    // wins even if the tokens are in the query.
    if (it.isNotEmpty()) it
    else parseParams(uri.encodedQuery)
  }

  /**
   * Returns an empty map for null or blank input. Each "&" pair is split on "=" and both sides are
   * URL-decoded, so "access_token=a%2Bb" gives "a+b"; a pair with no "=" maps to "", and a
   * repeated key keeps its last value.
   */
  private fun parseParams(value: String?) = hashMapOf<String, String>().also { params ->

    value ?: return@also

    value.trim()
      .takeUnless(String::isEmpty)
      ?.apply { split("&").forEach { e ->

        val kv = e.split("=")

        try {

          val key = URLDecoder.decode(kv[0], "UTF-8")
          val value = if (kv.size > 1) URLDecoder.decode(kv[1], "UTF-8") else ""
          params[key] = value
        } catch (e: UnsupportedEncodingException) {

          Log.e("SalesforceLoginActivity", "Unsupported encoding", e)
        }
      }}
  }

  private fun openHome(userId: String) {

    AnalyticsTracker.logEvent(this, eventTitle = FirebaseAnalytics.Event.LOGIN)
  }
}
