/*
 * Models the news tag setup: the tags on offer, the tags the user has picked, and the minimum
 * number of picks the setup needs. Each list is written as its size followed by its tags, and
 * CREATOR reads that size back to rebuild the list with Tag.CREATOR. getMergedTags orders both
 * lists together by listOrder, and getSortedUserSelectedTags orders the picked tags by userOrder.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class NewsTags(
    val availableTags: List<Tag>,
    val userSelectedTags: List<Tag>,
    val minTagsToSelectInSetup: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count tells createFromParcel how many Tag records follow. Tags have no length of
            // their own, so each Tag read must use up exactly what its write produced.
            writeInt(availableTags.size)
            for (item in availableTags) {
                item.writeToParcel(this, flags)
            }

            writeInt(userSelectedTags.size)
            for (item in userSelectedTags) {
                item.writeToParcel(this, flags)
            }

            writeInt(minTagsToSelectInSetup)
        }
    }

    data class Tag(
        val text: String?,
        val slug: String,
        var userOrder: Int?,
        val listOrder: Int,
        val description: String?,
        val section: String?,
        val sectionSlug: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(text)
                writeString(slug)
                // A presence flag precedes userOrder; only the flag is written when it is null
                if (userOrder == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(userOrder!!)
                }
                writeInt(listOrder)
                writeString(description)
                writeString(section)
                writeString(sectionSlug)
            }
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(input: Parcel): Tag {
                return with(input) {
                    // Arguments are read in write order. The userOrder expression reads the flag
                    // first and reads a second int only when the flag is nonzero. A null slug in
                    // the parcel makes the !! throw.
                    Tag(
                        text = readString(),
                        slug = readString()!!,
                        userOrder = if (readInt() == 0) null else readInt(),
                        listOrder = readInt(),
                        description = readString(),
                        section = readString(),
                        sectionSlug = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }

        // Tags are identified by their slug only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This check also returns false for null and for any object that is not exactly a Tag.
            if (javaClass != other?.javaClass) return false

            other as Tag
            if (slug != other.slug) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses the slug alone to match equals, so tags with the same slug but
            // different text or order hash alike.
            return slug.hashCode()
        }
    }

    companion object CREATOR : Parcelable.Creator<NewsTags> {
        override fun createFromParcel(input: Parcel): NewsTags {
            return with(input) {
                // The first readInt sizes availableTags, and List reads that many tags before the
                // second size is read. This mirrors the write order.
                NewsTags(
                    List(readInt()) { Tag.CREATOR.createFromParcel(this) },
                    List(readInt()) { Tag.CREATOR.createFromParcel(this) },
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<NewsTags?> {
            return arrayOfNulls(size)
        }
    }

    fun getMergedTags(): List<Tag> {
        // Concatenation keeps every entry, so a slug found in both lists appears twice. The sort
        // is stable, so tags with the same listOrder keep their order, with available tags ahead
        // of selected ones.
        return availableTags.plus(userSelectedTags).sortedWith(ListOrderComparator())
    }

    fun getSortedUserSelectedTags(): List<Tag> {
        // Example: userOrder values 2, null and 1 come out as null, 1, 2.
        return userSelectedTags.sortedWith(UserOrderComparator())
    }

    private class ListOrderComparator : Comparator<Tag> {
        override fun compare(tag1: Tag, tag2: Tag): Int {
            val tag1Order = tag1.listOrder
            val tag2Order = tag2.listOrder

            // Ascending order: listOrder 3 against 5 gives a negative result, so 3 sorts first.
            return tag1Order.compareTo(tag2Order)
        }
    }

    // Tags without a user order sort before ordered ones
    private class UserOrderComparator : Comparator<Tag> {
        override fun compare(tag1: Tag, tag2: Tag): Int {
            val tag1Order = tag1.userOrder
            val tag2Order = tag2.userOrder

            return compareValues(tag1Order, tag2Order)
        }
    }
}
