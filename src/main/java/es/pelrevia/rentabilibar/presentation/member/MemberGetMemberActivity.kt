/*
 * Shows a two-page pager, the user's code and the invitation list, under tabs and a toolbar that
 * lists the user's locals. The presenter is attached in onCreate and drives the screen through
 * showLoading, showMembers, showTabs or showEmptyState and then refreshPages, while the pager
 * reports the selected page back through setPage. Screen views go to analytics on creation, on the
 * first resume and on each page change.
 */
package es.pelrevia.rentabilibar.presentation.member

import app.common.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.MemberGetMemberBinding
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.hide
import app.view.ext.show
import java.util.Objects
import javax.inject.Inject
import invitations.MemberListFragment
import pages.MemberPagerAdapter
import app.invitation.QrCodeFragment
import app.model6.LocalsResult

class MemberGetMemberActivity : HiltMemberGetMemberActivity(), MemberGetMemberView {

  private lateinit var adapter: MemberPagerAdapter
  /**
   * Keeps onResume from logging the screen view again when the user comes back from another
   * screen.
   */
  private var firstResume = true
  private val viewCache: MutableMap<Int, View> = mutableMapOf()

  @Inject lateinit var toolbarHelper: ImageLoader
  @Inject lateinit var presenter: MemberGetMemberPresenter
  lateinit var binding: MemberGetMemberBinding

  override fun getLayoutResId(): Int = R.layout.activity_member_get_member

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = MemberGetMemberBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()
    setupViewPager()
    presenter.attachView(this)
    trackInvitationsScreen()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    if (firstResume) {
      AnalyticsTracker.logScreenView(this, screenTitle = "perfil - invitaciones", screenModal = "/invitaciones/codigo", reference = "perfil/invitaciones")
      firstResume = false
    }
  }

  private fun setupViewPager() = binding.viewPager.takeIf(Objects::nonNull)?.apply {

    setupAdapter(this)
    binding.tabLayout?.setupWithViewPager(this)

    addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
      override fun onPageSelected(position: Int) {
        // Maps the selected position to the presenter's page enum, then logs the screen view for
        // that page.
        presenter.setPage(
          if (position == 0) MemberGetMemberPresenter.MemberPage.QR
          else MemberGetMemberPresenter.MemberPage.LIST
        )
        trackInvitationsScreen()
      }
    })
  }

  private fun setupToolbar() = binding.toolbar.run {
    setBackAction { finish() }
    setSectionTitleRes(R.string.toolbarTitle_mgm)
  }

  private fun setupAdapter(pager: ViewPager) {

    adapter = MemberPagerAdapter(supportFragmentManager)
    val qrCodeFragment = QrCodeFragment.newInstance()
    val memberListFragment = MemberListFragment.create()

    // Adding order sets page positions: the code is page 0 and the list page 1, which
    // onPageSelected and trackInvitationsScreen rely on.
    adapter.addFragment(
      fragment = qrCodeFragment,
      title = getString(R.string.member_get_member_tab_my_code)
    )

    adapter.addFragment(
      fragment = memberListFragment,
      title = getString(R.string.member_get_member_tab_list)
    )

    pager.adapter = adapter
  }

  override fun showEmptyState() = binding.noAccessPlaceholder.root.show()

  override fun hideEmptyState() = binding.noAccessPlaceholder.root.hide()

  override fun showError(error: ApiError) {

    super.showApiError(error)

    hideLoading()

    with(error) {

      // Only an error with active exactly false (null does not count) and code 700 schedules the
      // return home after MAX_RETRY_TIME; other errors just show the API error.
      if (active == false && code == 700)
        Handler().postDelayed({ this@MemberGetMemberActivity.retry() }, MAX_RETRY_TIME)
    }
  }

  private fun retry()  {

    // Closes any open info dialog before opening home and closing this screen.
    modalDialog.dismissInfoDialog()
    navigator.openHome(this, closeCurrent = true)
  }

  override fun showMembers(locals: LocalsResult) = with(binding.toolbar) {

    // The toolbar's section callback opens the local selector; once a local is picked, locals are
    // fetched again without forcing, which leads to a new details request and refreshPages.
    updateSection(locals) {

      with(this@MemberGetMemberActivity.navigator) {

        showLocalSelectorDialog(this@MemberGetMemberActivity) {
          showLoading()
          presenter.fetchLocals()
        }
      }
    }
  }

  override fun showTabs() = binding.tabLayout.show()

  override fun hideTabs() = binding.tabLayout.hide()

  override fun showLoading() = binding.progressBar.show()

  override fun hideLoading() = binding.progressBar.hide()

  override fun refreshPages() {

    binding.viewPager?.let { viewPager ->

      with(viewPager) {

        // The position is saved and restored around notifyDataSetChanged so the rebuilt pages keep
        // the user on the same tab.
        val currentItem = currentItem
        adapter?.notifyDataSetChanged()
        setCurrentItem(currentItem)
      }
    }
  }

  private fun trackInvitationsScreen() = binding.viewPager?.let { viewPager ->

    with(viewPager) {

      val currentItem = currentItem
      adapter?.notifyDataSetChanged()
      setCurrentItem(currentItem)

      // Position 0 logs the code screen; any other position logs the invitations list screen.
      if (currentItem == 0)
        AnalyticsTracker.logScreenView(this@MemberGetMemberActivity, screenTitle = "perfil - invitaciones", screenModal = "/invitaciones/codigo", reference = "perfil/invitaciones")
      else
        AnalyticsTracker.logScreenView(this@MemberGetMemberActivity, screenTitle = "perfil - invitaciones", screenModal = "/invitaciones/invitaciones", reference = "perfil/invitaciones")
    }
  }

  companion object {

    /**
     * Delay in milliseconds before returning home after the error handled in showError: 3000 ms is
     * 3 seconds.
     */
    private const val MAX_RETRY_TIME = 3000L
  }
}
