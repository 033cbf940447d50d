/*
 * Holds one detail record with ids, flags, texts, nested lists and objects, and moves it through
 * an Android Parcel by hand. writeToParcel and createFromParcel mirror each other field by field.
 * Each nullable Int or Boolean is sent as a presence int (0 = null, 1 = present), followed by the
 * value only when it is present. Lists send a presence flag, a count and each element's own
 * parcel. Any change to the field order must be made in both methods, or every later read shifts.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class LocalDetailModel(
    val id: String,
    val sfId: String,
    val totalPoints: Int?,
    val valid: Boolean?,
    val hasAccess: Boolean?,
    val needValidation: Boolean?,
    val photoHeader: String?,
    val videoHeader: String?,
    val photoVideo: String?,
    val title: String?,
    val subtitle: String?,
    val descriptionTitle: String?,
    val info: String?,
    val helpText: String?,
    val stockistText: String?,
    val showBot: Boolean?,
    val footer: String?,
    val description: List<LocalDescription>?,
    val successActivationModal: LocalSuccessActivationModal?,
    val stores: List<LocalStores>?,
    val invitationCampaign: InvitationCampaign?,
    val userRole: Int?,
    val maxHighlight: Int?,
    val hasLoansAccess: Boolean?,
    val archetypalDate: String?,
    val archetypalClient: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalDetailModel>{
        override fun newArray(size: Int): Array<LocalDetailModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Each argument consumes exactly what the matching writeToParcel step produced, in
         * constructor order. A mismatch misaligns all the fields after it.
         */
        override fun createFromParcel(source: Parcel): LocalDetailModel {
            return LocalDetailModel(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else {
                    // The count read here was written right after the presence flag. For example,
                    // two descriptions arrive as 1, 2, element, element.
                    mutableListOf<LocalDescription>().apply {
                        repeat(source.readInt()){
                            this += LocalDescription.CREATOR.createFromParcel(source)
                        }
                    }
                },
                if (source.readInt() == 0) null else LocalSuccessActivationModal.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    mutableListOf<LocalStores>().apply {
                        repeat(source.readInt()){
                            this += LocalStores.CREATOR.createFromParcel(source)
                        }
                    }
                },
                if (source.readInt() == 0) null else InvitationCampaign.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below defines the wire layout that createFromParcel depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(sfId)
            if (totalPoints == null) writeInt(0) else { writeInt(1); writeInt(totalPoints!!) }
            // false is written as 1,0 and null as 0, so the two stay distinct after a round trip.
            if (valid == null) writeInt(0) else { writeInt(1); writeInt(if (valid!!) 1 else 0) }
            if (hasAccess == null) writeInt(0) else { writeInt(1); writeInt(if (hasAccess!!) 1 else 0) }
            if (needValidation == null) writeInt(0) else { writeInt(1); writeInt(if (needValidation!!) 1 else 0) }
            writeString(photoHeader)
            writeString(videoHeader)
            writeString(photoVideo)
            writeString(title)
            writeString(subtitle)
            writeString(descriptionTitle)
            writeString(info)
            writeString(helpText)
            writeString(stockistText)
            if (showBot == null) writeInt(0) else { writeInt(1); writeInt(if (showBot!!) 1 else 0) }
            writeString(footer)
            // A null list writes only 0, while an empty list writes 1,0, so empty and null survive
            // as different values.
            if (description == null){
                writeInt(0)
            }else{
                writeInt(1)
                // The size precedes the elements so the reader knows how many creator calls to
                // make.
                writeInt(description!!.size)
                description!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            // Nested objects get a presence flag but no count. Their own writeToParcel appends
            // their fields inline.
            if(successActivationModal == null){
                writeInt(0)
            }else{
                writeInt(1)
                successActivationModal!!.writeToParcel(dest,flags)
            }
            if (stores == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(stores!!.size)
                stores!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            if (invitationCampaign == null){
                writeInt(0)
            }else{
                writeInt(1)
                invitationCampaign!!.writeToParcel(dest,flags)
            }
            if (userRole == null) writeInt(0) else { writeInt(1); writeInt(userRole!!) }
            if (maxHighlight == null) writeInt(0) else { writeInt(1); writeInt(maxHighlight!!) }
            if (hasLoansAccess == null) writeInt(0) else { writeInt(1); writeInt(if (hasLoansAccess!!) 1 else 0) }
            // The trailing strings are written last and must stay last, matching the final two
            // reads.
            writeString(archetypalDate)
            writeString(archetypalClient)
        }

    }
}
