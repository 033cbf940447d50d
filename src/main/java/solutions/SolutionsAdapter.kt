/*
 * A RecyclerView adapter over a fixed list of solutions with a single view type. Every holder
 * shares the same image loader, click callback and price flag, and each bind resets the holder
 * before filling it.
 */
package solutions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model5.SolutionModel
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class SolutionsAdapter(private val imageLoader: ImageLoader,
                       private val solutions: List<SolutionModel>,
                       private val onSolutionClicked: (SolutionModel) -> Unit,
                       private val showPriceSection: Boolean) : RecyclerView.Adapter<SolutionViewHolder>() {
    /**
     * The reset comes first so fields missing from this solution do not show values from the
     * previous one.
     */
    override fun onBindViewHolder(holder: SolutionViewHolder, position: Int) {
        holder.resetViews()
        holder.bind(solutions[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolutionViewHolder {
        return SolutionViewHolder(parent, imageLoader, onSolutionClicked, showPriceSection)
    }

    /**
     * The holder's onRecycle runs before the superclass handling.
     */
    override fun onViewRecycled(holder: SolutionViewHolder) {
        holder.onRecycle()
        super.onViewRecycled(holder)
    }

    /**
     * Counts the list given at construction, which this adapter never changes.
     */
    override fun getItemCount() = solutions.size
}
