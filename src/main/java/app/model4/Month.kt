/*
 * Carries an int status with an optional name, points and goal, and round-trips them through a
 * Parcel by way of the secondary constructor. status is written as a plain int. points and goal go
 * through writeValue and readValue, which store a type tag, so null survives the trip without a
 * separate flag.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class Month(
  val status: Int,
  val name: String?,
  val points: Int?,
  val goal: Int?
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Month) return false

    if (status != other.status) return false
    if (name != other.name) return false
    if (points != other.points) return false
    if (goal != other.goal) return false

    return true
  }

  override fun hashCode(): Int {
    var result = status.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (points?.hashCode() ?: 0)
    result = 31 * result + (goal?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Month(status=$status, name=$name, points=$points, goal=$goal)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(status)
    writeString(name)
    // writeValue boxes the Int behind a type tag, and a null is written as its own tag, which
    // readValue turns back into null.
    writeValue(points)
    writeValue(goal)
  }

  /**
   * Reads in write order: status, name, points, goal; the cast to Int? accepts the null that
   * readValue returns for a null tag.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readValue(Int::class.java.classLoader) as Int?,
    parcel.readValue(Int::class.java.classLoader) as Int?
  )

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Month> = object : Parcelable.Creator<Month> {
      override fun createFromParcel(source: Parcel): Month = Month(source)
      override fun newArray(size: Int): Array<Month?> = arrayOfNulls(size)
    }
  }
}
