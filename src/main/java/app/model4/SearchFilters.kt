/*
 * Builds lookup tables over a set of businesses ordered by position, so callers can fetch a
 * business's name, label, color palette and format-filter flag by code. It also exposes the
 * selected months as a DateRange. The maps are filled once in init and share the same insertion
 * order. Nested types describe formats, businesses and palette entries, and the format and palette
 * entry types can be parcelled.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class SearchFilters(
    val business: List<Business>,
    val defaultInitMonth: Date,
    val defaultEndMonth: Date,
    private val initMonth: Date,
    private val endMonth: Date,
    val selectedIndex: Int,
    val maxSelections: Int,
    val formats: List<FormatModel>
) {
    /**
     * These linked maps keep the position order set in init; this one is public so callers can
     * iterate names in that order.
     */
    val sortedDrinksNamesByDrinkCode = LinkedHashMap<String, String>()
    private val labelsByCode = LinkedHashMap<String, String>()
    private val palettesByCode = LinkedHashMap<String, List<Business.ColorPaletteEntry>>()
    private val filterableByCode = LinkedHashMap<String, Boolean>()

    /**
     * sortedBy is stable, so businesses with equal position keep their input order. A duplicate
     * code overwrites the earlier entry in all four maps but keeps the first one's place in the
     * iteration order.
     */
    init {
        business.sortedBy { it.position }.forEach {
            sortedDrinksNamesByDrinkCode[it.code] = it.name
            labelsByCode[it.code] = it.label
            palettesByCode[it.code] = it.colorPalette
            filterableByCode[it.code] = it.canFilterByFormat
        }
    }

    /**
     * Returns the code of the lowest-position business and throws NoSuchElementException when
     * business is empty.
     */
    val firstBusinessCode: String
        get() = sortedDrinksNamesByDrinkCode.entries.first().key

    /**
     * A new range is built on every read, from the selected months rather than the defaults.
     */
    val dateRange: DateRange
        get() = DateRange(initMonth, endMonth)

    /**
     * This lookup and the three below throw NullPointerException for a code that was not in
     * business.
     */
    fun canFilterByFormat(code: String) = filterableByCode[code]!!

    fun getColorPalette(code: String) = palettesByCode[code]!!

    fun getLabel(code: String) = labelsByCode[code]!!

    fun getName(code: String) = sortedDrinksNamesByDrinkCode[code]!!

    data class FormatModel(
        val key: Int,
        val name: String
    ) : Parcelable {
        class FormatModelCreator : Parcelable.Creator<FormatModel> {
            /**
             * A null name in the parcel makes this throw instead of building a FormatModel.
             */
            override fun createFromParcel(parcel: Parcel): FormatModel = FormatModel(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FormatModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            const val stable = 8
            @JvmField
            val CREATOR: Parcelable.Creator<FormatModel> = FormatModelCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(key)
            writeString(name)
        }
    }

    data class Business(
        val code: String,
        val name: String,
        val label: String,
        val position: Int,
        val canFilterByFormat: Boolean,
        val colorPalette: List<ColorPaletteEntry>
    ) {

        data class ColorPaletteEntry(
            val background: Int,
            val font: Int
        ) : Parcelable {
            companion object {
                const val stable = 8
                @JvmField
                val CREATOR: Parcelable.Creator<ColorPaletteEntry> = ColorPaletteEntryCreator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeInt(background)
                writeInt(font)
            }

            class ColorPaletteEntryCreator : Parcelable.Creator<ColorPaletteEntry> {
                override fun createFromParcel(parcel: Parcel): ColorPaletteEntry = ColorPaletteEntry(
                    parcel.readInt(),
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<ColorPaletteEntry?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    enum class UnitType {
        BOXES,
        BARRELS,
        ALL,
        TANK
    }
}
