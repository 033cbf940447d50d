/*
 * Hosts the news screen by attaching a presenter when its view is created, passing on any article
 * slug given at creation for auto-opening, and showing a filterable news list in a child
 * container. The presenter drives it through the view callbacks. The list's filter and article
 * clicks route back to the presenter, and changed tags return through an activity result.
 */
package app.news

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.binding.ContentLoadingBinding
import app.view.ext.hide
import app.view.ext.show
import app.model4.NewsTags
import app.navigation2.Navigator
import app.ui.common.BaseFragment
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterFragment
import javax.inject.Inject

class NewsFragment : BaseFragment(), NewsView {

    companion object {
        fun newInstance(slug: String?) =
            NewsFragment().apply {
                // The slug may be null; the presenter opens an article only for a non-empty slug.
                arguments = Bundle().apply { putString("extra_alert_slug_to_auto_open", slug) }
            }
    }

    @Inject
    lateinit var presenter: NewsPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Records whether a list fragment is on the child back stack, so showing the list again pops
     * the old one first instead of stacking copies.
     */
    private var contentShown: Boolean = false

    lateinit var binding: ContentLoadingBinding

    override fun getLayoutResId(): Int = R.layout.fragment_news

    private fun showFragment(fragment: BaseFragment, addToBackStack: Boolean) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.layoutContent, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    override fun showContent() {
        with(binding) {
            contentLayout.show()
            progressBar.hide()
        }
    }

    override fun openArticle(slug: String) {
        activity?.also { navigator.openArticleDetail(it, slug) }
    }

    override fun openExternalArticle(slug: String) {
    }

    override fun openTags(tags: NewsTags) {
        navigator.openNewsSettings(this, tags)
    }

    fun refresh() {
        presenter.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1024 with result 3010 is handled; the intent must then carry NewsTags
        // under extra_tags, or the non-null assertions throw.
        if (requestCode == 1024 && resultCode == 3010) {
            presenter.onTagsChanged(data!!.getParcelableExtra<Parcelable>("extra_tags")!! as NewsTags)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContentLoadingBinding.bind(view)
        contentShown = false
        // Attaching triggers the presenter's first list load, so the binding must be set before
        // this call.
        presenter.attachView(this)
        presenter.openArticleBySlug(requireArguments().getString("extra_alert_slug_to_auto_open"))
    }

    override fun showNewsList() {
        if (contentShown) {
            childFragmentManager.popBackStack()
        }

        val newsFragment: NewsListFilterFragment =
            NewsListFilterFragment.newInstance().apply {
                onFilterClickListener = { this@NewsFragment.presenter.openTagsFilter() }
                onArticleClickListener = { this@NewsFragment.presenter.onArticleSelected(it) }

            }
        showFragment(newsFragment, true)
        contentShown = true
    }
}
