/*
 * Hosts the paged tutorial: the pager adapter supplies the pages, the tab strip tracks them, and a
 * page's finish button calls onFinished here through TutorialCallback, which opens login and
 * closes this screen.
 */
package es.pelrevia.rentabilibar.presentation.tutorial

import android.os.Bundle
import android.os.Handler
import app.binding.TutorialBinding
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R

class TutorialActivity : TutorialHiltActivity(), TutorialCallback {

    override fun getLayoutResId(): Int = R.layout.activity_tutorial

    lateinit var binding: TutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
    }

    override fun onFinished() {
        navigator.openLogin(this)
        finish()
    }

    private fun setupViewPager() {
        binding.viewPagerTutorial.adapter = TutorialPagerAdapter(supportFragmentManager)
        binding.tabTutorial.setupWithViewPager(binding.viewPagerTutorial, true)
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        // Only an inactive error with code 700 schedules a move to home after 3000 ms, which
        // dismisses open dialogs and closes this screen.
        if (error.active == false && error.code == 700) {
            Handler().postDelayed({ navigateToHome() }, 3000)
        }
    }

    private fun navigateToHome() {
        modalDialog.dismissAll(this)
        navigator.openHome(this, closeCurrent = true)
    }
}
