/*
 * Bundles a UserModel with its ShortCutsModel entries so both travel together in a Parcel.
 * writeToParcel writes the user first, then the shortcut count and each shortcut. createFromParcel
 * reads them in that same order, gets the UserModel creator through parcelableCreator, and
 * rebuilds the shortcuts with ShortCutsModel.CREATOR.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserModel2(
    val userData: UserModel,
    val shortCuts: List<ShortCutsModel>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            userData.writeToParcel(this, flags)
            writeInt(shortCuts.size)
            for (item in shortCuts) {
                item.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserModel2> {
        override fun createFromParcel(input: Parcel): UserModel2 {
            return with(input) {
                // userData has to be read before the count, because the user's bytes come first in
                // the parcel.
                UserModel2(
                    userData = parcelableCreator<UserModel>().createFromParcel(this),
                    shortCuts = List(readInt()) { ShortCutsModel.CREATOR.createFromParcel(this) }
                )
            }
        }

        override fun newArray(size: Int): Array<UserModel2?> {
            return arrayOfNulls(size)
        }
    }
}
