/*
 * Holds the filter choices applied to a formations list, one value per filter section plus an
 * optional quantity, and carries them across Android Parcel boundaries. FormationsFiltersModel
 * writes a presence flag before each nullable field and delegates the nested FilterSections to its
 * own writeToParcel, so the creators must read the same flags and fields in the same order. Both
 * classes compare and hash by value over all their fields.
 */
package filters

import android.os.Parcel
import android.os.Parcelable

class FormationsFiltersModel(
        var section: FilterSections? = null,
        var quantity: Int? = null
) : Parcelable {

    /** Parcelable */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormationsFiltersModel) return false

        if (section != other.section) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines field hashes with the usual 31 multiplier, a null field counting as 0; the
        // fields are var, so the hash changes if they are reassigned.
        var result = section?.hashCode() ?: 0
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormationsFiltersModel(section=$section, quantity=$quantity)"
    }

    /**
     * Layout is an int flag (0 for a null section, 1 for present) then the section's four strings,
     * then a second flag and, if 1, the quantity. For example, section null and quantity 5 write
     * 0, 1, 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (section == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            section!!.writeToParcel(dest, flags)
        }
        if (quantity == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(quantity!!)
        }
    }

    class FormationsFiltersModelCreator : Parcelable.Creator<FormationsFiltersModel> {
        override fun createFromParcel(source: Parcel): FormationsFiltersModel {
            // Kotlin evaluates arguments left to right, so the section flag and section are read
            // before the quantity flag, matching writeToParcel.
            return FormationsFiltersModel(
                    if (source.readInt() == 0) null else FilterSections.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) source.readInt() else null)
        }

        override fun newArray(size: Int): Array<FormationsFiltersModel?> {
            return arrayOfNulls(size)
        }
    }

    class FilterSections(
            var category: String? = null,
            var format: String? = null,
            var partners: String? = null,
            var paymentMethod: String? = null
    ) : Parcelable {

        /** Parcelable */
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterSections) return false

            if (category != other.category) return false
            if (format != other.format) return false
            if (partners != other.partners) return false
            if (paymentMethod != other.paymentMethod) return false

            return true
        }

        override fun hashCode(): Int {
            var result = category?.hashCode() ?: 0
            result = 31 * result + (format?.hashCode() ?: 0)
            result = 31 * result + (partners?.hashCode() ?: 0)
            result = 31 * result + (paymentMethod?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FilterSections(category=$category, format=$format, partners=$partners, paymentMethod=$paymentMethod)"
        }

        /**
         * writeString keeps nulls, so each field round-trips as null or its value;
         * createFromParcel reads them back in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category)
            dest.writeString(format)
            dest.writeString(partners)
            dest.writeString(paymentMethod)
        }

        class FilterSectionsCreator : Parcelable.Creator<FilterSections> {
            override fun createFromParcel(source: Parcel): FilterSections {
                return FilterSections(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<FilterSections?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterSections> = FilterSectionsCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormationsFiltersModel> = FormationsFiltersModelCreator()
    }
}
