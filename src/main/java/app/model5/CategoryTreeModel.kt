/*
 * Holds a category with a name, slug, description, optional counts and order, and an optional list
 * of SolutionModel items, and lets it travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed order. The private Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must always change together. Each nullable Int and the list
 * is preceded by a 0/1 presence flag. equals, hashCode and toString cover all seven constructor
 * fields.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

class CategoryTreeModel(
    private val androidId: Int,
    val name: String?,
    val slug: String?,
    private val cantSolutions: Int?,
    val description: String?,
    private val order: Int?,
    val solutions: List<SolutionModel>?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryTreeModel) return false
        if (androidId != other.androidId) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (cantSolutions != other.cantSolutions) return false
        if (description != other.description) return false
        if (order != other.order) return false
        if (solutions != other.solutions) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier and uses 0 for nulls. For example,
        // androidId 2 with every other field null gives 2 times 31^6, which is 1775007362.
        var result = androidId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (cantSolutions?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (solutions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryTreeModel(androidId=$androidId, name=$name, slug=$slug, cantSolutions=$cantSolutions, description=$description, order=$order, solutions=$solutions)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(androidId)
            writeString(name)
            writeString(slug)
            // A null value writes only the flag 0. A cantSolutions of 5 writes 1 and then 5, and
            // the constructor reads it back as a flag followed by a value.
            if (cantSolutions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cantSolutions)
            }
            writeString(description)
            if (order == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(order)
            }
            if (solutions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the items so the reader knows how many SolutionModel
                // records to read. An empty list writes 1 then 0 and comes back as an empty list,
                // not null.
                writeInt(solutions.size)
                solutions.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryTreeModel> {
            override fun createFromParcel(parcel: Parcel): CategoryTreeModel = CategoryTreeModel(parcel)

            override fun newArray(size: Int): Array<CategoryTreeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Secondary constructor to support Parcelable
    private constructor(parcel: Parcel) : this(
        androidId = parcel.readInt(),
        name = parcel.readString(),
        slug = parcel.readString(),
        cantSolutions = if (parcel.readInt() == 0) null else parcel.readInt(),
        description = parcel.readString(),
        order = if (parcel.readInt() == 0) null else parcel.readInt(),
        solutions = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<SolutionModel>(size).apply {
                for (i in 0 until size) {
                    // Each item is rebuilt through SolutionModel.CREATOR, so its format must match
                    // what SolutionModel.writeToParcel wrote above.
                    add(SolutionModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )
}
