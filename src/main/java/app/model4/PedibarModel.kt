/*
 * Holds pedibar data (campaign member, distributor, url, minimum amount and points) and moves it
 * through a Parcel. The secondary constructor reads the fields back in the order writeToParcel
 * writes them, and the companion CREATOR delegates to that constructor. equals, hashCode and
 * toString use all five fields.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Modela los datos de pedibar
 */
class PedibarModel(private val campaignMember: String?,
                   val distributor: String?,
                   private val url: String?,
                   val minimumAmount: Int?,
                   private val points: Int?) : Parcelable {

    /**
     * The reads follow writeToParcel exactly: three strings, then minimumAmount, then points.
     * readValue returns null for a value written as null, and the cast to Int? accepts that null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeString(campaignMember)
        dest.writeString(distributor)
        dest.writeString(url)
        // writeValue takes a boxed Int or null and records its type, so unlike FaqsModel's count
        // no separate presence flag is written.
        dest.writeValue(minimumAmount)
        dest.writeValue(points)
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is PedibarModel) return false
        if (campaignMember != other.campaignMember) return false
        if (distributor != other.distributor) return false
        if (url != other.url) return false
        if (minimumAmount != other.minimumAmount) return false
        if (points != other.points) return false
        return true
    }

    override fun hashCode(): Int{
        var result = campaignMember?.hashCode() ?: 0
        result = 31 * result + (distributor?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (minimumAmount?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String{
        return "PedibarModel(campaignMember=$campaignMember, distributor=$distributor, url=$url, minimumAmount=$minimumAmount, points=$points)"
    }

    companion object PedibarModelCompanion {
		@JvmField val CREATOR: Parcelable.Creator<PedibarModel> = object : Parcelable.Creator<PedibarModel> {
            override fun createFromParcel(source: Parcel): PedibarModel = PedibarModel(source)
            override fun newArray(size: Int): Array<PedibarModel?> = arrayOfNulls(size)
        }
    }


}
