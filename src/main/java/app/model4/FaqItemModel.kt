/*
 * Holds one FAQ entry and lets Android carry it in a Parcel. writeToParcel writes the five fields
 * in a fixed order, and createFromParcel reads them back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class FaqItemModel(
    var answer: String?,
    var question: String?,
    var reasonId: String?,
    var search: List<String>?,
    var sectionSlug: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(answer)
            writeString(question)
            writeString(reasonId)
            writeStringList(search)
            writeString(sectionSlug)
        }
    }
    companion object CREATOR : Parcelable.Creator<FaqItemModel> {
        override fun createFromParcel(input: Parcel): FaqItemModel {
            return with(input) {
                // Arguments are evaluated top to bottom and so follow the write order. Reordering
                // any field means changing both this call and writeToParcel.
                FaqItemModel(
                    answer = readString(),
                    question = readString(),
                    reasonId = readString(),
                    search = createStringArrayList(),
                    sectionSlug = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<FaqItemModel?> {
            return arrayOfNulls(size)
        }

    }
}
