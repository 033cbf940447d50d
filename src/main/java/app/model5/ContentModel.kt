/*
 * Carries one content entry, with nearly every field nullable, and moves it across Android
 * Parcels. writeToParcel and the Parcel constructor walk the same field sequence, so each read
 * must line up with the matching write, and adding, removing or reordering a field means changing
 * both together. Strings and the bullets list carry their own null markers. Nullable numbers,
 * booleans, enums, nested lists and the tag are each preceded by an int flag, 0 for null and 1 for
 * present. CREATOR is the entry point the framework uses to rebuild instances from that stream.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import app.model5.SolutionModel.Status as ContentStatus

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, the private
 * ones included, and all 36 properties are parceled.
 */
data class ContentModel(
    val name: String?,
    val bullets: List<String>?,
    val bulletsTitle: String?,
    val media: String?,
    private val availableUnits: Boolean?,
    val redemptionType: RedemptionType?,
    val buttonLabel: String?,
    val showButton: Boolean?,
    val allowMultipleRequest: Boolean?,
    private val paymentType: Int?,
    val primaryLabel: String?,
    val secondaryLabel: String?,
    val info: String?,
    private val order: Int?,
    val legalBases: List<LegalBaseModel>?,
    val secondaryLabelStrike: Boolean?,
    private val serviceType: String?,
    private val id: Int?,
    val label: String?,
    val title: String?,
    val type: Int?,
    val position: String?,
    val comment: String?,
    val question: String?,
    val response: String?,
    val brand: String?,
    val files: List<FileModel>?,
    val tag: ContentTag?,
    private val collapsable: Boolean?,
    val collapsed: Boolean?,
    val points: Int?,
    val status: ContentStatus?,
    private val price: Float?,
    val destination: String?,
    private val maxPinCodes: Int?,
    val showPlans: Boolean?
) : Parcelable {

    /**
     * Rebuilds an instance in the exact order writeToParcel emits fields. Kotlin evaluates
     * constructor arguments left to right, so each flag is read before its value. For a flagged
     * boolean, the ints 1,0 give false and 1,1 give true. A lone 0 gives null without reading a
     * second int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else RedemptionType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The list is present, so its size comes next and then that many items, each read by
            // LegalBaseModel's own CREATOR. Two items appear as the ints 1 and 2 followed by two
            // triples of strings.
            val sizeLegal = parcel.readInt()
            ArrayList<LegalBaseModel>(sizeLegal
        ).apply {
            repeat(sizeLegal) { add(LegalBaseModel.CREATOR.createFromParcel(parcel)) }
        } },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Uses the same size-then-items layout as legalBases, with each item's four strings
            // read by FileModel's CREATOR.
            val sizeFiles = parcel.readInt()
            ArrayList<FileModel>(sizeFiles
            ).apply {
                repeat(sizeFiles) { add(FileModel.CREATOR.createFromParcel(parcel)) }
            } },
        if (parcel.readInt() == 0) null else ContentTag.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ContentStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Writes each property in declaration order. Every nullable non-string value gets an int flag
     * first, so a null costs one int and a present value costs the flag plus its payload.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(bullets)
        parcel.writeString(bulletsTitle)
        parcel.writeString(media)
        // availableUnits = false writes 1 then 0, which keeps false distinct from null, which
        // writes only 0.
        if (availableUnits == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (availableUnits) 1 else 0)
        }
        // Enums travel by name, so the reader's valueOf needs the same constant on the receiving
        // side, or it throws IllegalArgumentException.
        if (redemptionType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(redemptionType.name)
        }
        parcel.writeString(buttonLabel)
        if (showButton == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showButton) 1 else 0)
        }
        if (allowMultipleRequest == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowMultipleRequest) 1 else 0)
        }
        if (paymentType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(paymentType)
        }
        parcel.writeString(primaryLabel)
        parcel.writeString(secondaryLabel)
        parcel.writeString(info)
        if (order == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        // An empty list writes 1 then 0 and reads back as an empty list, not as null.
        if (legalBases == null) parcel.writeInt(0) else {
            parcel.writeInt(1)

            parcel.writeInt(legalBases.size)
            legalBases.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        if (secondaryLabelStrike == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (secondaryLabelStrike) 1 else 0)
        }
        parcel.writeString(serviceType)
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(label)
        parcel.writeString(title)
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(position)
        parcel.writeString(comment)
        parcel.writeString(question)
        parcel.writeString(response)
        parcel.writeString(brand)
        if (files == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(files.size)
            files.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // The tag writes its own fields directly after the flag, so ContentTag.CREATOR must
        // consume exactly what ContentTag.writeToParcel produces.
        if (tag == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        if (collapsable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (collapsable) 1 else 0)
        }
        if (collapsed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (collapsed) 1 else 0)
        }
        if (points == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }

        // status is stored by name and read back through SolutionModel.Status.valueOf, under the
        // ContentStatus alias.
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        // price uses writeFloat, and the read side matches it with readFloat.
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        }
        parcel.writeString(destination)
        if (maxPinCodes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxPinCodes)
        }
        if (showPlans == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPlans) 1 else 0)
        }
    }

    /**
     * 0 means the flattened content holds nothing that needs special handling, such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentModel> = object : Parcelable.Creator<ContentModel> {
            override fun createFromParcel(parcel: Parcel): ContentModel {
                return ContentModel(parcel)
            }
            // Supplies null-filled arrays to the framework when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<ContentModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stored in parcels by name, so a reader must match the constant names, not their declaration
     * order.
     */
    enum class RedemptionType {
        OPEN,
        PINCODES,
        POINTS
    }

}
