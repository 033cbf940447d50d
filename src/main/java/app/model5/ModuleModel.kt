/*
 * Carries one display module's settings and its list of ContentModel items, and lets an Android
 * Parcel hold and rebuild it. writeToParcel emits the nine fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so the two must change together.
 * Nullable numbers, flags and the list each get a leading 1/0 presence int, while strings rely on
 * Parcel's own null handling.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class ModuleModel(
    val backgroundColor: String?,
    val collapsable: Boolean?,
    val collapsed: Boolean?,
    val content: List<ContentModel>?,
    val contentType: Int?,
    val horizontal: Boolean?,
    val label: String?,
    val order: Int?,
    val title: String?
) : Parcelable {

    /**
     * Reads each value in exactly the order writeToParcel wrote it. A presence int of 0 yields
     * null and skips the value, so one extra or missing read would shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.run {
            // The count written before the items sizes the list. A presence of 1 with a count of 0
            // gives an empty list, not null.
            val size = readInt()
            ArrayList<ContentModel>(size).also { list ->
                repeat(size) {
                    // Each item is decoded by ContentModel's own creator, which consumes its bytes
                    // from the shared parcel position.
                    list.add(ContentModel.CREATOR.createFromParcel(this))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<ModuleModel> {
        override fun createFromParcel(parcel: Parcel): ModuleModel =
            ModuleModel(parcel)

        override fun newArray(size: Int): Array<ModuleModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundColor)
        if (collapsable != null) {
            out.writeInt(1)
            // A flag of false is written as the pair 1, 0, while null is the single 0, so the
            // reader can tell the two apart.
            out.writeInt(if (collapsable) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (collapsed != null) {
            out.writeInt(1)
            out.writeInt(if (collapsed) 1 else 0)
        } else {
            out.writeInt(0)
        }
        // Writes 1, then the size, then each item in list order. For example, two items give 1, 2,
        // item0, item1.
        content?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { obj -> obj.writeToParcel(out, flags) }
        } ?: run {
            out.writeInt(0)
        }
        if (contentType != null) {
            out.writeInt(1)
            out.writeInt(contentType)
        } else {
            out.writeInt(0)
        }
        if (horizontal != null) {
            out.writeInt(1)
            out.writeInt(if (horizontal) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(label)
        if (order != null) {
            out.writeInt(1)
            out.writeInt(order)
        } else {
            out.writeInt(0)
        }
        out.writeString(title)
    }
}
