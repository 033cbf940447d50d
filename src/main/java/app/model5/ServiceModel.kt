/*
 * Holds one service offer's labels, pricing, legal bases, redemption type and status, and moves it
 * through an Android Parcel. writeToParcel emits all twenty-three fields in declaration order, and
 * the private Parcel constructor reads them back in that order, so both must stay aligned.
 * Nullable numbers, flags, enums and the legal-base list carry a leading 1/0 presence int, while
 * strings and the bullet list use Parcel's own null encoding.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import app.model5.ContentModel.RedemptionType
import app.model5.SolutionModel.Status as ContentStatus

data class ServiceModel(
    val allowMultipleRequest: Boolean?,
    val availableUnits: Boolean?,
    private val bullets: List<String>?,
    private val bulletsTitle: String?,
    private val buttonLabel: String?,
    private val destination: String?,
    private val info: String?,
    val legalBases: List<LegalBaseModel>?,
    val maxPinCodes: Int?,
    private val media: String?,
    val name: String?,
    private val order: Int?,
    val paymentType: Int?,
    val points: Int?,
    private val price: Float?,
    val primaryLabel: String?,
    val redemptionType: RedemptionType?,
    val secondaryLabel: String?,
    private val secondaryLabelStrike: Boolean?,
    val serviceType: String?,
    private val showButton: Boolean?,
    val status: ContentStatus?,
    val showPlans: Boolean?
) : Parcelable {

    /**
     * Each conditional read first consumes the presence int and reads the value only when that int
     * is nonzero, so the argument order here must match the write order exactly.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.run {
            // A count of 0 gives an empty list, which differs from the null produced by a presence
            // int of 0.
            val size = readInt()
            ArrayList<LegalBaseModel>(size).also { list ->
                repeat(size) {
                    // LegalBaseModel's creator reads each entry in place from the shared parcel.
                    list.add(LegalBaseModel.CREATOR.createFromParcel(this))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RedemptionType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ContentStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * A null list counts as size 0, so both null and empty give false. Size 1 passes this check
     * but fails the next one, which needs at least 2.
     */
    fun hasLegalBases() = (legalBases?.size ?: 0) > 0
    fun hasMultipleLegalBases() = (legalBases?.size ?: 0) > 1

    companion object CREATOR : Parcelable.Creator<ServiceModel> {
        override fun createFromParcel(parcel: Parcel): ServiceModel =
            ServiceModel(parcel)

        override fun newArray(size: Int): Array<ServiceModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (allowMultipleRequest != null) {
            out.writeInt(1)
            // True becomes the pair 1, 1, false becomes 1, 0, and null becomes a single 0.
            out.writeInt(if (allowMultipleRequest) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (availableUnits != null) {
            out.writeInt(1)
            out.writeInt(if (availableUnits) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeStringList(bullets)
        out.writeString(bulletsTitle)
        out.writeString(buttonLabel)
        out.writeString(destination)
        out.writeString(info)
        legalBases?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { obj -> obj.writeToParcel(out, flags) }
        } ?: run {
            out.writeInt(0)
        }
        if (maxPinCodes != null) {
            out.writeInt(1)
            out.writeInt(maxPinCodes)
        } else {
            out.writeInt(0)
        }
        out.writeString(media)
        out.writeString(name)
        if (order != null) {
            out.writeInt(1)
            out.writeInt(order)
        } else {
            out.writeInt(0)
        }
        if (paymentType != null) {
            out.writeInt(1)
            out.writeInt(paymentType)
        } else {
            out.writeInt(0)
        }
        // This uses let/run instead of if/else but gives the same layout: 1 then the value, or 0
        // alone.
        points?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        if (price != null) {
            out.writeInt(1)
            out.writeFloat(price)
        } else {
            out.writeInt(0)
        }
        out.writeString(primaryLabel)
        redemptionType?.let {
            out.writeInt(1)
            // Only the constant's name is written, and the reader turns it back into the constant
            // with valueOf.
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(secondaryLabel)
        if (secondaryLabelStrike != null) {
            out.writeInt(1)
            out.writeInt(if (secondaryLabelStrike) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(serviceType)
        if (showButton != null) {
            out.writeInt(1)
            out.writeInt(if (showButton) 1 else 0)
        } else {
            out.writeInt(0)
        }
        status?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
        // showPlans is written last, matching the constructor's final read. Any added field must
        // take the same position in both places.
        showPlans?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }
    }
}
