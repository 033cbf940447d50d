/*
 * Holds three optional promo lists and an optional summary, serializes them to a Parcel, and looks
 * up a promo by slug across all the lists. writeToParcel emits each list as a presence flag, a
 * size and its elements, then a flag and the summary. PromoListModelCreator reads the same
 * sequence back into ArrayLists. Element encoding is passed on to PromoModel and SummaryModel
 * through their writeToParcel methods and CREATOR objects.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Promos grouped as new, active and finished, with a summary.
 */
class PromoListModel(
  val newPromos: List<PromoModel>?,
  val active: List<PromoModel>?,
  val finished: List<PromoModel>?,
  val summary: SummaryModel?
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromoListModel) return false

    if (newPromos != other.newPromos) return false
    if (active != other.active) return false
    if (finished != other.finished) return false
    if (summary != other.summary) return false

    return true
  }

  override fun hashCode(): Int {
    var result = newPromos?.hashCode() ?: 0
    result = 31 * result + (active?.hashCode() ?: 0)
    result = 31 * result + (finished?.hashCode() ?: 0)
    result = 31 * result + (summary?.hashCode() ?: 0)
    return result
  }

  /**
   * Searches newPromos, then active, then finished, skipping null lists, and returns the first
   * promo whose slug matches. A slug present in two lists resolves to the earlier list, and no
   * match gives null.
   */
  fun findBySlug(slug: String): PromoModel? {
    return listOfNotNull(newPromos, active, finished).flatten().find { it.slug == slug }
  }

  override fun toString(): String {
    return "PromoListModel(new=$newPromos, active=$active, finished=$finished, summary=$summary)"
  }

  override fun describeContents() = 0

  /**
   * Example: with newPromos empty, active null, finished holding one promo and summary null, the
   * stream is 1, 0, 0, 1, 1, the promo, then 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      if (newPromos == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(newPromos.size)
        for (promo in newPromos) {
          promo.writeToParcel(out, flags)
        }
      }
      if (active == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(active.size)
        for (promo in active) {
          promo.writeToParcel(out, flags)
        }
      }
      if (finished == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(finished.size)
        for (promo in finished) {
          promo.writeToParcel(out, flags)
        }
      }
      if (summary == null) {
        writeInt(0)
      } else {
        writeInt(1)
        summary.writeToParcel(out, flags)
      }
    }
  }

  class PromoListModelCreator : Parcelable.Creator<PromoListModel> {
    /**
     * Arguments are read in the order written, matching writeToParcel. An empty list written as
     * flag 1 and size 0 comes back as an empty list, not null.
     */
    override fun createFromParcel(parcel: Parcel): PromoListModel = PromoListModel(
      newPromos = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        val list = ArrayList<PromoModel>(size)
        repeat(size) {
          list.add(PromoModel.CREATOR.createFromParcel(parcel))
        }
        list
      },
      active = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        val list = ArrayList<PromoModel>(size)
        repeat(size) {
          list.add(PromoModel.CREATOR.createFromParcel(parcel))
        }
        list
      },
      finished = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        val list = ArrayList<PromoModel>(size)
        repeat(size) {
          list.add(PromoModel.CREATOR.createFromParcel(parcel))
        }
        list
      },
      summary = if (parcel.readInt() == 0) null else SummaryModel.CREATOR.createFromParcel(parcel)
    )
    override fun newArray(size: Int): Array<PromoListModel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR = PromoListModelCreator()
  }
}
