/*
 * Shows a caller-owned mutable list of email strings in a RecyclerView. Each row is tinted red or
 * manatee depending on Validators.isValidEmail. Tapping a row's remove icon deletes that entry
 * from the list, notifies the adapter and then calls onRemove.
 */
package email.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowUserEmailBinding
import app.common.Validators
import es.pelrevia.rentabilibar.R

class EmailListAdapter(
    private val emailList: MutableList<String>,
    private val onRemove: () -> Unit
) : RecyclerView.Adapter<EmailListAdapter.EmailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val binding = RowUserEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmailViewHolder(binding)
    }

    override fun getItemCount(): Int = emailList.size

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        val item = emailList[position]
        holder.bind(item)
    }

    /**
     * Inner so the click handler can reach emailList and the adapter's notify methods.
     */
    inner class EmailViewHolder(private val binding: RowUserEmailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(email: String) {
            binding.tvEmail.text = email
            // Both branches set the border and the icon tint, so a recycled view never keeps the
            // previous row's colours.
            if (!Validators.isValidEmail(email)) {
                binding.clEmail.setBackgroundResource(R.drawable.background_border_white_red)
                binding.ivRemove.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.tractorRed), PorterDuff.Mode.SRC_IN)

            } else {
                binding.clEmail.setBackgroundResource(R.drawable.background_border_white_manatee)
                binding.ivRemove.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.manatee), PorterDuff.Mode.SRC_IN)
            }

            binding.ivRemove.setOnClickListener {
                // position is the view holder's own position property, read when the click happens
                // rather than when bind ran.
                emailList.removeAt(position)
                notifyItemRemoved(position)
                // Called after notifyItemRemoved, this makes every remaining row rebind.
                notifyDataSetChanged()

                onRemove()
            }
        }
    }
}
