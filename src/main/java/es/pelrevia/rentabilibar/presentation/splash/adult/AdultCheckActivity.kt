/*
 * Age gate screen: confirming routes to the tutorial or straight to login and then closes itself,
 * while denying shows an error dialog and leaves the user on this screen. Click handlers are wired
 * once in onCreate, and the screen view is logged on every resume.
 */
package es.pelrevia.rentabilibar.presentation.splash.adult

import common.AnalyticsKeys
import app.common.AnalyticsTracker
import android.os.Bundle
import android.widget.Button
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ResourceIds

class AdultCheckActivity : AdultCheckHiltActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_adult_check

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreenView(this, screenTitle = AnalyticsKeys.getEventAgeSelection())
    }

    private fun setupClickListeners() {
        findViewById<Button>(ResourceIds.adultConfirmButton).setOnClickListener {
            // A missing extra defaults to true, so callers that pass nothing get the tutorial
            // before login.
            if (intent.getBooleanExtra("extra_show_tutorial",true)){
                navigator.openTutorial(this)
            }else{
                navigator.openLogin(this)
            }
            finish()
        }
        findViewById<Button>(ResourceIds.adultDenyButton).setOnClickListener {
            modalDialog.showDialog(this, DialogType.ERROR,
                getString(R.string.common_weAreSorry), getString(R.string.adult_dialog_title)
            )
        }
    }

}
