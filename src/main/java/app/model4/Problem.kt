/*
 * Carries a problem description, an image reference and a list of parcelable solutions. It passes
 * across a Parcel using the platform's typed-list helpers. The secondary constructor reads in the
 * same order writeToParcel writes.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class Problem(
    val description: String?,
    val solutions: List<ProblemSolution>?,
    val image: String?
) : DomainModel(), Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.createTypedArrayList(ProblemSolution.CREATOR),
            source.readString())
    

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        // A null list is written as a marker that createTypedArrayList turns back into null.
        writeTypedList(solutions)
        writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Problem> = object : Parcelable.Creator<Problem> {
            override fun createFromParcel(source: Parcel): Problem = Problem(source)
            override fun newArray(size: Int): Array<Problem?> = arrayOfNulls(size)
        }
    }
}
