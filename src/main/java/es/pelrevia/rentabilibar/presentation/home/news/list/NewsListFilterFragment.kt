/*
 * Shows a list of news articles that the user narrows with a category spinner, topic chips and a
 * separate sort and type screen, and plays article audio from list rows through a bound
 * PlayerService. The presenter passes categories to showNews, which fills the spinner and
 * podcastGroups, and articles to showFilters; picking a spinner entry rebuilds the chips, and
 * refreshAfterTagSelect chooses, sorts and filters articles into a new NewsAdapter. The sort and
 * type screen reports back through onActivityResult, which sets selectedIndex, selectedFilter and
 * currentTag before refreshing the same way. Playback state is shared with other screens through
 * PodcastDetailActivity.PlayerState, where seekStep holds the adapter position of the playing row.
 * onViewCreated must run first, since binding, playerView and the presenter link are set there.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list

import app.common.shareArticle
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivity
import es.pelrevia.rentabilibar.presentation.home.news.player.PlayerService
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.AnalyticsEncoder
import app.binding.NewsListBinding
import app.binding.PlayerUiBinding
import app.navigation2.Navigator
import news.list.NewsAdapter
import app.player.notification.PlayerIntents
import app.model4.NewsItem
import app.model4.NewsItem.Article
import app.model4.NewsTags.Tag
import app.model6.CategoryModel
import app.model6.ListItem
import extensions.bindChip
import app.view.ext.gone
import app.view.ext.invisible
import app.view.ext.visible

class NewsListFilterFragment :
    NewsListFilterFragmentBase(),
    NewsListFilterView {
    /** Set by the hosting news section: the topics filter was asked for. */
    var onFilterClickListener: () -> Unit = {}

    /** Set by the hosting news section: an article of the list was chosen. */
    var onArticleClickListener: (Article) -> Unit = {}


    /**
     * Built anew by every showArticles call; restorePlayingState reads it, so it must not run
     * before the first list is shown.
     */
    private lateinit var newsAdapter: NewsAdapter
    /**
     * URL of the item last handed to the player by preparePlayer; saved as "podcastMedia" and sent
     * as the content track when the service connects.
     */
    private var mediaUrl: String? = null
    private lateinit var playerView: PlayerControlView
    /**
     * Replaced by the binder's service in onServiceConnected; bindPlayerToService takes its player
     * from here.
     */
    var playerService: PlayerService? = null
    /**
     * Set when the sort and type screen returns a result, so the next onResume logs one screen
     * view and clears it.
     */
    private var shouldRefresh: Boolean = false
    /**
     * Copied from PlayerState.active in setupPlayer and cleared by bindPlayerService;
     * onServiceConnected reads it through isPlayerBound.
     */
    private var playerBound = false
    /**
     * Sort choice passed to sortArticles: 0 orders by time, any other value by rank; reset to 0 on
     * spinner changes and on empty results.
     */
    private var selectedIndex: Int? = 0
    /**
     * Type choice passed to filterByType: 0, 1 or 2 keep that type, -1 keeps all, and 3 marks the
     * podcast category, which refreshAfterTagSelect turns into type 1.
     */
    private var selectedFilter: Int? = -1
    /**
     * Read from preferences in onResume; setupPlayer picks its binding path by comparing this to
     * an empty string.
     */
    private var savedMedia: String? = null
    private var savedRemainTime: String? = null
    /**
     * Row currently drawn as playing or paused; replaced by clicks, adapter selection,
     * restorePlayingState and lookups in updateHolderPlaying.
     */
    private var holder: NewsAdapter.ArticleViewHolder? = null
    private var finishLoading: () -> Unit = {}
    lateinit var binding: NewsListBinding
    /**
     * True until the first chip is checked, which skips analytics for that first check; here it is
     * only ever set to false.
     */
    var showingAll = true
    private var articles: List<Article> = emptyList()
    /**
     * The list last shown, before the blank row is inserted.
     */
    private var filteredArticles: List<Article> = emptyList()
    /**
     * Category items from showNews; refreshAfterTagSelect finds the spinner's category here by
     * name.
     */
    private var categories: ArrayList<ListItem> = arrayListOf()
    /**
     * List chosen for the current tag before sorting and type filtering; applyFilters sends its
     * types to the filter screen.
     */
    private var visibleArticles: List<Article> = emptyList()
    /**
     * Always the first chip; refreshAfterTagSelect compares slugs with it to tell the
     * category-wide list from a single subcategory.
     */
    private val allTag: Tag =
        Tag("Ver todo ", "ShowAlls", 0, 0, "Toda la actualidad del sector de la hostelería a tu disposición.", "Ver todo ", "showAll")

    /**
     * Chip last checked or unchecked, or the category returned by the filter screen, falling back
     * to allTag.
     */
    private var currentTag: Tag = allTag
    /**
     * Layout last applied to the spinner adapter; setupCategorySpinner replaces the adapter only
     * when the wanted layout differs from it.
     */
    private var spinnerLayout: Int = R.layout.row_spinner_dropdown_podcast
    lateinit var navigator: Navigator
    lateinit var presenter: NewsListPresenter
    /**
     * Every subcategory from every showNews call; a checked chip other than allTag is looked up
     * here by slug.
     */
    private var podcastGroups = arrayListOf<CategoryModel>()
    lateinit var imageLoader: ImageLoader

    /**
     * Matches only the player metadata action; setupPlayer registers the receiver with it and
     * onDestroyView removes it.
     */
    private val intentFilter = IntentFilter(
        PlayerIntents.metadataAction
    )
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                PlayerIntents.metadataAction -> {

                }
            }
        }
    }

    /**
     * On connection, stores the service, marks PlayerState.serviceBound and attaches the service's
     * player to the control view.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as PlayerService.PlayerBinder

            playerService = binder.getService()
            PodcastDetailActivity.PlayerState.serviceBound = true

            bindPlayerToService()

            // Runs when this fragment's playerBound is false or the shared player info is
            // inactive, sending start, stop, the content track with mediaUrl, and play, in that
            // order.
            if (!isPlayerBound() || !PodcastDetailActivity.PlayerState.playerInfo.isActive) {
                PlayerIntents.startPlayerService(requireContext(), PlayerIntents.startAction)
                PlayerIntents.startPlayerService(requireContext(), PlayerIntents.stopAction)
                PlayerIntents.startPlayerService(requireContext(), PlayerIntents.contentTrackAction, mediaUrl)
                PlayerIntents.startPlayerService(requireContext(), PlayerIntents.playAction)
            }
        }

        // Clears only the shared flag; playerService keeps its last value.
        override fun onServiceDisconnected(name: ComponentName?) {
            PodcastDetailActivity.PlayerState.serviceBound = false
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_news_list

    fun setOnArticleSelectedCallback(callback: (Article) -> Unit) {
    }

    fun setFinishLoadingCallback(callback: () -> Unit) {
        finishLoading = callback
    }

    /**
     * When the argument is null, looks up the row at PlayerState.repeatMode and stores it as
     * this.holder; the change then applies to this.holder, never to a different argument. The row
     * is redrawn only when its playing flag really changes, so repeated calls with the same state
     * draw nothing.
     */
    private fun updateHolderPlaying(isPlaying: Boolean, holder: NewsAdapter.ArticleViewHolder?) {
        if (holder == null)
            this.holder = binding.newsRecycler.findViewHolderForAdapterPosition(PodcastDetailActivity.PlayerState.repeatMode) as NewsAdapter.ArticleViewHolder?

        val h = this.holder
        if (h?.playing != isPlaying) {
            h?.playing = isPlaying
            h?.showPlaying()
        }
    }

    /**
     * Removing before adding keeps a single registration however often onResume and clicks call
     * this.
     */
    private fun attachPlayerListener() {
        playerView.player?.removeListener(playerListener)
        playerView.player?.addListener(playerListener)
    }

    /**
     * On STATE_READY, copies the player's isPlaying into the shared state and the current row; on
     * STATE_ENDED, rewinds to 0, clears playWhenReady and pauses so the row shows idle with the
     * track ready to replay.
     */
    private val playerListener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_READY) {
                    if (playerView.player?.isPlaying == true) {
                        PodcastDetailActivity.PlayerState.playing = true
                        updateHolderPlaying(true, holder)
                        PodcastDetailActivity.PlayerState.playerInfo.isPlaying = true
                    } else {
                        PodcastDetailActivity.PlayerState.playing = false
                        updateHolderPlaying(false, holder)
                    }
                }

                if (playbackState == Player.STATE_ENDED) {
                    playerView.player?.seekTo(0)
                    playerView.player?.playWhenReady = false
                    playerView.player?.pause()

                    updateHolderPlaying(false, holder)
                }
            }
    }

    /**
     * Switches playback to the clicked article only when both its position differs from seekStep
     * and its id differs from the current article; the same article at a new position, or a new
     * article at the same position, is just toggled. Example: seekStep 2 and a click on a
     * different article at position 4 reset row 2, set seekStep to 4, load the article, then
     * toggle on the player's isPlaying. A second click on row 4 skips both branches while the
     * player is active and pauses it if playing.
     */
    private fun onArticleClicked(
        article: Article,
        position: Int
    ) {
        PodcastDetailActivity.PlayerState.active = false

        // A seekStep of -1 means no row was chosen yet, so the clicked position is used.
        holder = binding.newsRecycler.findViewHolderForAdapterPosition(if (PodcastDetailActivity.PlayerState.seekStep == -1) position else PodcastDetailActivity.PlayerState.seekStep) as NewsAdapter.ArticleViewHolder?

        if (PodcastDetailActivity.PlayerState.seekStep != position &&
            PodcastDetailActivity.PlayerState.currentArticle?.id != article.id
        ) {
            holder?.showNotPlaying()
            // The old position is redrawn before seekStep is overwritten, since it is lost
            // afterwards.
            binding.newsRecycler.adapter?.notifyItemChanged(PodcastDetailActivity.PlayerState.seekStep)
            PodcastDetailActivity.PlayerState.seekStep = position
            holder = binding.newsRecycler.findViewHolderForAdapterPosition(PodcastDetailActivity.PlayerState.seekStep) as NewsAdapter.ArticleViewHolder?

            updateHolderPlaying(true, holder)

            holderPlay(article)

            // Each switch replaces this click handler, so btnPlay shares the article switched to
            // last.
            requireView().findViewById<ImageView>(R.id.btnPlay).setOnClickListener {
                shareArticle(requireContext(), article)
            }
        } else if (!PodcastDetailActivity.PlayerState.playerInfo.isActive) {
            // The player has nothing loaded yet
            holderPlay(article)
        }

        val player = playerView.player

        if (player?.isPlaying == true) {
            playerView.player?.pause()
            updateHolderPlaying(false, holder)
        } else {
            playerView.player?.play()
            updateHolderPlaying(true, holder)
        }

        // Register listener and save preferences
        attachPlayerListener()
        // Stores mediaUrl so the next onResume reads it back as savedMedia.
        savePreferences()
    }

    /**
     * The shared current article is what onArticleClicked and restorePlayingState compare ids
     * against.
     */
    private fun storeCurrentArticle(article: Article) {
        PodcastDetailActivity.PlayerState.currentArticle = article
        PodcastDetailActivity.PlayerState.currentArticle?.title = article.title
        PodcastDetailActivity.PlayerState.currentArticle?.photo = article.photo
    }

    /**
     * Builds a media item from the article URL with its title and photo as metadata, records the
     * article as current, loads and prepares it, then starts playback.
     */
    private fun holderPlay(article: Article) {
        val metadata: MediaMetadata = MediaMetadata.Builder()
            .setTitle(article.title)
            .setArtworkUri(Uri.parse(article.photo))
            .build()
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(article.url)
            .setMediaMetadata(metadata)
            .build()

        storeCurrentArticle(article)
        preparePlayer(article.url.toString(), mediaItem)
        playerView.player?.play()
    }

    /**
     * The first time the view is created, onResume has not yet loaded preferences, so savedMedia
     * is null, the comparison with "" is false and the first branch binds the service.
     */
    private fun setupPlayer() {
        playerView = binding.playerView
        if (!savedMedia.equals("")) {
            // A timeout of 0 keeps the controls showing, and repeat toggle modes 0 offers no
            // repeat choices.
            playerView.setShowTimeoutMs(0)
            playerView.setShowShuffleButton(true)
            playerView.setRepeatToggleModes(0)
            playerBound = PodcastDetailActivity.PlayerState.active
            requireContext().bindService(Intent(requireContext(), PlayerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(actionReceiver, intentFilter)
        } else {
            // With an empty saved media value, the remaining-time label and binding flags are
            // reset before binding.
            bindPlayerService()
        }
    }

    /**
     * Called from onServiceConnected, so the control view drives the service's own player; a null
     * service clears the view's player.
     */
    private fun bindPlayerToService() {
        playerView.player = playerService?.player
    }

    private fun bindPlayerService() {
        requireView().findViewById<TextView>(R.id.txtRemain).text = "-00:00"
        playerBound = false
        PodcastDetailActivity.PlayerState.serviceBound = false
        // This instance is replaced by the binder's service once the connection is made.
        playerService = PlayerService()
        requireContext().bindService(Intent(requireContext(), PlayerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Records the URL for savePreferences and the next service connection before loading the item.
     */
    private fun preparePlayer(rssUrl: String, mediaItem: MediaItem) {
        mediaUrl = rssUrl

        playerView.player?.setMediaItem(mediaItem)
        playerView.player?.prepare()
    }

    /**
     * Called by the adapter with a row and its position; records them as the playing row and draws
     * it from the player's current state, doing nothing to the row when there is no player.
     */
    private fun onHolderSelected(holder: NewsAdapter.ArticleViewHolder, position: Int) {
        PodcastDetailActivity.PlayerState.seekStep = position
        this.holder = holder
        playerView.player?.let {
            updateHolderPlaying(it.isPlaying, this.holder)
        }
    }

    /**
     * Spaces become hyphens only in the screen path; the params carry the raw values. Example:
     * title "Bar news" and category "Tips" give the path getPathNews() + normalizeKey("Bar-news")
     * + "/" + normalizeKey("Tips"), and a null title puts "null" into the path through the string
     * template. Type names exist only for selectedFilter 0, 1 and 2; -1 and 3 send null.
     */
    private fun trackNewsOpened(title: String?, category: String?) {
        val safeTitle = title?.replace(" ", "-")
        val safeCategory = category?.replace(" ", "-")

        activity?.let {
            AnalyticsTracker.logScreenView(
                context = it,
                screenTitle = AnalyticsKeys.getTitleNewsList(),
                screenModal = "${AnalyticsKeys.getPathNews()}${safeTitle?.let(AnalyticsEncoder::normalizeKey)}/${safeCategory?.let(AnalyticsEncoder::normalizeKey)}",
                reference = AnalyticsKeys.getScreenNewsList(),
                params = bundleOf(
                    AnalyticsKeys.getKeyTitle() to title?.let(AnalyticsEncoder::normalizeKey),
                    AnalyticsKeys.getKeyCategory() to category?.let(AnalyticsEncoder::normalizeKey),
                    AnalyticsKeys.getKeyArticleType() to when (selectedFilter) {
                        0 -> "articulos"
                        1 -> "podcast"
                        2 -> "videos"
                        else -> null
                    }?.let(AnalyticsEncoder::normalizeKey)
                )
            )
        }
    }

    private fun refreshAfterTagSelect() {
        val tagText = currentTag.text.toString()
        val showAll = tagText.startsWith("Ver todo")
        setTitleText(if (showAll) getString(R.string.articles_allArticles_title) else currentTag.text)
        setSubtitle(currentTag.description)

        var list = articles.toMutableList()

        if (currentTag.slug == allTag.slug) {
            if (showAll && binding.categorySpinner.selectedItem.toString().startsWith("Podcast")) {
                selectedFilter = 3
            } else if (!binding.categorySpinner.selectedItem.toString().startsWith("Ver todo")) {
                val category = categories.firstOrNull {
                    it.name == binding.categorySpinner.selectedItem.toString()
                }
                category?.subCategories?.flatMap { it.articles }?.toMutableList()?.let {
                    list = it
                }
            }
        } else {
            list = podcastGroups.first { it.slug == currentTag.slug }.articles.toMutableList()
        }

        // Stored before sorting and filtering, so applyFilters offers the filter screen every type
        // of the chosen source.
        visibleArticles = list

        val sorted = sortArticles(list, selectedIndex)
        var filtered = filterByType(sorted, selectedFilter)

        // When the chosen type leaves nothing, sort and type fall back to defaults and the badge
        // is hidden, so every type shows, in the order already sorted.
        if (filtered.isEmpty()) {
            selectedIndex = 0
            selectedFilter = -1
            filtered = filterByType(sorted, selectedFilter)
            updateIndexBadge(0)
        }

        // Filter value 3 stands for the podcast category
        if (selectedFilter == 3) {
            // filterByType keeps every article for 3, so the fallback above never fires for it;
            // here the list is narrowed to type 1 and both choices are reset. Example: spinner
            // "Podcast" with allTag, 3 then keeps only type-1 articles, and the placeholder shows
            // when there are none.
            filtered = filterByType(sorted, 1)
            selectedIndex = 0
            selectedFilter = -1
            updateIndexBadge(0)
        }

        if (filtered.isEmpty()) {
            binding.noNewsPlaceholder.root.visible()
            binding.newsRecycler.gone()
        } else {
            showArticles(filtered)
            binding.noNewsPlaceholder.root.gone()
            binding.newsRecycler.visible()
        }

        presenter.onFiltersApplied()
        // Stored after the presenter is told, so it always holds what the recycler shows.
        filteredArticles = filtered
    }

    /**
     * Stores the list as the full, shown and visible list, then copies each article's progress
     * onto the same article in podcastGroups; first throws if a group article's id is missing from
     * the list.
     */
    override fun showFilters(articles: List<Article>) {
        filteredArticles = articles
        this.articles = articles
        visibleArticles = articles

        podcastGroups.forEach { group ->
            group.articles.forEach { article ->
                article.progress = filteredArticles.first { it.id == article.id }.progress
            }
        }
    }

    override fun showNews(categoriesList: List<ListItem>) {
        val list = arrayListOf<String>()
        list.add("Ver todo")
        list.addAll(categoriesList.map { it.name })

        val showAll = arrayListOf<ListItem>()
        val subShowAll = arrayListOf<CategoryModel>()

        categoriesList.forEach { category ->
            subShowAll.addAll(category.subCategories)
        }

        categoriesList.forEach { category ->
            category.subCategories.forEach { cat ->
                podcastGroups.add(cat)
            }
        }

        categories.addAll(categoriesList)

        showAll.add(ListItem("Ver todo", "Ver todo", subShowAll))
        showAll.addAll(categoriesList)

        // spinnerLayout starts as the podcast layout, so the first call with isPodcast false
        // installs the black layout adapter.
        setupCategorySpinner(list, selectedSpinner = spinnerLayout)

        binding.categorySpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                selectedFilter = -1
                selectedIndex = 0
                updateIndexBadge(0)

                val isPodcast = showAll[position].name == "Podcast"

                binding.chipScroll.visibility = if (!showAll[position].name.startsWith("Ver todo")) View.VISIBLE else View.GONE
                binding.filterLayout.visibility = if (isPodcast) View.INVISIBLE else View.VISIBLE

                if (isPodcast) {
                    selectedFilter = 3
                }

                val categoryNames = showAll[position].name

                // Swaps the adapter only when moving between "Podcast" and other entries, keeping
                // the chosen label selected.
                setupCategorySpinner(list, categoryNames == "Podcast")

                val chipTags = showAll[position].subCategories.map { tag ->
                    Tag(tag.name, tag.slug, 0, 0, "", "", "")
                }

                showTags(tags = chipTags)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Uses noNewsLayout, a different view from the noNewsPlaceholder that refreshAfterTagSelect
     * toggles.
     */
    override fun showEmptyState() {
        binding.noNewsLayout.visible()
        binding.newsRecycler.invisible()
    }

    /**
     * allTag is always the first chip, and single selection with selection required keeps one chip
     * checked. currentTag follows every change, including unchecks, but only a check refreshes the
     * list and, after the very first check, logs analytics.
     */
    fun showTags(tags: List<Tag>) {
        val chipGroup = binding.chipGroup
        val list = arrayListOf<Tag>()
        list.clear()
        list.add(allTag)
        for (i in 0 until tags.size) {
            list.add(tags[i])
        }

        chipGroup.isSingleSelection = true
        chipGroup.isSelectionRequired = true

        binding.chipGroup.removeAllViews()

        list.forEach { tag ->
            val chip = Chip(context).apply {
                bindChip(this, tag) { tag, checked ->
                    currentTag = tag

                    if (checked) {
                        refreshAfterTagSelect()

                        if (showingAll) {
                            showingAll = false
                        } else {
                            trackNewsOpened(tag.section, tag.text)
                        }
                    }
                }
            }

            binding.chipGroup.addView(chip)
        }

        // Checks allTag, which always exists at index 0.
        binding.chipGroup.check(binding.chipGroup.getChildAt(0).id)
    }

    /**
     * Null leaves the badge as it is, 0 or less hides it and keeps its space, and a positive value
     * shows it, so 2 shows "2".
     */
    fun updateIndexBadge(index: Int?) {
        if (index != null) {
            if (index > 0) {
                binding.indexText.visible()
                binding.indexText.text = index.toString()
            } else {
                binding.indexText.invisible()
            }
        }
    }

    /**
     * Clicking an article records its index plus one as repeatMode, which matches its adapter
     * position for any index of 1 or more once the blank row sits at position 1; index 3, for
     * example, stores 4. Articles without a detailId open nothing.
     */
    fun showArticles(articles: List<Article>) {
        newsAdapter = NewsAdapter(
            buildArticleList(articles),
            imageLoader,
            {
                PodcastDetailActivity.PlayerState.repeatMode = articles.indexOf(it) + 1
                if (it.detailId != null) {
                    if (it.isPodcast) {
                        navigator.openPodcastDetailFromFragment(this, it.detailId)
                    } else {
                        navigator.openArticleDetail(requireActivity(), it.detailId)
                    }
                }
            },
            { article, position -> onArticleClicked(article, position) },
            { holder, position -> onHolderSelected(holder, position) }
        )
        arrayListOf<Article>()
        arrayListOf<Article>()

        binding.newsRecycler.adapter = newsAdapter
        binding.newsRecycler.visible()
        binding.noNewsLayout.gone()
        binding.newsRecycler.isNestedScrollingEnabled = false
    }

    /**
     * An empty list returns early, since add at index 1 would throw on it; a single article gets
     * the blank row appended after it. Example: [a, b, c] becomes [a, blank, b, c].
     */
    private fun buildArticleList(articles: List<Article>): List<NewsItem> {
        if (articles.isEmpty()) return emptyList()

        val result = articles.toMutableList() as MutableList<NewsItem>
        // An empty item is shown in the second position
        result.add(1, Article())

        return result
    }

    /**
     * sortedWith returns a new list, and compareValuesBy ranks null as smallest, so articles
     * without a time or rank end up last in these descending orders.
     */
    private fun sortArticles(list: List<Article>, sort: Int?): List<Article> {
        return when (sort) {
            // The lambda parameters are named in reverse, so compareValuesBy(o1, o2) sorts
            // descending: ranks 3, 1, 2 become 3, 2, 1. Sort 0 (most recent) orders by time the
            // same way. Sort 1 (most relevant) and any other value, including null, order by rank,
            // and equal values keep their order.
            0 -> list.sortedWith { o2: Article, o1: Article ->
                return@sortedWith compareValuesBy(o1, o2) {
                    it.time }
            }

            1 -> list.sortedWith {
                    o2: Article, o1: Article ->
                return@sortedWith compareValuesBy(o1, o2) {
                    it.rank
                }
            }
            else -> list.sortedWith { o2: Article, o1: Article ->
                return@sortedWith compareValuesBy(o1, o2) {
                    it.rank
                }
            }
        }
    }

    /**
     * Articles with a null type match none of 0, 1 or 2 and show only when every type is kept; any
     * other value, such as -1 or 3, returns the list unchanged.
     */
    private fun filterByType(list: List<Article>, filterType: Int?): List<Article> {
        return when (filterType) {
            0 -> list.filter { it.type == 0 }
            1 -> list.filter { it.type == 1 }
            2 -> list.filter { it.type == 2 }
            else -> list
        }
    }

    /**
     * A null title leaves the previous text in place; setSubtitle below works the same way.
     */
    fun setTitleText(title: String?) {
        if (title != null) {
            binding.categoryTitle.text = title
        }
    }

    fun setSubtitle(subtitle: String?) {
        if (subtitle != null) {
            binding.categoryDescription.text = subtitle
        }
    }

    /**
     * For request 1027 with result 3015, reads sort (default 0), type (default -1) and category,
     * and runs a trial filter on the full list only to test for emptiness. With no category, or
     * none matching, the trial is empty, so sort and type fall back to 0 and -1. currentTag falls
     * back to allTag, and shouldRefresh makes the next onResume log the view.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1027) {
            if (resultCode == 3015) {
                var sort = data?.getIntExtra("extra_news_organize_filter", 0)
                var filterType = data?.getIntExtra("extra_news_types_filter", -1)

                var filteredNews: List<Article> = emptyList()

                val selectedCategory = data?.getParcelableExtra<Tag>("extra_news_category")

                binding.chipScroll.visibility =
                    if (!binding.categorySpinner.selectedItem.toString().startsWith("Ver todo")) View.VISIBLE else View.GONE

                if (selectedCategory?.text?.startsWith("Ver todo") == true) {
                    filteredNews = filterByType(articles, filterType)
                } else if (selectedCategory != null) {
                    filteredNews = filterByType(articles.filter {
                        it.category == selectedCategory.slug
                    }, filterType)
                }

                if (filteredNews.isEmpty()) {
                    sort = 0
                    filterType = -1
                }

                binding.indexText.text = "1"
                binding.indexText.visibility = if (filterType != -1) View.VISIBLE else View.GONE

                this.selectedIndex = sort
                this.selectedFilter = filterType
                this.currentTag = selectedCategory ?: allTag

                shouldRefresh = true

                refreshAfterTagSelect()
            }
        } else if (requestCode == 1032) {
            if (resultCode == 3018) {
                // For request 1032 with result 3018, selects the last spinner entry.
                binding.categorySpinner.setSelection(binding.categorySpinner.adapter.count - 1)
            }
        }
    }

    /**
     * Sends the current sort, type and tag with the visible articles' types, counting null as 0
     * and sorted descending. Example: types 1, null, 2, 1 are sent as [2, 1, 1, 0].
     */
    private fun applyFilters() {
        val types = visibleArticles.map {
            it.type ?: 0
        }

        val sorted = types.sortedDescending()

        navigator.openNewsListFilter(this, selectedIndex, selectedFilter, currentTag, sorted)
    }

    /**
     * A fresh adapter is built on every call but installed only when its layout differs from
     * spinnerLayout; the old selection is then restored by label when that label exists in the new
     * list.
     */
    private fun setupCategorySpinner(
        newsCategories: List<String>,
        isPodcast: Boolean = false,
        selectedSpinner: Int = spinnerLayout
    ) {
        val layout = if (isPodcast) R.layout.row_spinner_dropdown_podcast else R.layout.row_spinner_dropdown_black
        val selectedText = binding.categorySpinner.selectedItem?.toString()
        val adapter = CategorySpinnerAdapter(layout, newsCategories, requireContext())

        adapter.setDropDownViewResource(R.layout.row_spinner)

        if (selectedSpinner != layout) {
            spinnerLayout = layout
            binding.categorySpinner.adapter = adapter
        }

        if (selectedText != null) {
            val newIndex = adapter.getPosition(selectedText)

            if (newIndex != -1) {
                binding.categorySpinner.setSelection(newIndex)
            }
        }
    }

    /**
     * The binding is set before every setup call that reads it, and setupPlayer runs last so the
     * player controls are already inside playerView.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = NewsListBinding.bind(view)
        val playerControllers = PlayerUiBinding.inflate(layoutInflater).root
        binding.playerView.addView(playerControllers)
        setupFilterButtonClick()
        registerPresenter()
        setupFilterButton()
        setupPlayer()
    }

    /**
     * Undoes setupPlayer's listener, receiver and binding; both setupPlayer branches bind the
     * service, so there is always a binding to release.
     */
    override fun onDestroyView() {
        playerView.player?.removeListener(playerListener)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(actionReceiver)
        requireContext().unbindService(serviceConnection)
        super.onDestroyView()
    }

    fun isPlayerBound(): Boolean {
        return playerBound
    }

    /**
     * Inner so dropdown rows can read the spinner's current selection.
     */
    private inner class CategorySpinnerAdapter(
        layout: Int, categories: List<String>, context: Context
    ) :
        ArrayAdapter<String>(context, layout, categories) {

        /**
         * Dropdown rows may come from convertView, so every row's background is set or cleared
         * here, and a reused row never keeps a stale highlight.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = super.getDropDownView(position, convertView, parent)

            if (position == binding.categorySpinner.selectedItemPosition) {
                view.setBackgroundResource(R.drawable.background_grey) // Highlight the selected item
            } else {
                view.setBackground(null) // Reset the background for other items
            }

            val inflater = LayoutInflater.from(parent.context)

            // Position 5 uses a layout without arrow
            if (position == 5) {
                view = inflater.inflate(
                    R.layout.row_spinner_dropdown_podcast_without_arrow, parent, false
                )
                if (position == binding.categorySpinner.selectedItemPosition) {
                    view.setBackgroundResource(R.drawable.background_grey) // Highlight the selected item
                }
            }

            return view
        }
    }

    /**
     * The filter button opens the sort and type screen through applyFilters.
     */
    private fun setupFilterButton() {
        binding.filterLayout.setOnClickListener { applyFilters() }
    }

    private fun registerPresenter() {
        presenter.attachView(this)
    }

    /**
     * Missing keys read back as empty strings.
     */
    private fun loadSavedPreferences() {
        val prefs =
            requireContext().getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        savedMedia = prefs.getString("podcastMedia", "")
        savedRemainTime = prefs.getString("lastRemaindTime", "")
    }

    /**
     * "podcastMedia" is written only when mediaUrl is set, so an earlier value stays otherwise;
     * writing a null remaining time removes that key. commit writes synchronously.
     */
    private fun savePreferences() {
        val prefs =
            requireContext().getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        prefs
            .edit()
            .apply {
                mediaUrl?.let {
                    putString("podcastMedia", it)
                }
            }
            .putString("lastRemaindTime", savedRemainTime)
            .commit()
    }

    /**
     * Finds the current article in the new adapter, clears the old row at seekStep when it is on
     * screen, then moves seekStep to the new position and draws that row with the shared playing
     * flag. The old row is cleared before seekStep is overwritten because its position is lost
     * afterwards; rows off screen have no holder and are skipped, as is a position of -1.
     */
    private fun restorePlayingState() {
        val article = PodcastDetailActivity.PlayerState.currentArticle
        val position = newsAdapter.positionOfId(article?.id)

        PodcastDetailActivity.PlayerState.repeatMode = position

        if (PodcastDetailActivity.PlayerState.seekStep != -1 &&
            binding.newsRecycler.findViewHolderForAdapterPosition(
                PodcastDetailActivity.PlayerState.seekStep
            ) != null
        ) {
            holder = binding.newsRecycler.findViewHolderForAdapterPosition(
                PodcastDetailActivity.PlayerState.seekStep
            ) as NewsAdapter.ArticleViewHolder
            updateHolderPlaying(false, holder)
        }

        PodcastDetailActivity.PlayerState.seekStep = PodcastDetailActivity.PlayerState.repeatMode

        if (position != -1 &&
            binding.newsRecycler.findViewHolderForAdapterPosition(position) != null
        ) {
            val positionHolder = binding.newsRecycler.findViewHolderForAdapterPosition(position) as NewsAdapter.ArticleViewHolder?

            if (positionHolder != null) {
                holder = positionHolder
                updateHolderPlaying(PodcastDetailActivity.PlayerState.playing, holder)
            }
        }
    }

    /**
     * Preferences are reloaded first, since setupPlayer and savePreferences read savedMedia and
     * savedRemainTime. The listener is reattached on every resume, and the row state is restored
     * only when the player is active or this is not the first load, and a row was already chosen.
     */
    override fun onResume() {
        super.onResume()

        loadSavedPreferences()

        if (ArticleDetailActivity.Flags.screenshotPermitted || shouldRefresh) {
            trackNewsOpened(
                currentTag.section,
                currentTag.text,
            )
            ArticleDetailActivity.Flags.screenshotPermitted = false
            shouldRefresh = false
        }

        attachPlayerListener()

        val podcastInfo = PodcastDetailActivity.PlayerState
        val shouldRefreshView =
            podcastInfo.playerInfo.isActive || !podcastInfo.firstLoad
        if (shouldRefreshView && holder != null) {
            restorePlayingState()
        }
    }

    private fun setupFilterButtonClick() {
        binding.selectTopicsButton.setOnClickListener { onFilterClickListener() }
    }

    companion object {
        fun newInstance(): NewsListFilterFragment = NewsListFilterFragment()
    }
}
