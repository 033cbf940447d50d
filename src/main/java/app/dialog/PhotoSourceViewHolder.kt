/*
 * Fills one photo-source row. bind resolves the source's icon and label resources through the
 * view's context, tints the icon with a shared color and writes both into child views found by id.
 */
package app.dialog

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.salesforce.android.service.common.ui.views.SalesforceTextView
import res.ContentTag
import res.ViewIds

open class PhotoSourceViewHolder(
    open val view: View
) {

    /**
     * Overridable creation point, so callers can supply a different holder.
     */
    open class Factory {
        open fun create(view: View) = PhotoSourceViewHolder(view)
    }

    open fun bind(source: PhotoSourceAdapter.PhotoSource) {

        val icon = ContextCompat.getDrawable(view.context, source.icon)
        val tint = ContextCompat.getColor(view.context, ContentTag.photoSourceIconTint)
        val label = view.context.getString(source.label)

        view.findViewById<AppCompatImageView>(ViewIds.photoSourceIcon).apply {
            setImageDrawable(icon)
            imageTintList = ColorStateList.valueOf(tint)
        }
        view.findViewById<SalesforceTextView>(ViewIds.photoSourceLabel).text =
            label

    }

}
