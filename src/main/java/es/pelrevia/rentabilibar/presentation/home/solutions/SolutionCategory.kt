/*
 * Pairs a SolutionType target with an optional extra string and makes it Parcelable: the enum goes
 * into the parcel by name, followed by the extra.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions

import android.os.Parcel
import android.os.Parcelable

class SolutionCategory(
    val destination: SolutionType,
    val extra: String? = null
) : Parcelable {

    enum class SolutionType { CONTRACTED, CATEGORY_LIST, SOLUTION_DETAIL }

    class RouteCreator : Parcelable.Creator<SolutionCategory> {
        /**
         * Reads fields in the order writeToParcel wrote them; an unknown enum name makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): SolutionCategory =
            SolutionCategory(
                SolutionType.valueOf(parcel.readString()!!),
                parcel.readString()
            )


        override fun newArray(size: Int): Array<SolutionCategory?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(destination.name)
        out.writeString(extra)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolutionCategory> = RouteCreator()
    }
}
