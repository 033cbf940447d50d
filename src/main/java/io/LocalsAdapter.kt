/*
 * Shows locals as RecyclerView rows that invoke a callback when tapped. The selected flag on each
 * model controls how its row looks. filterLocals sets that flag on every model and then rebinds
 * all the rows.
 */
package io

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R
import app.view.ext.toFormattedString
import app.model4.LocalModel
import es.pelrevia.rentabilibar.R.id as ResourceIds

class LocalsAdapter(
  private val localList: List<LocalModel>,
  private val layoutId: Int,
  private var showPins: Boolean = true,
  private val onClickLocal: (LocalModel) -> Unit
) :
  RecyclerView.Adapter<LocalsAdapter.LocalViewHolder>() {

  // Marks as selected only the local whose id matches
  fun filterLocals(text: String) {
    // Every item is set, not just the matching one, so any earlier selection is cleared. An id
    // that matches nothing leaves no item selected.
    localList.forEach { it.selected = it.id == text }
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalViewHolder =
    LocalViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

  override fun onBindViewHolder(holder: LocalViewHolder, position: Int) {
    val model = localList[position]
    holder.bind(model)
    // This runs after bind, so it replaces the empty listener that bind installs.
    holder.itemView.setOnClickListener {
      onClickLocal(model)
    }
  }

  override fun getItemCount(): Int = localList.size

  inner class LocalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val textName: TextView = view.findViewById(ResourceIds.textName)
    private val textPoints: TextView = view.findViewById(ResourceIds.textPoints)
    private val imagePin: ImageView = view.findViewById(ResourceIds.imagePin)

    fun bind(model: LocalModel) {
      val context = itemView.context
      textName.text = model.name
      textPoints.text = "${model.totalPoints?.toFormattedString()} ${context.getString(R.string.common_points)}"
      // A null selected is drawn as not selected.
      if (model.selected == true) {
        // Both branches set the pin, the font and the background. Holders are recycled, and a
        // reused row would otherwise keep the look of the row it showed before.
        imagePin.setImageResource(R.drawable.ic_pin_local_red)
        // The font file is read from assets each time a row is bound.
        textName.typeface = Typeface.createFromAsset(context.assets, "fonts/SF-Bold.ttf")
        itemView.setBackgroundColor(context.getColor(R.color.whiteSmoke))
      } else {
        imagePin.setImageResource(R.drawable.ic_pin_local_grey)
        textName.typeface = Typeface.createFromAsset(context.assets, "fonts/SF-Medium.ttf")
        val outValue = TypedValue()
        // The theme attribute is resolved to a resource id, so unselected rows use the theme's
        // selectable background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        itemView.setBackgroundResource(outValue.resourceId)
      }
      itemView.setOnClickListener {  }
    }
  }
}
