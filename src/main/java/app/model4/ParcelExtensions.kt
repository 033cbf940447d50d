/*
 * Encodes nullable values in a Parcel as an int flag followed by the value only when it is
 * present, so a reader must call the matching read function at the same position where the writer
 * called the write one.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/*
 * Nullable values in the models' parcels: a presence flag (0 absent, 1 present) precedes the
 * value, and only the flag is written for null.
 */

fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The value is read only when the flag is non-zero: the ints 1, 42 give 42, and a lone 0 gives
 * null.
 */
fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

fun Parcel.writeNullableObject(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

fun <T> Parcel.readNullableObject(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)
