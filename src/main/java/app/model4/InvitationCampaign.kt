/*
 * Carries an optional campaign id and invitation code so they can travel inside Android Parcels.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class InvitationCampaign(
        val campaignId: String?,
        val invitationCode: String?
): Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationCampaign> = InvitationCampaignCreator()
    }

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order;
     * swapping either side mixes up the two strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(campaignId)
        out.writeString(invitationCode)
    }

    class InvitationCampaignCreator: Parcelable.Creator<InvitationCampaign> {
        override fun createFromParcel(source: Parcel): InvitationCampaign {
            val campaignId = source.readString()
            val invitationCode = source.readString()
            return InvitationCampaign(campaignId, invitationCode)
        }

        override fun newArray(size: Int): Array<InvitationCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
