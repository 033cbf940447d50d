package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ResponseUserModel(
    val userData: UserModel,
    val shortCuts: List<ShortCut>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The user model is written first and the shortcut count follows it; createFromParcel reads in
     * the same order, so reordering either side corrupts the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            userData.writeToParcel(this, flags)
            writeInt(shortCuts.size)
            for (item in shortCuts) {
                item.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseUserModel> {
        override fun createFromParcel(input: Parcel): ResponseUserModel {
            return with(input) {
                ResponseUserModel(
                    userData = UserModel.CREATOR.createFromParcel(this),
                    shortCuts = List(readInt()) { ShortCut.CREATOR.createFromParcel(this) }
                )
            }
        }

        override fun newArray(size: Int): Array<ResponseUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
