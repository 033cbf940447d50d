/*
 * Lists the steps that explain how a promo works, one row per step. onBindViewHolder passes the
 * step at the position to StepViewHolder.bind, which loads the step media into the icon through
 * the shared ImageLoader and shows the step label as HTML-styled text.
 */
package app.kits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoHowItemBinding
import app.model4.PromoModel
import app.view.ext.toSpannedHtml
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class StepAdapter(
    private val stepsList: List<PromoModel.HiringStep>,
    private val onClickListener: () -> Unit,
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {

    inner class StepViewHolder(private val binding: PromoHowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(step: PromoModel.HiringStep) {
            imageLoader.load(binding.iconView, step.media, 50)
            // A null label sets null text, which leaves the row's text empty.
            binding.textView.text = step.label?.toSpannedHtml()
        }
    }
     override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
         holder.bind(stepsList[position])
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
         val binding = PromoHowItemBinding.inflate(
             LayoutInflater.from(parent.context),
             parent, false
         )
         return StepViewHolder(binding)
     }

     override fun getItemCount(): Int {
         return stepsList.size
     }

}
