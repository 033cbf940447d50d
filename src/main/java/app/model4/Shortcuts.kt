/*
 * Holds the user's chosen shortcuts and every available one, and derives two display lists from
 * them: the chosen ones ordered by position and the unchosen available ones ordered by priority. A
 * chosen shortcut is linked to its available counterpart only by shortcutId matching id.
 * toUserShortcut and toShortcut convert between the two types when a shortcut moves between the
 * lists. The holder and both nested classes parcel themselves by hand, with each list written as a
 * count followed by its elements.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * The home shortcuts: the ones the user picked (with their position) and every available one.
 */
data class Shortcuts(
    val userShortcuts: List<UserShortcut>,
    val availableShortcuts: List<Shortcut>
) : Parcelable {

    /**
     * User shortcuts by position; ones without a position go first.
     */
    val sortedUserShortcuts: List<UserShortcut>
        get() = userShortcuts.sortedWith(compareBy { it.position })

    /**
     * Available shortcuts that the user has not picked, by priority.
     */
    val sortedShortcuts: List<Shortcut>
        get() = availableShortcuts
            .filter { available -> userShortcuts.none { it.shortcutId == available.id } }
            .sortedBy { it.priority }

    override fun describeContents(): Int = 0

    /**
     * Layout: the user count, that many user records, then the available count and its records.
     * For example, 2 chosen and 3 available shortcuts write 2, two records, 3, three records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userShortcuts.size)
        userShortcuts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(availableShortcuts.size)
        availableShortcuts.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Shortcuts> {
        /**
         * List(n) calls the block n times in index order, so each element is read where it was
         * written. Arguments are evaluated left to right, so the first list finishes reading
         * before the second reads its count.
         */
        override fun createFromParcel(parcel: Parcel): Shortcuts = Shortcuts(
            List(parcel.readInt()) { UserShortcut.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { Shortcut.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<Shortcuts?> = arrayOfNulls(size)
    }

    /**
     * A shortcut that can be added to the user's list.
     */
    data class Shortcut(
        val id: Int,
        val default: Boolean,
        val text: String,
        val icon: String,
        val iconHighlight: String?,
        val deeplink: String,
        val priority: Int,
        val section: String
    ) : Parcelable {

        /**
         * The two constructors take their fields in different orders (section is second here,
         * default seventh), so the arguments are passed by position and must be kept in step with
         * UserShortcut's parameter list.
         */
        fun toUserShortcut(position: Int): UserShortcut =
            UserShortcut(id, section, text, icon, iconHighlight, deeplink, default, priority, position)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(id)
                writeInt(if (default) 1 else 0)
                writeString(text)
                writeString(icon)
                writeString(iconHighlight)
                writeString(deeplink)
                writeInt(priority)
                writeString(section)
            }
        }

        companion object CREATOR : Parcelable.Creator<Shortcut> {
            override fun createFromParcel(parcel: Parcel): Shortcut = with(parcel) {
                // The non-null fields are read with !!, so a null string in their place throws
                // NullPointerException; only iconHighlight may be null.
                Shortcut(
                    id = readInt(),
                    default = readInt() != 0,
                    text = readString()!!,
                    icon = readString()!!,
                    iconHighlight = readString(),
                    deeplink = readString()!!,
                    priority = readInt(),
                    section = readString()!!
                )
            }

            override fun newArray(size: Int): Array<Shortcut?> = arrayOfNulls(size)
        }
    }

    /**
     * A shortcut in the user's list; position is its 1-based place there, or null when it has
     * none.
     */
    data class UserShortcut(
        val shortcutId: Int,
        val section: String,
        val text: String,
        val icon: String,
        val iconHighlight: String?,
        val deeplink: String,
        val default: Boolean,
        val priority: Int,
        var position: Int?
    ) : Parcelable {

        /**
         * position is dropped, so a shortcut moved back to the available list loses its place.
         */
        fun toShortcut(): Shortcut =
            Shortcut(shortcutId, default, text, icon, iconHighlight, deeplink, priority, section)

        // User shortcuts are identified by their shortcut id only, whatever their position
        override fun equals(other: Any?): Boolean {
            // javaClass is compared rather than using is, so only exact UserShortcut instances can
            // be equal.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as UserShortcut
            return shortcutId == other.shortcutId
        }

        /**
         * Matches equals, so two entries with the same shortcutId and different positions collide
         * in a set or map and count as one.
         */
        override fun hashCode(): Int = shortcutId

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(shortcutId)
                writeString(section)
                writeString(text)
                writeString(icon)
                writeString(iconHighlight)
                writeString(deeplink)
                writeInt(if (default) 1 else 0)
                writeInt(priority)
                // position is a var, so the compiler can't smart-cast it after the null check and
                // !! is needed. The flag layout matches readNullableInt's, and createFromParcel
                // reads it inline.
                if (position == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(position!!)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<UserShortcut> {
            override fun createFromParcel(parcel: Parcel): UserShortcut = with(parcel) {
                UserShortcut(
                    shortcutId = readInt(),
                    section = readString()!!,
                    text = readString()!!,
                    icon = readString()!!,
                    iconHighlight = readString(),
                    deeplink = readString()!!,
                    default = readInt() != 0,
                    priority = readInt(),
                    position = if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<UserShortcut?> = arrayOfNulls(size)
        }
    }
}
