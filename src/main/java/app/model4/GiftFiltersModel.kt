/*
 * Holds gift filter settings: a points range, a sort key and an availability value. It parcels
 * them as two ints followed by two strings, which the creator reads back in that same order.
 * equals and hashCode compare all four values, including the mutable points bounds.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

@Suppress("MaxLineLength")
class GiftFiltersModel(var minPoints: Int,
                       var maxPoints: Int,
                       val orderBy: String,
                       val availibility: String ): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out){
			writeInt(minPoints)
			writeInt(maxPoints)
			writeString(orderBy)
			writeString(availibility)
		}
	}

	override fun equals(other: Any?): Boolean{
		if (this === other) return true
		if (other !is GiftFiltersModel) return false
		if (minPoints != other.minPoints) return false
		if (maxPoints != other.maxPoints) return false
		if (orderBy != other.orderBy) return false
		if (availibility != other.availibility) return false
		return true
	}

	/**
	 * For minPoints 10 and maxPoints 20, the running value is 31 * 10 + 20 = 330 before the two
	 * strings are mixed in.
	 */
	override fun hashCode(): Int{
		var result = minPoints
		result = 31 * result + maxPoints
		result = 31 * result + orderBy.hashCode()
		result = 31 * result + availibility.hashCode()
		return result
	}

	override fun toString(): String{
		return "GiftFiltersModel(minPoints=$minPoints, maxPoints=$maxPoints, orderBy=$orderBy, availibility=$availibility)"
	}

	companion object{
		@JvmField val CREATOR: Parcelable.Creator<GiftFiltersModel> = GiftFiltersModelCreator()
	}

	class GiftFiltersModelCreator: android.os.Parcelable.Creator<GiftFiltersModel> {

		/**
		 * The non-null assertions throw if either string slot holds null; writeToParcel only
		 * writes the non-null orderBy and availibility, so parcels written by this class pass
		 * them.
		 */
		override fun createFromParcel(parcel: Parcel): GiftFiltersModel
			= GiftFiltersModel(
					parcel.readInt(),
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString()!!)

		override fun newArray(size: Int)
			= arrayOfNulls<GiftFiltersModel>(size)
	}



}
