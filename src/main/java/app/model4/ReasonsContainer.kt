/*
 * Holds a list of reasons, each with its own detail entries and ordering value, plus an optional
 * message card and message, and lets callers read reasons by position in ascending order. Every
 * nullable value goes into a Parcel as a 0/1 presence int, followed by the value when present.
 * Each nested class reads its fields in exactly the order it writes them. Reason and MessageCard
 * parcels are nested inline in the container's stream, and each Reason nests its ReasonDetail
 * parcels the same way, so one stream carries the whole tree.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class ReasonsContainer(
    private val reasons: List<Reason>?,
    val messageCard: MessageCard?,
    private val message: String?,
): DomainModel(), Parcelable {
    /**
     * Computed once at construction from the unsorted input. compareValues puts reasons whose
     * order is null before all others, and the sort is stable, so ties keep their input order.
     * Null when reasons is null.
     */
    private val sortedReasons = reasons?.sortedWith { o1, o2 -> compareValues(o1.order, o2.order) }

    /**
     * Names follow the sorted order, and a missing name becomes an empty string, so positions in
     * this list match getReason indexes.
     */
    fun getReasonNames(): List<String>? = sortedReasons?.map { it.name ?: "" }


    /**
     * Returns null, not true or false, when there is no list.
     */
    fun isReasonsEmpty() = sortedReasons?.isEmpty()

    /**
     * The index is into the sorted list. An index outside 0 until size throws
     * IndexOutOfBoundsException, and a null list yields null.
     */
    fun getReason(index: Int): Reason? = sortedReasons?.get(index)


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the order writeToParcel writes: the reasons presence flag and size, then each
     * Reason, then the card presence flag and MessageCard, then the message string. The primary
     * constructor sorts the reasons again.
     */
    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) null else {
            val reasonsSize = `in`.readInt()

            val namesList: ArrayList<Reason>  = ArrayList(reasonsSize)
            for (i in 0 until reasonsSize) {
                val reason = Reason.CREATOR.createFromParcel(`in`)
                namesList.add(reason)
            }
            namesList
        },
        if (`in`.readInt() == 0)  null else MessageCard.CREATOR.createFromParcel(`in`),
        `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The unsorted list is written; ordering is rebuilt on read from each Reason's order
        // value.
        if (reasons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reasons.size)

            for(reason in reasons) {
                reason.writeToParcel(dest,flags)
            }
        }
        if (messageCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messageCard.writeToParcel(dest, flags)
        }
        dest.writeString(message)
    }

    data class MessageCard(
        val icon: String?,
        val title: String?,
        val message: String?,
        val subtitle: String?,
        val text: String?
    ): Parcelable
    {
        override fun describeContents(): Int {
            return 0
        }

        // The five strings come back in the exact order writeToParcel writes them; reordering
        // either side would shift values into the wrong fields.
        private constructor(`in`: Parcel) : this(
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
            dest.writeString(title)
            dest.writeString(message)
            dest.writeString(subtitle)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MessageCard> {
                override fun createFromParcel(`in`: Parcel): MessageCard {
                    return MessageCard(`in`)
                }

                override fun newArray(size: Int): Array<MessageCard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Reason(
        val id: String?,
        val name: String?,
        val reasonTypes: List<ReasonDetail>?,
        val order: Int?
    ): Parcelable
    {
        // Keeps the list's own order, not a sorted one, and turns missing names into empty
        // strings.
        fun getReasonTypeSubtitles(): List<String>? = reasonTypes?.map { it.name ?: "" }

        fun getReasonType(index: Int): ReasonDetail? = reasonTypes?.get(index)

        // Returns a 1-based position matched by detail id, e.g. a match at index 1 gives 2. It
        // returns 0 when reasonTypes is null or no id matches, and a null id matches the first
        // detail whose id is null.
        fun indexOfReasonType(id: Int?) = reasonTypes?.indexOfFirst { it.id == id }?.plus(1) ?: 0

        override fun describeContents(): Int {
            return 0
        }

        // Reads id and name strings first, then the detail list as presence flag, size and
        // entries, then order as a presence flag plus int.
        private constructor(`in`: Parcel) : this(
            `in`.readString(),
            `in`.readString(),

            if (`in`.readInt() == 0) {
                null
            } else {
                val reasonTypeSize = `in`.readInt()

                val reasonTypeList: ArrayList<ReasonDetail>  = ArrayList(reasonTypeSize)
                for (i in 0 until reasonTypeSize) {
                    val reason = ReasonDetail.CREATOR.createFromParcel(`in`)
                    reasonTypeList.add(reason)
                }
                reasonTypeList

            },

            if (`in`.readInt() == 0) null else `in`.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)

            if (reasonTypes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(reasonTypes.size)

                for (reasonType in reasonTypes) {
                    reasonType.writeToParcel(dest,flags)
                }
            }
            // The flag before the value lets a null order survive the round trip instead of
            // reading back as 0.
            if (order == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(order)
            }
        }

        data class ReasonDetail(
            val id: Int?,
            val name: String?,
            val hint: String?,
            val sectionLabel: String?,
            val url: String?,
            val needPremise: Boolean?,
            val sectionPlaceholder: String?,
            val qualityForm: Boolean?
        ): Parcelable
        {
            override fun describeContents(): Int {
                return 0
            }

            // Each nullable Int and Boolean takes a presence int, and a Boolean is stored as a
            // further int where any non-zero value is true; the string fields rely on readString
            // carrying null.
            private constructor(`in`: Parcel) : this(
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),

                if (`in`.readInt() == 0) null else `in`.readInt() != 0,

                `in`.readString(),

                if (`in`.readInt() == 0) null else `in`.readInt() != 0
            )

            // The write order here must match the Parcel constructor: id, four strings,
            // needPremise, sectionPlaceholder, qualityForm.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (id == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(id)
                }
                dest.writeString(name)
                dest.writeString(hint)
                dest.writeString(sectionLabel)
                dest.writeString(url)
                if (needPremise == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (needPremise) 1 else 0)
                }
                dest.writeString(sectionPlaceholder)
                if (qualityForm == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (qualityForm) 1 else 0)
                }
            }


            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ReasonDetail> {
                    override fun createFromParcel(`in`: Parcel): ReasonDetail {
                        return ReasonDetail(`in`)
                    }

                    override fun newArray(size: Int): Array<ReasonDetail?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Reason> {
                override fun createFromParcel(`in`: Parcel): Reason {
                    return Reason(`in`)
                }

                override fun newArray(size: Int): Array<Reason?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Rebuilds a whole container from a Parcel; the nested CREATORs read its Reason, ReasonDetail
     * and MessageCard parts along the way.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonsContainer> {
            override fun createFromParcel(`in`: Parcel): ReasonsContainer {
                return ReasonsContainer(`in`)
            }

            override fun newArray(size: Int): Array<ReasonsContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Searches the sorted list, like getReason, and returns a 1-based position: 0 when there
     * is no list or no match (indexOfFirst's -1 plus 1), and for example 3 when the match is the
     * third element.
     */
    fun indexOfReason(order: Int?) = sortedReasons?.indexOfFirst { it.order == order }?.plus(1) ?: 0

}
