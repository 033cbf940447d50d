/*
 * Supplies a fixed list of PointModel rows to a RecyclerView, giving every holder the same click
 * callback and resetting, then binding, it for each position.
 */
package localpoints

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.PointModel

class LocalPointsAdapter(
    private val local: List<PointModel>,
    private val onNewClicked: (PointModel) -> Unit
) :
    RecyclerView.Adapter<LocalPointViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalPointViewHolder {
        return LocalPointViewHolder(parent, onNewClicked)
    }

    override fun onBindViewHolder(holder: LocalPointViewHolder, position: Int) {
        // bind never writes secondaryText or tertiaryText, so this reset is what clears them on a
        // reused holder.
        holder.reset()
        holder.bind(local = local[position])
    }

    override fun getItemCount(): Int {
        return local.size
    }

    override fun onViewRecycled(holder: LocalPointViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
