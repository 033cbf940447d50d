/*
 * Binds a mutable list of products to recycled rows of row_products. onCreateViewHolder inflates a
 * row and the holder looks up its views once. onBindViewHolder fills those views from the product
 * at the given position: category text, name, image, short text and new badge. A tap on a row
 * hands that product's slug to the listener. getItemCount reads the list's current size on each
 * call.
 */
package products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model4.ProductModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import java.util.Locale
import es.pelrevia.rentabilibar.R.id as ResourceIds

class ProductAdapter(private val products: MutableList<ProductModel>, private val listener: SearchListener, private val imageLoader: ImageLoader) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * The views are found once per inflated row, so later bindings reuse them without searching
     * the layout again.
     */
    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productLayout: RelativeLayout = view.findViewById(ResourceIds.rlProduct)
        val categoryText: TextView = view.findViewById(ResourceIds.tvProductCategory)
        val nameText: TextView = view.findViewById(ResourceIds.tvProductName)
        val productImage: ImageView = view.findViewById(ResourceIds.ivProduct)
        val descText: TextView = view.findViewById(ResourceIds.tvProductDesc)
        val newBadge: View = view.findViewById(ResourceIds.vNewProduct)
    }

    /**
     * Assigned from the parent in onCreateViewHolder, which RecyclerView calls before any row is
     * bound.
     */
    private lateinit var context: Context
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // Capitalizes only the first character of filter using the device locale, so "lager"
        // becomes "Lager" and "a" becomes "A". A null or empty filter gives "".
        val familyFirst = product.filter?.let { filter ->
            if (filter.isEmpty()) {
                ""
            } else {
                filter.substring(0, 1).uppercase(Locale.getDefault()) + filter.substring(1)
            }
        } ?: ""
        // The badge is shown for new products and hidden otherwise, so a recycled row does not
        // keep it from an earlier binding.
        if (product.new) {
            holder.newBadge.visibility = View.VISIBLE
        } else {
            holder.newBadge.visibility = View.GONE
        }
        holder.categoryText.text = familyFirst
        holder.nameText.text = product.name
        // A null or empty photo sets the placeholder directly, so a recycled row does not keep the
        // previous product's image.
        if (product.photo.isNullOrEmpty()) {
            holder.productImage.setImageResource(R.drawable.ic_beer_placeholder)
        } else {
            imageLoader.load(holder.productImage, product.photo, 50, R.drawable.ic_beer_placeholder)
        }
        // The listener is set again on each bind, so a recycled row reports the slug of the
        // product it now shows.
        holder.productLayout.setOnClickListener {
            listener.onProductSelected(product.slug)
        }
        holder.descText.text = product.shortText
    }

    /**
     * The parent is passed to inflate for layout params with attachToRoot false, because
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return ProductViewHolder(
            layoutInflater.inflate(
                R.layout.row_products,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
