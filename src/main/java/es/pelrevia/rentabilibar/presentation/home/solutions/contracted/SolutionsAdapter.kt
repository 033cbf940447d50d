/*
 * Feeds a fixed list of SolutionModel items to RecyclerView, creating a SolutionViewHolder for
 * each row with the shared image loader and click callbacks.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model5.SolutionModel
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class SolutionsAdapter(
    private val imageLoader: ImageLoader,
    private val solutions: List<SolutionModel>,
    private val onSolutionClicked: (SolutionModel) -> Unit,
    private val onSolutionManageClicked: (SolutionModel) -> Unit,
) : RecyclerView.Adapter<SolutionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolutionViewHolder {
        return SolutionViewHolder(
            parent,
            imageLoader,
            onSolutionClicked,
            onSolutionManageClicked,
        )
    }

    override fun onBindViewHolder(holder: SolutionViewHolder, position: Int) {
        // Reset runs first, so state left by the previous model bound to this recycled holder is
        // cleared before the new model is bound.
        holder.resetViews()
        holder.bind(solutions[position], position)
    }

    override fun onViewRecycled(holder: SolutionViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return solutions.size
    }
}
