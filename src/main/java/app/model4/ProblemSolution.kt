/*
 * Pairs a description with an image string and carries both through an Android Parcel.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ProblemSolution(
        val description: String?,
        val image: String?
) : Parcelable {

    /**
     * Reads description and then image, the same order writeToParcel writes them, and CREATOR
     * builds every instance through this constructor.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProblemSolution> = object : Parcelable.Creator<ProblemSolution> {

            override fun createFromParcel(source: Parcel): ProblemSolution = ProblemSolution(source)

            override fun newArray(size: Int): Array<ProblemSolution?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(image)
    }

}
