/*
 * Shows a URL in a WebView with JavaScript and DOM storage turned on, under a back button, with a
 * centered spinner while pages load and support for page file inputs. LoansWebViewClient's loading
 * and finished callbacks set the shared loading state that drives the spinner.
 * FileChooserChromeClient is given one lambda that stores the WebView's file callback in state and
 * another that opens a picker. The picker is an ACTION_GET_CONTENT intent for any openable type,
 * started through an activity-result launcher that passes its result back to the stored callback.
 */
package es.pelrevia.rentabilibar.ui.loans

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import es.pelrevia.rentabilibar.ui.loans.BackButtonComposables
import es.pelrevia.rentabilibar.ui.loans.FileChooserChromeClient
import es.pelrevia.rentabilibar.ui.loans.LoansWebViewClient
import analytics.JsAnalyticsBridge

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPageScreen(
    url: String,
    navigator: DestinationsNavigator
) {
    // Starts true so the spinner shows before the WebView client reports anything.
    var loading: MutableState<Boolean> = remember { mutableStateOf(true) }
    // Kept in remembered state so the pending callback survives recompositions between opening the
    // picker and receiving its result.
    var fileChooseCallback: ValueCallback<Array<Uri>>? by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    var context = LocalContext.current

    // Remembered per url, so the same state is reused across recompositions for that address.
    val webViewState = rememberWebViewState(url)

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // Passing null tells the WebView that no file was chosen, so the page's pending file
            // request ends empty.
            fileChooseCallback?.onReceiveValue(null)
        } else if (result.resultCode == Activity.RESULT_OK) {
            val callback = fileChooseCallback
            // If no callback is pending there is nowhere to send the result, so it is dropped.
            callback ?: return@rememberLauncherForActivityResult

            // parseResult turns the returned intent's data into the Uri array the WebView expects,
            // or null if it holds none.
            callback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )

            // Cleared after delivery so a later picker result cannot be handed to a callback that
            // has already been answered.
            fileChooseCallback = null
        }
    }
    // Box layering lets the spinner sit over the column rather than push the WebView down.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconButton(
                onClick = { navigator.navigateUp() },
                content = BackButtonComposables.backIcon
            )
            WebView(
                state = webViewState,
                // Called when the WebView has been created.
                onCreated = { webView ->
                    webView.settings.javaScriptEnabled = true
                    webView.settings.domStorageEnabled = true
                    webView.addJavascriptInterface(JsAnalyticsBridge(context), "AnalyticsWebInterface")
                },
                client = LoansWebViewClient(
                    onLoading = {
                        loading.value = true
                    },
                    onFinished = {
                        loading.value = false
                    }
                ),
                chromeClient = FileChooserChromeClient(
                    callback = { fileCallback ->
                        fileChooseCallback = fileCallback
                    },
                    filechoose = {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.setType("*/*")
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        launcher.launch(intent)
                    }
                )
            )
        }
        // Read on each recomposition, so the spinner appears and disappears as the client
        // callbacks change loading.
        if (loading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
