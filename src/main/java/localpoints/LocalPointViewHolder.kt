/*
 * Inflates and fills one row of a points list. reset blanks the texts and hides the selection
 * marker. bind writes a PointModel's name, total and expiring points and sets the marker from
 * isSelected. A click reports the model and reveals the marker. LocalPointsAdapter calls reset
 * before bind on every binding.
 */
package localpoints

import app.common.parseApiDate
import app.common.formatDateSlash
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.PointModel
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R

class LocalPointViewHolder(
    parent: ViewGroup,
    private val storeClickListener: (PointModel) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_local_points, parent, false)
) {
    fun recycle() {
        // Clean here if you want
    }

    fun reset(){
        itemView.findViewById<TextView>(ResourceIds.localName).text = ""

        itemView.findViewById<TextView>(ResourceIds.totalPoints).text = ""

        itemView.findViewById<TextView>(ResourceIds.expiringPoints).text = ""
        itemView.findViewById<TextView>(ResourceIds.secondaryText).text = ""
        itemView.findViewById<TextView>(ResourceIds.tertiaryText).text = ""

        val llDetails: View = itemView.findViewById(ResourceIds.activeColor)
        ViewVisibility.hide(llDetails)
    }

    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    fun bind(local: PointModel) {
        itemView.findViewById<TextView>(ResourceIds.localName).text = local.name


        val llDetails: View = itemView.findViewById(ResourceIds.activeColor)
        // Selection is decided here from the model, so a marker revealed by an earlier click is
        // overwritten on the next bind.
        llDetails.visibility = if (local.isSelected) View.VISIBLE else View.GONE


        itemView.findViewById<TextView>(ResourceIds.totalPoints).text = local.totalPoints.toString()


        // Only a present, non-zero count gets the HTML text; 50 points, for example, gives the
        // date line plus "caducarán: <b>50 puntos</b>", while null or 0 shows "-". If the date is
        // null, string concatenation inserts the word null.
        if (local.pointsExpirationDetails?.points != null && local.pointsExpirationDetails?.points != 0){
            itemView.findViewById<TextView>(ResourceIds.expiringPoints).text = HtmlFormatter.toSpannedHtml("El " + local.pointsExpirationDetails?.date?.let { it.parseApiDate() }?.let { it.formatDateSlash() } + " <br> caducarán: <b>${local.pointsExpirationDetails?.points} puntos</b>")
        }else{
            itemView.findViewById<TextView>(ResourceIds.expiringPoints).text = "-"
        }

        // The listener captures this bind's model, so each rebind replaces it with the current
        // row's item.
        itemView.setOnClickListener {
            storeClickListener(local)

            val llDetails: View = itemView.findViewById(ResourceIds.activeColor)
            ViewVisibility.show(llDetails)
        }
    }
}
