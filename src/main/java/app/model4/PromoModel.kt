/*
 * Holds a promotion as a data class of nullable fields plus nested data classes for efforts, kits,
 * monthly points, gifts, banners, hiring steps, legal bases, assets and modals, and moves all of
 * them through Android Parcels. Each class writes its fields in a fixed order in writeToParcel and
 * reads them back in that same order in a Parcel constructor that its CREATOR calls. Nested
 * objects and lists are written inline by calling their own writeToParcel, and subCampaigns
 * recurse into PromoModel itself, so the parent's byte layout includes every child's layout.
 * Computed properties then derive flags and display text from the raw fields: substring checks on
 * type, status compared with PromoStatus ordinals, kit availability, legal-base counts and the
 * effort for the current calendar month.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import product.Amount
import status.PromoStatus
import app.view.ext.getMonthNameForSpanishLocale
import java.util.Calendar
import java.util.Date

/**
 * Every property is nullable, and the Parcel constructor further down passes its values
 * positionally in exactly this parameter order. Inserting, removing or reordering a parameter here
 * therefore also needs the same change in writeToParcel and in the Parcel constructor, or fields
 * silently shift into the wrong slots. Because this is a data class, equals, hashCode and copy
 * cover all of these properties, including the nested lists.
 */
data class PromoModel(
        val brand: String?,
        val format: Int?,
        val subFormat: String?,
        val efforts: List<Effort>?,
        val kit: Boolean?,
        val kitAvailable: Boolean?,
        val requestedKit: Boolean?,
        val kitInfo: List<KitInfo>?,
        val pointsEarned: List<MonthStatus>?,
        val totalPointsEarned: Int?,
        val extraPoints: Int?,
        val monthly: Boolean?,
        val challenges: Int?,
        val points: Int?,
        val subCampaigns: List<PromoModel>?,
        val hiringStepsTitle: String?,
        val hiringSteps: List<HiringStep>?,
        val giftTitle: String?,
        val gifts: List<Gifts>?,
        val bannerHeader: List<BannerHeader>?,
        val id: String?,
        val slug: String?,
        val type: String?,
        val subtitle: String?,
        val title: String?,
        val photo: String?,
        val joinButton: String?,
        val redemptionPoints: Int?,
        val status: Int?,
        val priority: Int?,
        val startDate: Date?,
        val endDate: Date?,
        val contentTitle: String?,
        val contentDescription: String?,
        val legalBases: List<LegalBases>?,
        val redemptionType: Int?,
        val monthDuration: Int?,
        val loyaltyParticipation: Int?,
        val highlight: Boolean?,
        val highlightPhoto: String?,
        val contentFooter: String?,
        val photoHeader: String?,
        val withRaffle: Boolean?,
        val maxPoints: Int?,
        val confirmationDay: Int?,
        val color: String?,
        val date: String?,
        val giftPromoTitle: String?,
        val name: String?,
        val photoDetail: String?,
        val buttonText: String?,
        val box: Int?,
        val maxBox: Int?,
        val maxParticipations: Int?,
        val participations: Int?,
        val pointsByBox: Int?,
        val completePercentage: Float?,
        val visible: Boolean?,
        val visibleHomeApp: Boolean?,
        val lastMile: Boolean?,
        val loyaltyInfo: LoyaltyInfo?,
        val idProduct: String?,
        val productName: String?,
        val qualifio: QualifioModel?,
        val remainedDays: Int?,
        val canKeepEarningPoints: Boolean?,
        val reward: Reward?,
        val order: Int?,
        val optionalTerms: Boolean?,
        val assetUrl: String?,
        val rouletteAnimationTitle: String?,
        val rouletteAnimationBackgroundImageUrl: String?,
        val assets: Assets?,
        val participationLabel: String?,
        val extraInfoTitle: String?,
        val extraInfo: String?,
        val losserModal: GiftModal?,
        val availableParticipations: Int?,
        val typePromotion: Int?,
        val totalPoints: Int?,
        val capacity: String?
) :
        Parcelable {

    // MonthStatus parcels this enum by its name and rebuilds it with valueOf, so renaming a
    // constant makes an older name unreadable, because valueOf throws IllegalArgumentException,
    // while reordering the constants does not affect parceling.
    enum class MonthState {
        UNCOMPLETED, COMPLETED, VALIDATING, FUTURE, ONGOING
    }

    // Nine nullable Ints, each parceled as a presence flag followed by the value, so a fully
    // populated Effort takes eighteen ints and an all-null one takes nine zeros.
    data class Effort(val minPoints: Int?, val minUnits: Int?, val maxPoints: Int?,
                           val maxUnits: Int?, val pointsPerUnit: Int?, val month: Int?,
                           val order: Int?, val year: Int?, val status: Int?) : Parcelable {
        /**
         * Produced only by getPeriod, which maps the numeric status onto these three values.
         */
        enum class EffortPeriod {
            PAST, PRESENT, FUTURE
        }

        /**
         * Reads the nine flag/value pairs in declaration order. Kotlin evaluates each if condition
         * before its branch, so the flag int is always consumed before the value int. For example,
         * ints 1, 5, 0, ... give minPoints 5 and minUnits null, and the remaining fields keep
         * reading from the next int.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())

        companion object {
            // Android finds a Parcelable's creator through a static field named CREATOR; @JvmField
            // exposes the companion property as that plain static field instead of a getter.
            @JvmField
            val CREATOR: Parcelable.Creator<Effort> = object : Parcelable.Creator<Effort> {
                override fun createFromParcel(parcel: Parcel): Effort {
                    return Effort(parcel)
                }

                override fun newArray(size: Int): Array<Effort?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means none of the fields carries a file descriptor.
         */
        override fun describeContents() = 0

        /**
         * Mirror image of the Parcel constructor: a 0 for null, or a 1 followed by the value. The
         * null checks smart-cast each val, so writeInt gets a plain Int. The order here must stay
         * identical to the constructor's argument order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (minPoints == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(minPoints)
            }
            if (minUnits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(minUnits)
            }
            if (maxPoints == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxPoints)
            }
            if (maxUnits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxUnits)
            }
            if (pointsPerUnit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(pointsPerUnit)
            }
            if (month == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(month)
            }
            if (order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(order)
            }
            if (year == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(year)
            }
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
        }

        // status codes: 0 past, 1 present, 2 future
        fun getPeriod(): EffortPeriod {
            // Any status outside 0..2, including null, throws IllegalArgumentException with the
            // status in the message, so callers must only ask for the period of efforts whose
            // status is known to be set.
            return when (status) {
                0 -> EffortPeriod.PAST
                1 -> EffortPeriod.PRESENT
                2 -> EffortPeriod.FUTURE
                else -> throw IllegalArgumentException("Wrong month status $status")
            }
        }

        /**
         * Null month gives an empty string; otherwise the name comes from the Int extension
         * imported from the view package.
         */
        val monthName get() = month?.getMonthNameForSpanishLocale() ?: ""
    }

    // Ints get a presence flag, while strings go straight through writeString and readString,
    // which carry null themselves.
    data class BannerHeader(val type: Int?, val media: String?, val order: Int?,
                                 val label: String?, val title: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BannerHeader> = object : Parcelable.Creator<BannerHeader> {
                override fun createFromParcel(parcel: Parcel): BannerHeader {
                    return BannerHeader(parcel)
                }

                override fun newArray(size: Int): Array<BannerHeader?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
            parcel.writeString(media)
            if (order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(order)
            }
            parcel.writeString(label)
            parcel.writeString(title)
        }
    }

    // Its layout is four strings, a flagged quantity, a flagged GiftModal written inline, a
    // flagged Boolean and a final string, so GiftModal's own field order is part of this class's
    // parcel layout.
    data class Gifts(val id: String?, val name: String?, val photo: String?,
                          val description: String?, val quantity: Int?, val modal: GiftModal?,
                          val visible: Boolean?, val title: String?) : Parcelable {
        /**
         * The modal is rebuilt through GiftModal.CREATOR only when its flag is 1, and visible
         * turns the stored 1 or 0 back into a Boolean by comparing it with zero.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else GiftModal.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString())

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gifts> = object : Parcelable.Creator<Gifts> {
                override fun createFromParcel(parcel: Parcel): Gifts {
                    return Gifts(parcel)
                }

                override fun newArray(size: Int): Array<Gifts?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(photo)
            parcel.writeString(description)
            if (quantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(quantity)
            }
            if (modal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The modal's fields are written inline into the same parcel, directly after the
                // flag, which is what GiftModal.CREATOR expects when reading.
                modal.writeToParcel(parcel, flags)
            }
            if (visible == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Booleans go out as 1 or 0 after the presence flag; the constructor reads any
                // non-zero int as true.
                parcel.writeInt(if (visible) 1 else 0)
            }
            parcel.writeString(title)
        }
    }

    // Used both inside Gifts and as PromoModel.losserModal; in both places its body is inlined
    // into the parent's parcel after a presence flag.
    data class GiftModal(val button: String?, val photo: String?, val kind: Int?,
                         val text: String?, val title: String?, val type: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GiftModal> = object : Parcelable.Creator<GiftModal> {
                override fun createFromParcel(parcel: Parcel): GiftModal {
                    return GiftModal(parcel)
                }

                override fun newArray(size: Int): Array<GiftModal?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(button)
            parcel.writeString(photo)
            if (kind == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(kind)
            }
            parcel.writeString(text)
            parcel.writeString(title)
            parcel.writeString(type)
        }
    }

    // hasThreeHiringSteps on the outer model counts the list of these.
    data class HiringStep(val label: String?, val media: String?, val order: Int?, val title: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HiringStep> = object : Parcelable.Creator<HiringStep> {
                override fun createFromParcel(parcel: Parcel): HiringStep {
                    return HiringStep(parcel)
                }

                override fun newArray(size: Int): Array<HiringStep?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(media)
            if (order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(order)
            }
            parcel.writeString(title)
        }
    }

    // selected is the only var among these classes, so it can change after construction; as a data
    // class property it is part of equals and hashCode, so an instance kept in a hash-based
    // collection should not have selected changed while stored.
    data class KitInfo(val id: String?, val name: String?, val photo: String?,
                            val content: List<String>?, var selected: Boolean?, val available: Boolean?,
                            val contracted: Boolean?) : Parcelable {
        /**
         * content goes through createStringArrayList, which gives back null for a list written as
         * null and an ArrayList otherwise.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KitInfo> = object : Parcelable.Creator<KitInfo> {
                override fun createFromParcel(parcel: Parcel): KitInfo {
                    return KitInfo(parcel)
                }

                override fun newArray(size: Int): Array<KitInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(photo)
            // writeStringList handles a null list itself, so content needs no presence flag.
            parcel.writeStringList(content)
            if (selected == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // selected is a var, so Kotlin cannot smart-cast it after the null check; the
                // non-null assertion is what lets it be read as Boolean here.
                parcel.writeInt(if (selected!!) 1 else 0)
            }
            if (available == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (available) 1 else 0)
            }
            if (contracted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (contracted) 1 else 0)
            }
        }
    }

    // checked defaults to null, so instances can be built with only label, link and type.
    data class LegalBases(val label: String?, val link: String?, val type: String?, val checked: Boolean? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LegalBases> = object : Parcelable.Creator<LegalBases> {
                override fun createFromParcel(parcel: Parcel): LegalBases {
                    return LegalBases(parcel)
                }

                override fun newArray(size: Int): Array<LegalBases?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(link)
            parcel.writeString(type)
            // The argument is evaluated before the outer writeInt runs, so for a non-null checked
            // the inner call writes the flag 1 first and the outer call then writes 1 or 0. For
            // checked = true the parcel gets 1, 1; for null it gets a single 0, matching the
            // constructor's flag-then-value read.
            parcel.writeInt(if (checked == null) 0 else {
                parcel.writeInt(1)
                if (checked) 1 else 0
            })
        }
    }

    // Parcels as five flagged Ints, a flagged enum name, a flagged Int, two flagged nested objects
    // written inline, and two plain strings.
    data class MonthStatus(
            val year: Int?,
            val month: Int?,
            val endMonth: Int?,
            val units: Int?,
            val points: Int?,
            val status: MonthState?,
            val extraPoints: Int?,
            val gift: BribeviaGift?,
            val discount: Discount?,
            val brandName: String?,
            val brandPhotoUrl: String?
    ) : Parcelable {
        /**
         * status is rebuilt by MonthState.valueOf on the stored name; gift and discount are read
         * through their own CREATORs only when their flags are 1, consuming their bodies inline.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else MonthState.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BribeviaGift.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString())

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonthStatus> = object : Parcelable.Creator<MonthStatus> {
                override fun createFromParcel(parcel: Parcel): MonthStatus {
                    return MonthStatus(parcel)
                }

                override fun newArray(size: Int): Array<MonthStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (year == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(year)
            }
            if (month == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(month)
            }
            if (endMonth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(endMonth)
            }
            if (units == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(units)
            }
            if (points == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(points)
            }
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The enum travels as its name string, not its ordinal, matching the valueOf call
                // in the constructor.
                parcel.writeString(status.name)
            }
            if (extraPoints == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(extraPoints)
            }
            if (gift == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested object writes its fields directly into this parcel, so
                // BribeviaGift.CREATOR in the constructor must read exactly what this writes.
                gift.writeToParcel(parcel, flags)
            }
            if (discount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                discount.writeToParcel(parcel, flags)
            }
            parcel.writeString(brandName)
            parcel.writeString(brandPhotoUrl)
        }

        /**
         * When endMonth is set, a dash and its name are appended; for month 3 and endMonth 5 the
         * result is the name for 3, then " - ", then the name for 5.
         */
        val monthRange get() = "${month?.getMonthNameForSpanishLocale()}" +
                (if (endMonth != null) " - ${endMonth?.getMonthNameForSpanishLocale()}" else "")


        val hasDiscount get() = discount != null
        /**
         * Null, zero and negative values all give false; only a positive extraPoints counts.
         */
        val hasExtraPoints get() = extraPoints != null && extraPoints > 0
        val hasGift get() = gift != null
    }

    // Twelve nullable strings with no presence flags, written and read in declaration order.
    data class Assets(val tagsColor: String?,
                           val listBackground: String?,
                           val listColor: String?,
                           val tagsBackground: String?,
                           val contentBackground: String?,
                           val contentColor: String?,
                           val extraInfoBackground: String?,
                           val extraInfoColor: String?,
                           val animationUrl: String?,
                           val animationBackground: String?,
                           val animationTitle: String?,
                           val animationColor: String?) : Parcelable {
        /**
         * Reads the twelve strings in the same order writeToParcel writes them; PromoModel calls
         * this constructor directly rather than going through CREATOR.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tagsColor)
            parcel.writeString(listBackground)
            parcel.writeString(listColor)
            parcel.writeString(tagsBackground)
            parcel.writeString(contentBackground)
            parcel.writeString(contentColor)
            parcel.writeString(extraInfoBackground)
            parcel.writeString(extraInfoColor)
            parcel.writeString(animationUrl)
            parcel.writeString(animationBackground)
            parcel.writeString(animationTitle)
            parcel.writeString(animationColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Assets> {
            override fun createFromParcel(parcel: Parcel): Assets {
                return Assets(parcel)
            }

            override fun newArray(size: Int): Array<Assets?> {
                return arrayOfNulls(size)
            }
        }

    }

    // No field of the model carries a file descriptor, so this returns zero.
    override fun describeContents() = 0

    // Layout rule shared with the Parcel constructor: nullable Int, Boolean, Float, nested objects
    // and lists get a leading 0 for null or 1 for present, then the value. Strings and Dates carry
    // their own null handling and get no flag. A list is written as flag, size, then each element,
    // so a list of two efforts takes 1, 2 and then two Effort bodies.
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int) {
        // Every write below has a matching read in the Parcel constructor in the same position, so
        // adding a field means adding both at the same place in the sequence.
        parcel.writeString(brand)
        if (format == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(format)
        }
        parcel.writeString(subFormat)
        if (efforts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag, so an empty list writes 1 and 0 and reads back as an
            // empty list, while a null list writes only 0 and reads back as null.
            parcel.writeInt(efforts.size)
            efforts.forEach { it.writeToParcel(parcel, flags) }
        }
        if (kit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (kit) 1 else 0)
        }
        if (kitAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (kitAvailable) 1 else 0)
        }
        if (requestedKit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requestedKit) 1 else 0)
        }
        if (kitInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kitInfo.size)
            kitInfo.forEach { it.writeToParcel(parcel, flags) }
        }
        if (pointsEarned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsEarned.size)
            pointsEarned.forEach { it.writeToParcel(parcel, flags) }
        }
        if (totalPointsEarned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPointsEarned)
        }
        if (extraPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraPoints)
        }
        if (monthly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (monthly) 1 else 0)
        }
        if (challenges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(challenges)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        if (subCampaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCampaigns.size)
            // Each sub-campaign writes its complete PromoModel layout inline, recursively
            // including its own sub-campaigns; the constructor reads them back through this
            // class's own CREATOR.
            subCampaigns.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(hiringStepsTitle)
        if (hiringSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hiringSteps.size)
            hiringSteps.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(giftTitle)
        if (gifts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gifts.size)
            gifts.forEach { it.writeToParcel(parcel, flags) }
        }
        if (bannerHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerHeader.size)
            bannerHeader.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeString(type)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(photo)
        parcel.writeString(joinButton)
        if (redemptionPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redemptionPoints)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        // writeSerializable accepts null and serializes the Date through Java serialization, so
        // both dates skip the presence flag; the constructor casts readSerializable back to Date.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(contentTitle)
        parcel.writeString(contentDescription)
        if (legalBases == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(legalBases.size)
            legalBases.forEach { it.writeToParcel(parcel, flags) }
        }
        if (redemptionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redemptionType)
        }
        if (monthDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthDuration)
        }
        if (loyaltyParticipation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loyaltyParticipation)
        }
        if (highlight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (highlight) 1 else 0)
        }
        parcel.writeString(highlightPhoto)
        parcel.writeString(contentFooter)
        parcel.writeString(photoHeader)
        if (withRaffle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (withRaffle) 1 else 0)
        }
        if (maxPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPoints)
        }
        if (confirmationDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirmationDay)
        }
        parcel.writeString(color)
        parcel.writeString(date)
        parcel.writeString(giftPromoTitle)
        parcel.writeString(name)
        parcel.writeString(photoDetail)
        parcel.writeString(buttonText)
        if (box == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(box)
        }
        if (maxBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxBox)
        }
        if (maxParticipations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxParticipations)
        }
        if (participations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(participations)
        }
        if (pointsByBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsByBox)
        }
        if (completePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The only Float in the layout; the constructor reads it with readFloat after the
            // flag.
            parcel.writeFloat(completePercentage)
        }
        if (visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visible) 1 else 0)
        }
        if (visibleHomeApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibleHomeApp) 1 else 0)
        }
        if (lastMile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lastMile) 1 else 0)
        }

        if (loyaltyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Inlines the nested object's body after the flag; the constructor reads it back
            // through LoyaltyInfo.CREATOR at the matching position.
            loyaltyInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(idProduct)
        parcel.writeString(productName)
        if (qualifio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qualifio.writeToParcel(parcel, flags)
        }
        if (remainedDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainedDays)
        }
        if (canKeepEarningPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canKeepEarningPoints) 1 else 0)
        }
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (optionalTerms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (optionalTerms) 1 else 0)
        }
        parcel.writeString(assetUrl)
        parcel.writeString(rouletteAnimationTitle)
        parcel.writeString(rouletteAnimationBackgroundImageUrl)
        if (assets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constructor rebuilds this by calling the Assets Parcel constructor directly,
            // which reads the same twelve strings that this call writes.
            assets.writeToParcel(parcel, flags)
        }
        parcel.writeString(participationLabel)
        parcel.writeString(extraInfoTitle)
        parcel.writeString(extraInfo)
        if (losserModal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written with GiftModal's own layout and read back in the constructor through the
            // GiftModal Parcel constructor.
            losserModal.writeToParcel(parcel, flags)
        }
        if (availableParticipations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableParticipations)
        }
        if (typePromotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typePromotion)
        }
        if (totalPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPoints)
        }
        // capacity is the last value written, so it is also the last argument the constructor
        // reads.
        parcel.writeString(capacity)
    }


    // Kotlin evaluates constructor arguments left to right, so each argument consumes the next
    // ints or strings from the parcel in exactly the order writeToParcel produced them. Arguments
    // map to the primary constructor by position, so the count and order here must match the
    // property list. List(n) { ... } calls its lambda n times in index order, reading one element
    // body per call after the size int.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Effort.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { KitInfo.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { MonthStatus.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { HiringStep.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Gifts.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { BannerHeader.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { LegalBases.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else LoyaltyInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else QualifioModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Reward.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Assets(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else GiftModal(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {

    }

    companion object {
        /**
         * Also used inside the Parcel constructor to rebuild each entry of subCampaigns.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoModel> = object : Parcelable.Creator<PromoModel> {
            override fun createFromParcel(
                    parcel: Parcel): PromoModel {
                return PromoModel(parcel)
            }

            override fun newArray(size: Int): Array<PromoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // True only for a list of exactly three steps; null, two or four steps all give false.
    fun hasThreeHiringSteps() = hiringSteps != null && hiringSteps.size == 3

    // False for a null list as well as for an empty one.
    val hasKitInfo get() = !kitInfo.isNullOrEmpty()

    // A null kit is treated as no kit.
    val hasKit get() = kit ?: false

    // Elvis binds tighter than the comparison, so this reads (legalBases?.size ?: 0) > 1; one
    // entry gives false here while hasLegalBases is true, and null gives false for both.
    val hasManyLegalBases get() = legalBases?.size ?: 0 > 1

    val hasLegalBases get() = legalBases?.size ?: 0 > 0

    // A null extraPoints counts as 0, so only a positive value gives true.
    val hasExtraPoints get() = extraPoints ?: 0 > 0

    // Parses as (totalPointsEarned ?: 0) > 0, like hasExtraPoints.
    val hasPointsEarned get() = totalPointsEarned ?: 0 > 0

    // Same rule as hasManyLegalBases, applied to kitInfo: at least two entries are needed.
    fun hasManyKitInfo() = kitInfo?.size ?: 0 > 1

    // content title, else title, without HTML line breaks
    val descriptionText: String get() {
        // isNullOrBlank also rejects whitespace-only text, so a contentTitle of spaces falls back
        // to title. Only the exact spellings "<br>" and "<BR>" are removed; for contentTitle "  "
        // and title "Hola<br>mundo" the result is "Holamundo".
        val text = if (contentTitle.isNullOrBlank()) {
            if (title.isNullOrBlank()) {
                ""
            } else {
                title
            }
        } else {
            contentTitle
        }
        return text
                ?.replace("<br>", "")
                ?.replace("<BR>", "")
                ?: ""
    }

    // A null format selects the first Amount constant; any other value is used as an index into
    // Amount.values(), so it must be a valid ordinal of that enum or the lookup throws
    // ArrayIndexOutOfBoundsException.
    val formatType get() = Amount.values()[format ?: 0]

    // A null kitAvailable counts as not available, and a null requestedKit counts as not
    // requested, so a non-empty kit list with kitAvailable true and requestedKit null gives true.
    val isAvailableKitNotRequested get() = !kitInfo.isNullOrEmpty() && kitAvailable == true && requestedKit != true

    // status holds a PromoStatus ordinal, so this compares against the ordinal of the active
    // constant; the same holds for isNew.
    val isActive get() = status == PromoStatus.ACTIVE_STATUS.ordinal

    // These type checks are case-sensitive substring matches, not equality, and they are not
    // exclusive: a type containing several keywords makes several of these properties true at
    // once, and a null type makes all of them false.
    val isRaffle get() = type?.contains("sorteo") ?: false

    val isDirectGift get() = type?.contains("regaloDirecto") ?: false

    val isLoyalty get() = type?.contains("fidelizacion") ?: false

    val isCpv get() = type?.contains("cpv") ?: false

    // Operator precedence makes this (type?.contains(...) ?: false) && efforts?.getOrNull(0)?.maxPoints
    // != null. An empty or null efforts list yields false.
    val isReferenceWithPoints get() = type?.contains("referenciacion") ?: false && efforts?.getOrNull(0)
            ?.maxPoints != null

    // Same precedence as isReferenceWithPoints. A null or empty efforts list yields false.
    val isReferenceWithoutPoints get() = type?.contains("referenciacion") ?: false && efforts != null && efforts.isNotEmpty() && efforts[0]
            .maxPoints == null

    val isNew get() = status == PromoStatus.NEW_STATUS.ordinal

    // True for any type containing the keyword, whatever efforts holds; isReferenceWithPoints and
    // isReferenceWithoutPoints then split this case on the first effort's maxPoints, and both are
    // false when efforts is null or empty.
    val isReference get() = type?.contains("referenciacion") ?: false

    val isVolumetry get() = type?.contains("volumetria") ?: false

    // Elvis binds tighter than ||, so this is (first check ?: false) || (second check ?: false),
    // and either keyword alone gives true.
    val isRoulette get() = type?.contains("momentoGanador") ?: false ||
            type?.contains("ruleta") ?: false

    // Calendar.MONTH is zero-based, so adding 1 aligns it with Effort.month; for March, MONTH
    // is 2 and the search value is 3. Only the month is compared, not the year, and the first
    // match in list order is returned. Returns null when efforts is null or no entry matches.
    val currentEffort: Effort? get() {
        // Calendar.getInstance uses the device's default time zone and locale, so near midnight at
        // a month boundary the current month depends on where the device is set.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        // find stops at the first match, so if two efforts share a month number but differ in
        // year, only the earlier one in the list can be returned.
        return efforts?.find {
            it.month == currentMonth
        }
    }
}
