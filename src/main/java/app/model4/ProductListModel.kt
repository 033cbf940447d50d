/*
 * Holds a named list of ProductModel items and moves it through Parcels. writeToParcel writes the
 * typed list and then the name, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ProductListModel(
    var products: List<ProductModel>?,
    var name: String?
) : Parcelable {

    /**
     * createTypedArrayList builds each element with ProductModel.CREATOR and returns null when a
     * null list was written, so products round-trips as null.
     */
    constructor(source : Parcel) : this(
        source.createTypedArrayList(ProductModel.CREATOR),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest : Parcel, flags : Int) = with(dest) {
        writeTypedList(products)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListModel> =
            object : Parcelable.Creator<ProductListModel> {
                override fun createFromParcel(source : Parcel): ProductListModel =
                    ProductListModel(source)
                override fun newArray(size : Int): Array<ProductListModel?> =
                    arrayOfNulls(size)
            }
    }
}
