package news.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewsRowBinding
import app.common.shareArticle
import app.model4.NewsItem
import androidx.appcompat.content.res.AppCompatResources as AppResources
import app.ui.common.AdBannerHelper
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

// Clase que actualiza el listado de noticias
class NewsAdapter(
    private val news: List<NewsItem>,
    private val imageLoader: ImageLoader,
    private val onClick: (NewsItem.Article) -> Unit,
    private val onClickPodcast: (NewsItem.Article, Int) -> Unit,
    private val onCheckIfIsPlaying: ((viewHolder: ArticleViewHolder, position: Int) -> Unit)
) : RecyclerView.Adapter<NewsAdapter.ArticleViewHolder>() {

    override fun getItemCount(): Int = news.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params resolve.
        val binding = NewsRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The parent's context is kept for shareArticle.
        return ArticleViewHolder(binding, imageLoader, parent.context)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // Every item must be a NewsItem.Article; any other subtype in the list throws
        // ClassCastException here.
        val article = news[position] as NewsItem.Article
        holder.bind(article, onClickPodcast, onCheckIfIsPlaying)
        // Set on every bind so a recycled row calls back with its current article, replacing the
        // previous row's listener.
        holder.itemView.setOnClickListener {
            onClick(article)
        }
    }

    fun positionOfId(articleId: String?): Int {
        // Returns -1 when nothing matches; items whose id is null never match.
        return news.indexOfFirst { article ->
            (article as NewsItem.Article).id==articleId
        }
    }

    class ArticleViewHolder(
        private val binding: NewsRowBinding,
        private val imageLoader: ImageLoader,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only showNotPlaying resets this; it has to be set true from outside before
         * updatePlayingState for the playing look to show.
         */
        var playing = false

        fun bind(
            article: NewsItem.Article,
            onClickPodcast: (NewsItem.Article, Int) -> Unit,
            onCheckIfIsPlaying: ((viewHolder: ArticleViewHolder, position: Int) -> Unit)
        ) {
            // Only a non-null, empty id marks a banner row; a null id falls through to the
            // article layout.
            if (article.id?.isEmpty() == true) { // Códido relativo a la carga de banner
                ViewVisibility.show(binding.banner.root)
                ViewVisibility.hide(binding.cardSection)

                AdBannerHelper.loadBanner(binding.banner.adManagerAdView, binding.banner.root)
            } else { // Código relativo a la carga de noticias
                ViewVisibility.hide(binding.banner.root)
                ViewVisibility.show(binding.cardSection)
                binding.textTitle.text = article.title
                binding.textSubtitle.text = article.subtitle

                imageLoader.load(
                    binding.imageNews,
                    article.photo,
                    50,
                    R.drawable.placeholder_photo_rb
                )

                binding.textDate.text = article.dateTime
                binding.textTag.text = article.title

                when (article.type) {
                    1 -> { // items que son del tipo podcast
                        ViewVisibility.hide(binding.shadowVideo)
                        ViewVisibility.show(binding.shadowPodcast)
                        ViewVisibility.show(binding.textDate)

                        binding.shadowPodcast.setOnClickListener {
                            // position is the holder's own layout position, read when the click
                            // happens, not when bind ran.
                            onClickPodcast(article, position)
                            // Runs after the callback so the view shows whatever playing value the
                            // callback leaves.
                            updatePlayingState()
                        }
                        binding.textDate.text = article.dateTime

                        // Cuando cargue la lista, revisa el item y su estado de reproducción
                        if (PodcastDetailActivity.PlayerState.playing && PodcastDetailActivity.PlayerState.currentArticle?.id == article.id) {
                            // Called only when the shared playback state is playing the article
                            // with the same id, passing this holder and its layout position.
                            onCheckIfIsPlaying(this, position)
                        } else {
                            showNotPlaying()
                        }
                    }
                    2 -> { // items que pueden ser del tipo video
                        ViewVisibility.hide(binding.shadowPodcast)
                        ViewVisibility.show(binding.shadowVideo)
                    }
                    else -> { // items que son del tipo artículo normal
                        ViewVisibility.hide(binding.shadowVideo)
                        ViewVisibility.hide(binding.shadowPodcast)
                    }
                }

                binding.imageShare.setOnClickListener {
                    shareArticle(context, article)
                }
            }
        }

        // Si no es el item que se está viendo se pone el yentamiento y play como no iniciado
        fun showNotPlaying() {
            playing = false
            ViewVisibility.hide(binding.lottieWave)
            // Clearing the foreground removes the dark overlay that showPlaying adds.
            binding.imageNews.foreground = null
            binding.imageNews.refreshDrawableState()
            binding.textDate.setTextColor(
                ContextCompat.getColor(
                    binding.textDate.context,
                    R.color.toast_red
                )
            )
            binding.imagePodcast.setImageDrawable(
                AppResources.getDrawable(
                    binding.imageNews.context,
                    R.drawable.ic_mic_white
                )
            )
        }

        // Si es el item que se está viendo, se pone el yentamiento y play como iniciado
        fun showPlaying() {
            ViewVisibility.show(binding.lottieWave)
            // A translucent dark overlay on the thumbnail marks the playing row; showNotPlaying
            // clears it.
            binding.imageNews.foreground =
                AppResources.getDrawable(
                    binding.imageNews.context,
                    android.R.drawable.screen_background_dark_transparent
                )
            binding.imageNews.refreshDrawableState()
            binding.textDate.setTextColor(ContextCompat.getColor(binding.textDate.context, R.color.black))
            binding.imagePodcast.setImageDrawable(AppResources.getDrawable(
                binding.imageNews.context, R.drawable.ic_pause_black))
        }

        // Actualiza la vista en función de si está o no reproduciendo el item
        fun updatePlayingState() {
            if (playing) {
                showPlaying()
            } else {
                showNotPlaying()
            }
        }
    }

}
