/*
 * Holds one filter option's label plus its selection and parcels both, label first and then the
 * flag.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter option of the products list, shown as a chip with its label. Options are equal when
 * their labels are; isSelected follows the chip.
 */
data class SelectableOption(
    val label: String?
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy leave it out. A
     * copy starts unselected, and a selected option equals an unselected one with the same label.
     */
    var isSelected: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectableOption> {
        /**
         * apply reads the flag after the constructor has read the label, which keeps the write
         * order.
         */
        override fun createFromParcel(input: Parcel): SelectableOption =
            SelectableOption(input.readString()).apply { isSelected = input.readInt() != 0 }

        override fun newArray(size: Int): Array<SelectableOption?> = arrayOfNulls(size)
    }
}
