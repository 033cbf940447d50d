/*
 * A Parcelable transfer summary built from two nested Parcelable types. The outer writer puts a
 * count, then each source's fields, then the destination's, straight into the same parcel with no
 * type information. The reader consumes them in that order through the nested CREATORs.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * What a points transfer is about to do: the points leaving each source local and the
 * destination local with the points it has now.
 */
data class Summary(
    val sourceLocals: List<SourceLocalTransfer>,
    val destinationLocal: DestinationLocalPoints
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count comes first so the reader knows how many sources to read; an empty list
            // writes 0 and reads back as an empty list.
            writeInt(sourceLocals.size)
            sourceLocals.forEach { it.writeToParcel(this, flags) }
            // The destination follows the sources with no marker between them, so a change to any
            // nested writer must be matched in its CREATOR.
            destinationLocal.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(input: Parcel): Summary = with(input) {
            // List(n) calls createFromParcel n times in index order, so a count of 2 reads two
            // name/points pairs before the destination.
            Summary(
                sourceLocals = List(readInt()) { SourceLocalTransfer.CREATOR.createFromParcel(this) },
                destinationLocal = DestinationLocalPoints.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
    }

    data class SourceLocalTransfer(
        val name: String,
        val pointsToTransfer: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(pointsToTransfer)
        }

        companion object CREATOR : Parcelable.Creator<SourceLocalTransfer> {
            override fun createFromParcel(input: Parcel): SourceLocalTransfer =
                SourceLocalTransfer(input.readString()!!, input.readInt())

            override fun newArray(size: Int): Array<SourceLocalTransfer?> = arrayOfNulls(size)
        }
    }

    data class DestinationLocalPoints(
        val id: String,
        val name: String,
        val points: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeInt(points)
        }

        companion object CREATOR : Parcelable.Creator<DestinationLocalPoints> {
            override fun createFromParcel(input: Parcel): DestinationLocalPoints =
                DestinationLocalPoints(input.readString()!!, input.readString()!!, input.readInt())

            override fun newArray(size: Int): Array<DestinationLocalPoints?> = arrayOfNulls(size)
        }
    }
}
