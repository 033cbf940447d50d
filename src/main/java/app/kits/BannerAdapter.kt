/*
 * Binds a fixed list of promo banner headers into RecyclerView cards, one card per entry, all
 * inflated from the same pager item layout. onBindViewHolder hands the entry at the position to
 * BannerViewHolder.bind. bind picks one of three layouts from the banner type, loads the media
 * through the shared ImageLoader and then resizes the card. Card widths are given in dp and turned
 * into pixels by dpToPx.
 */
package app.kits

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoDetailPagerBinding
import app.model4.PromoModel
import app.view.ext.ViewVisibility
import app.view.ext.toSpannedHtml
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class BannerAdapter (
    private val bannerList: List<PromoModel.BannerHeader>,
    private val onClickListener: () -> Unit,
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    inner class BannerViewHolder(private val binding: PromoDetailPagerBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(banner: PromoModel.BannerHeader) {

            // Each branch shows exactly one of the three containers and hides the other two,
            // because a recycled holder may still show the container of a banner bound earlier.
            // The last expression of each branch is the card width in pixels.
            val newSize = when (banner.type) {
                // Image only
                0 -> {
                    ViewVisibility.show(binding.ivFullImage)
                    ViewVisibility.hide(binding.rlStore)
                    ViewVisibility.hide(binding.clWithoutImage)
                    imageLoader.load(binding.ivFullImage, banner.media, 50)
                    dpToPx(context, 230)
                }
                // Image with title and description
                1 -> {
                    ViewVisibility.hide(binding.ivFullImage)
                    ViewVisibility.show(binding.rlStore)
                    ViewVisibility.hide(binding.clWithoutImage)
                    imageLoader.load(binding.image, banner.media, 50)
                    binding.tvTitleImage.text = banner.title
                    binding.tvDescriptionImage.text =banner.label?.toSpannedHtml()
                    dpToPx(context, 330)
                }
                else  -> {
                    // Any type other than 0 or 1 lands here and uses the layout with a category
                    // icon in place of the large image.
                    ViewVisibility.hide(binding.ivFullImage)
                    ViewVisibility.hide(binding.rlStore)
                    ViewVisibility.show(binding.clWithoutImage)
                    imageLoader.load(binding.icCategoryIcon, banner.media, 50)
                    binding.tvTitle.text = banner.title
                    binding.tvDescription.text =banner.label?.toSpannedHtml()
                    dpToPx(context, 330)
                }
            }
            // The params object is changed and then assigned back, because the assignment is what
            // makes the card lay itself out again with the new width.
            val params = binding.cardView.layoutParams
            params.width = newSize
            binding.cardView.layoutParams = params
        }

    }

    /**
     * Multiplies dp by the screen density and truncates, so at density 2.625 a width of 230 dp
     * gives 603.75, returned as 603.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

     override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
         holder.bind(bannerList[position])
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
         val binding = PromoDetailPagerBinding.inflate(
             LayoutInflater.from(parent.context),
             parent, false
         )
         return BannerViewHolder(binding)
     }

     override fun getItemCount(): Int {
         return bannerList.size
     }
}
