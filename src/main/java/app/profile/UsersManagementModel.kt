/*
 * Wraps a nullable list of user profiles and a nullable total count as a Parcelable. The list is
 * written as a presence flag, a size and then each profile in turn, and the count as a flag and a
 * value.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable

data class UsersManagementModel(val profiles: List<UserProfileModel>?, val totalProfiles: Int?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UsersManagementModel> =
            object : Parcelable.Creator<UsersManagementModel> {
                override fun createFromParcel(parcel: Parcel) = UsersManagementModel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<UsersManagementModel>(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        profiles = if (parcel.readInt() == 0) {
            null
        } else {
            val profilesCount = parcel.readInt()
            val result = ArrayList<UserProfileModel>(profilesCount)
            for (index in 0 until profilesCount) {
                // Each profile is read through the element creator in sequence, consuming exactly
                // what its writeToParcel produced; e.g. a two-item list reads 1, 2, then two
                // profiles.
                result += UserProfileModel.CREATOR.createFromParcel(parcel)
            }
            result
        },
        totalProfiles = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (profiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(profiles.size)
            for (profile in profiles) {
                profile.writeToParcel(parcel, flags)
            }
        }
        if (totalProfiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalProfiles)
        }
    }
}
