/*
 * Describes a reward: its base discount and units, the product to buy, discount tiers, gifts and
 * type. It derives display values such as the percentage text and the type flags. Enums are
 * parcelled by name and lists as a size followed by their entries.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import product.Amount

data class Reward(
    val baseDiscount: Int,
    val baseUnits: Int,
    val brandToBy: String,
    val formatToBy: Amount,
    val discounts: List<Discount>,
    val gifts: List<BribeviaGift>,
    val photo: String,
    val subFormatToBy: String,
    val type: RewardType
) : Parcelable {
    /**
     * Zero means there is no base discount; any other value counts, negative values included.
     */
    fun hasBaseDiscount() = baseDiscount != 0

    /**
     * Example: percentages 10 and 25 give "10%-25%", and a single discount gives "10%". At least
     * one discount is required, or discounts[0] throws. With more than two discounts, only the
     * first is shown.
     */
    val discountText: String get() {
        val firstDiscount = "${discounts[0].percentage}%"
        return if (discounts.size == 2) {
            "$firstDiscount-${discounts[1].percentage}%"
        } else {
            firstDiscount
        }
    }

    val isDiscountType: Boolean get() {
        return when (type) {
            RewardType.DISCOUNT -> true
            else -> false
        }
    }

    val isTypeXy: Boolean get() {
        return when (type) {
            RewardType.XY -> true
            else -> false
        }
    }

    val isTypeXyz: Boolean get() {
        return when (type) {
            RewardType.XYZ -> true
            else -> false
        }
    }

    /**
     * first() throws NoSuchElementException when gifts is empty, so at least one gift is required.
     */
    val firstGiftAmount: Int get() {
        return gifts.first().units
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(baseDiscount)
            writeInt(baseUnits)
            writeString(brandToBy)
            // The constant's name is stored, and valueOf in createFromParcel must find that exact
            // name or it throws IllegalArgumentException.
            writeString(formatToBy.name)
            writeInt(discounts.size)
            for (item in discounts) {
                item.writeToParcel(this, flags)
            }
            writeInt(gifts.size)
            for (item in gifts) {
                item.writeToParcel(this, flags)
            }
            writeString(photo)
            writeString(subFormatToBy)
            writeString(type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(input: Parcel): Reward {
            return with(input) {
                Reward(
                    baseDiscount = readInt(),
                    baseUnits = readInt(),
                    brandToBy = readString()!!,
                    formatToBy = Amount.valueOf(readString()!!),
                    discounts = List(readInt()) { Discount.CREATOR.createFromParcel(this) },
                    gifts = List(readInt()) { BribeviaGift.CREATOR.createFromParcel(this) },
                    photo = readString()!!,
                    subFormatToBy = readString()!!,
                    type = RewardType.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }

    }
}
