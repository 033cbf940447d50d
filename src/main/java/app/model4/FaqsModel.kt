/*
 * Carries a FAQ group (a list of items, id, name, slug and article count) so Android can pass it
 * between components as a Parcelable. writeToParcel and the nested creator must keep the same
 * field order. The nullable list and count each get an int flag first, and list items are written
 * and read through FaqItemModel's own parcel code.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Modela los datos de las preguntas frecuentes
 */
class FaqsModel(val faqs: List<FaqItemModel>?,
                val id: String?,
                val name: String?,
                private val slug: String?,
				private val totalArticles: Int?) : Parcelable {

	@Suppress("MagicNumber")
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		// A null list is written as a single 0. A present list is written as 1, its size, then
		// each item, so an empty list writes 1 then 0 and is read back as an empty list, not null.
		if (faqs == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(faqs.size)
			for (item in faqs) {
				item.writeToParcel(out, flags)
			}
		}
		writeString(id)
		writeString(name)
		writeString(slug)
		// The count uses the same flag scheme: totalArticles = 5 writes 1 then 5, and null writes
		// only 0.
		if (totalArticles == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(totalArticles)
		}

	}

	@Suppress("MagicNumber")
	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean{
		if (this === other) return true
		if (other !is FaqsModel) return false
		if (faqs != other.faqs) return false
		if (id != other.id) return false
		if (name != other.name) return false
		if (slug != other.slug) return false
		if (totalArticles != other.totalArticles) return false
		return true
	}

	override fun hashCode(): Int{
		var result = faqs?.hashCode() ?: 0
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (slug?.hashCode() ?: 0)
		result = 31 * result + (totalArticles?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String{
		return "FaqsModel(faqs=$faqs, id=$id, name=$name, slug=$slug, totalArticles=$totalArticles)"
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<FaqsModel> = FaqsModelCreator()
	}

	@Suppress("MaxLineLength")
	class FaqsModelCreator : android.os.Parcelable.Creator<FaqsModel> {
		override fun createFromParcel(parcel: Parcel): FaqsModel {
			// A leading flag tells whether the list was written at all
			val faqs = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<FaqItemModel>(size)
				for (index in 0 until size) {
					list.add(FaqItemModel.CREATOR.createFromParcel(parcel))
				}
				list
			}
			// The three readString calls must stay in the order id, name, slug to match
			// writeToParcel, and the last argument reads the count's flag before the count itself.
			return FaqsModel(
					faqs,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() else null)
		}

		override fun newArray(size: Int): Array<FaqsModel?> {
			return arrayOfNulls(size)
		}
	}
}
