/*
 * Hosts NavigationScreen as this activity's Compose content.
 */
package es.pelrevia.rentabilibar.ui.formations

import app.ui.common.BaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui6.NavigationScreen

class FormationsActivity : FormationsHiltActivity() {

    companion object {
        /**
         * Companion fields are shared by every instance and keep their values for the whole
         * process.
         */
        var sessionFlag = false
        var sessionText: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NavigationScreen()
        }
    }
}
