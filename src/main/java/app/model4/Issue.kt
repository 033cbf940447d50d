/*
 * Describes a named issue or service with an optional list of Problem entries, as a DomainModel
 * that can also be passed through parcels. writeToParcel and createFromParcel share one layout:
 * the name, a 0/1 presence marker for the list, then the list's size and each Problem in order,
 * then the type and the category's enum name. Equality and hashCode cover all four fields, and the
 * lists are compared element by element.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class Issue(
    val name: String?,
    val problems: MutableList<Problem>?,
    val type: String?,
    val category: Category
) : DomainModel(), Parcelable {
    enum class Category {
        ISSUE, SERVICE
    }

    companion object CREATOR : Parcelable.Creator<Issue> {

        const val STABLE = 8
        override fun createFromParcel(parcel: Parcel) = Issue(
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Problem>(size)
                for (i in 0 until size) {
                    list.add(Problem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            Category.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<Issue>(size)
    }

    override fun equals(other: Any?): Boolean {

        // If the object is compared with itself then return true
        if (this === other) {
            return true
        }
        if (other !is Issue) {
            return false
        }

        return this.name == other.name &&
            this.problems == other.problems &&
            this.type == other.type &&
            this.category == other.category
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (problems?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "Issue(name=$name, problems=$problems, type=$type, category=$category)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            if (problems === null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(problems.size)
                for (item in problems) {
                    item.writeToParcel(dest = this, flags = flags)
                }
            }
            writeString(type)
            writeString(category.name)
        }
    }
}
