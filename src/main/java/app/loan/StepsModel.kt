/*
 * Wraps a list of steps for parcelling: a count first, then each StepModel written inline. The
 * Parcel constructor reads them back in that same order.
 */
package app.loan

import android.os.Parcel
import android.os.Parcelable

data class StepsModel(
    val steps: List<StepModel>
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<StepModel>().apply {
            // The count tells how many StepModel records follow; a count of 0 gives an empty list.
            val listSize = parcel.readInt()
            repeat(listSize){
                val step = StepModel.createFromParcel(parcel)
                add(step)
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(steps.size)
        // Steps are written back to back with no per-step length, so StepModel's writer and reader
        // must stay in sync.
        steps.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR: Parcelable.Creator<StepsModel> {
        override fun createFromParcel(parcel: Parcel): StepsModel  = StepsModel(parcel)
        override fun newArray(size: Int): Array<StepsModel?> = arrayOfNulls(size)
    }
}
