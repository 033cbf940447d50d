/*
 * Shows the news tag settings screen as two lists: tags the user can follow and the user's
 * selected tags, which can be reordered by dragging. Every user action goes to
 * NewsSettingsPresenter, which keeps the working lists and calls back the view methods below to
 * update the two adapters. On save, the presenter stores the selection, then calls showModel,
 * which returns the updated NewsTags to the caller and closes the screen. onCreate must set up the
 * binding and attach the view before passing in the initial tags, because the presenter starts
 * calling view methods straight away.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings

import app.common.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewsSettingsActivityBinding
import app.ui2.DialogHelper
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import app.model4.NewsTags
import app.model4.TrackingModel
import javax.inject.Inject
import app.view.ext.gone
import app.view.ext.showGroup
import app.view.ext.visible
import app.common.WindowUtils

class NewsSettingsActivity : NewsSettingsActivityBase(), NewsSettingsView {

    companion object {
        /**
         * Stores the tags as an extra under the key "tags", which onCreate reads back, so callers
         * should start this screen through this method.
         */
        fun getIntent(context: Context, tags: NewsTags): Intent {
            return Intent(context, NewsSettingsActivity::class.java).apply {
                putExtra("tags", tags)
            }
        }
    }

    @Inject
    lateinit var presenter: NewsSettingsPresenter

    lateinit var binding: NewsSettingsActivityBinding

    /**
     * Built lazily on first use. Drag flags allow only UP and DOWN, and the swipe flags are 0, so
     * rows can be reordered vertically but never swiped away.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                                target: RecyclerView.ViewHolder): Boolean {
                // The adapter and the presenter receive the same positions so the rows and the
                // presenter's list stay in step; for example, dragging the first row over the
                // second gives from=0 and to=1. Returning true tells ItemTouchHelper that the move
                // was applied.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                selectedTagsAdapter?.move(fromPosition, toPosition)
                presenter.moveTag(fromPosition, toPosition)
                return true
            }

            // Left empty because swipe directions are 0, so this is not reached by a swipe.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            }
        })
    }

    /**
     * Both adapters stay null until showSettingsDiff creates them, which is why every later use
     * goes through a safe call.
     */
    private var tagsAdapter: TagsAdapter? = null
    private var selectedTagsAdapter: SelectedTagsAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_news_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The binding must exist before the setup calls and presenter.attachView, because the
            // presenter's onViewAttached calls hideProgress, which reads the binding.
            binding = NewsSettingsActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)

            setupSaveButton()
        setupToolbar()
        presenter.attachView(this)
        // This throws if the activity is started without the "tags" extra. The extra must be set
        // through getIntent.
        presenter.setInitialTags(intent.extras!!.getParcelable("tags")!!)
        // Only the selected list gets the touch helper, so only selected tags can be reordered.
        binding.selectedTagsList?.let {
            itemTouchHelper.attachToRecyclerView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a changed preference applies when the user comes back to this
        // screen. When the key is missing, false is passed.
        applyScreenshotPolicy()
    }

    private fun setupToolbar() {
        binding.toolbar?.apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_articles)
        }
    }

    private fun setupSaveButton() {
        binding.saveButton?.setOnClickListener {
            presenter.saveTags()
        }
    }

    private fun applyScreenshotPolicy() {
        val prefs = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val isScreenShotPermise = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, isScreenShotPermise)
    }

    override fun showSetting(tag: NewsTags.Tag) {
        // Called when a tag is deselected and removes it from the selected rows. post defers the
        // adapter change until the list has finished its current pass.
        binding.selectedTagsList?.post { selectedTagsAdapter?.remove(tag) }
    }

    override fun showProgress() {
        binding.groupData?.gone()
        binding.progressBar?.visible()
    }

    /**
     * Creates new adapters for both lists on each call, replacing any earlier ones. Taps on the
     * available list select a tag; the selected list reports deselect taps and drag starts back
     * here.
     */
    override fun showSettingsDiff(availableTags: List<NewsTags.Tag>, userSelectedTags: List<NewsTags.Tag>) {

        tagsAdapter = TagsAdapter(availableTags) { presenter.selectTag(it) }
        binding.availableTagsList?.apply {
            layoutManager = LinearLayoutManager(this@NewsSettingsActivity, RecyclerView.VERTICAL, false)
            adapter = tagsAdapter
        }

        selectedTagsAdapter = SelectedTagsAdapter(userSelectedTags,
                { presenter.deselectTag(it) },
                { itemTouchHelper.startDrag(it) })
        binding.selectedTagsList?.apply {
            layoutManager = LinearLayoutManager(this@NewsSettingsActivity, RecyclerView.VERTICAL, false)
            adapter = selectedTagsAdapter
        }
    }

    override fun showSettingUpdated(tag: NewsTags.Tag) {
        binding.selectedTagsList?.post { selectedTagsAdapter?.add(tag) }
    }

    override fun showSettingsList(selectedTags: List<NewsTags.Tag>) {
        // Joins the tag texts with "|", and a null text becomes an empty segment; for example,
        // tags "A" and "B" give "A|B".
        val tags: String = selectedTags.joinToString("|") { it.text.orEmpty() }
        AnalyticsTracker.logEvent(this, eventAction = "", eventTitle = "actualidad_temas", paramsList = listOf(
            TrackingModel("temas", tags)))
    }

    override fun showSettingSelected(tag: NewsTags.Tag) {
        binding.availableTagsList?.post { tagsAdapter?.addTag(tag) }
    }

    override fun showModel(tags: NewsTags) {
        val returnIntent = Intent()
        returnIntent.putExtra("extra_tags", tags)
        // The caller receives the edited tags under "extra_tags" with result code 3010.
        setResult(3010, returnIntent)
        finish()
    }

    override fun showLoading() {
        // The presenter's empty-state check calls this when no tag is selected, which hides the
        // selected list and its separator.
        binding.selectedTagsList?.gone()
        binding.tagsSectionsSeparator?.gone()
    }

    /**
     * Called while at least one tag is selected.
     */
    override fun hideLoading() {
        binding.selectedTagsList?.visible()
        binding.tagsSectionsSeparator?.visible()
    }

    override fun showSettingError(tag: NewsTags.Tag) {
        // The presenter calls this when a tag is selected, and it takes the tag out of the
        // available rows.
        binding.availableTagsList?.post { tagsAdapter?.removeTag(tag) }
    }

    override fun hideProgress() {
        binding.progressBar?.gone()
        binding.groupData?.showGroup()
    }

    override fun showEmpty() {
        // Shown when saving is attempted with no selected tag, and nothing is saved in that case.
        modalDialog.showInfoDialog(
            this,
            type = DialogType.WARNING,
            title = getString(R.string.common_attention),
            description = getString(R.string.news_tags_warning_selectAtLeastOne_toast),
        )
    }
}
