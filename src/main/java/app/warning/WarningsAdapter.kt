/*
 * Fills one PromoHowItemBinding row per WarningsModel in the list given at construction, showing
 * the model's media as an image and its label as HTML-spanned text. The optional tint passed to
 * the constructor applies to every row's icon.
 */
package app.warning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoHowItemBinding
import app.model4.WarningsModel
import app.view.ext.toSpannedHtml

class WarningsAdapter(
    warningsList: List<WarningsModel>,
    private val tintColor: Int?
) : RecyclerView.Adapter<WarningsAdapter.WarningViewHolder>() {

    private val warnings = warningsList

    override fun onBindViewHolder(holder: WarningViewHolder, position: Int) {
        holder.bind(warnings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningViewHolder {
        val binding =
            PromoHowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WarningViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return warnings.size
    }

    inner class WarningViewHolder(private val binding: PromoHowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(warning: WarningsModel) {
            binding.iconView.setImageResource(warning.media)

            // The tint is fixed for the adapter, so either every row gets the same color filter or
            // none does.
            tintColor?.let { binding.iconView.setColorFilter(it) }
            // A null label sets the text to null, which clears text left over from an earlier
            // binding of this recycled holder.
            binding.textView.text = warning.label?.toSpannedHtml()
        }
    }
}
