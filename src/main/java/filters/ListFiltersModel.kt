/*
 * Carries the options available for each filter (categories, formats, partners, payment methods)
 * as nullable string lists and passes them across Parcel boundaries. Equality and hashing compare
 * the lists by content.
 */
package filters

import android.os.Parcel
import android.os.Parcelable

class ListFiltersModel(
        val availableCategories: List<String>?,
        val availableFormats: List<String>?,
        val availablePartners: List<String>?,
        val availablePaymentMethods: List<String>?
) : Parcelable {

    /** Parcelable */
    override fun describeContents(): Int = 0

    /**
     * Two models are equal only if every list matches element by element, since List equality
     * depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListFiltersModel) return false

        if (availableCategories != other.availableCategories) return false
        if (availableFormats != other.availableFormats) return false
        if (availablePartners != other.availablePartners) return false
        if (availablePaymentMethods != other.availablePaymentMethods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availableCategories?.hashCode() ?: 0
        result = 31 * result + (availableFormats?.hashCode() ?: 0)
        result = 31 * result + (availablePartners?.hashCode() ?: 0)
        result = 31 * result + (availablePaymentMethods?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListFiltersModel(availableCategories=$availableCategories, availableFormats=$availableFormats, availablePartners=$availablePartners, availablePaymentMethods=$availablePaymentMethods)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList writes a length of -1 for a null list and createStringArrayList turns
        // that back into null, so null lists stay null and empty lists stay empty. The creator
        // must read the four lists in this same order.
        dest.writeStringList(availableCategories)
        dest.writeStringList(availableFormats)
        dest.writeStringList(availablePartners)
        dest.writeStringList(availablePaymentMethods)
    }

    class ListFiltersModelCreator : Parcelable.Creator<ListFiltersModel> {
        override fun createFromParcel(source: Parcel): ListFiltersModel {
            return ListFiltersModel(
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ListFiltersModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListFiltersModel> = ListFiltersModelCreator()
    }
}
