/*
 * Shows a fixed list of GiftModel as card rows in a RecyclerView. onCreateViewHolder inflates each
 * row and stores the parent's context. onBindViewHolder then reads that context for string
 * lookups, so a holder must be created before any bind. Each row shows either a points footer with
 * an optional "new" badge or a status-and-date block, chosen by gift.isNotNew(). A tap on the card
 * runs both click callbacks.
 */
package gifts

import app.common.formatDisplayDate
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import kn.GiftStatusMapper
import app.model4.GiftModel
import app.view.ext.format
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class GiftAdapter constructor(
    private val giftsList: List<GiftModel>,
    private val imageLoader: ImageLoader,
    private val onGiftClicked: (GiftModel, Int) -> Unit = { _, _ -> },
    private val onMyGiftClicked: (GiftModel, Int) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    // Assigned in onCreateViewHolder. Reading it before any holder has been created throws
    // UninitializedPropertyAccessException.
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return giftsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val gift = giftsList[position]
        imageLoader.load(holder.ivGift, gift.photo, 50)
        holder.tvGiftName.text = gift.name
        holder.tvGiftCategory.text = gift.category

        // This is a double negation: the points footer shows when isNotNew() returns false, and
        // the status block shows otherwise. Both branches set every toggled view, so a recycled
        // holder never keeps the other layout.
        if (gift.isNotNew().not()) {
            val points = "${gift.points.format()} ${context.getString(R.string.gifts_filter_points)}"
            holder.clBottomAllGifts.show()
            holder.clMyGifts.hide()
            holder.tvPoints.text = points
            // The badge is decided only in the points branch. The status branch always hides it.
            if (gift.isNew) {
                holder.cvNewGift.show()
            } else {
                holder.cvNewGift.hide()
            }
        } else {
            holder.clBottomAllGifts.hide()
            holder.clMyGifts.show()
            holder.cvNewGift.hide()
            holder.tvGiftStatus.text = context.getString(GiftStatusMapper.getStatusLabelRes(gift.status))
            // A null statusDate sets empty text, which clears any date left over from a recycled
            // row.
            holder.tvGiftDate.text = gift.statusDate?.let { it.formatDisplayDate() } ?: ""
        }

        // The gift and position are captured at bind time. onGiftClicked runs first, then
        // onMyGiftClicked, and each defaults to a no-op.
        holder.cvGift.setOnClickListener { view ->
            onGiftClicked.invoke(gift, position)
            onMyGiftClicked(gift, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        // Cached for onBindViewHolder, which has no parent to take a context from.
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.row_gifts, parent, false)
        return GiftViewHolder(view)
    }

    // Looks up each child view once when the holder is created, so binding does not repeat
    // findViewById.
    inner class GiftViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val cvGift: CardView = view.findViewById(ResourceIds.cvGift)
        val ivGift: ImageView = view.findViewById(ResourceIds.ivGift)
        val tvGiftCategory: TextView = view.findViewById(ResourceIds.tvGiftCategory)
        val tvGiftName: TextView = view.findViewById(ResourceIds.tvGiftName)
        val tvPoints: TextView = view.findViewById<AppCompatTextView>(ResourceIds.tvPoints)
        val cvNewGift: View = view.findViewById<CardView>(ResourceIds.cvNewGift)
        val clBottomAllGifts: ConstraintLayout = view.findViewById(ResourceIds.clBottomAllGifts)
        val clMyGifts: ConstraintLayout = view.findViewById(ResourceIds.clMyGifts)
        val tvGiftStatus: TextView = view.findViewById<AppCompatTextView>(ResourceIds.tvGiftStatus)
        val tvGiftDate: TextView = view.findViewById<AppCompatTextView>(ResourceIds.tvGiftDate)
    }
}
