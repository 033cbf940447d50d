package app.api.model

import android.graphics.Color
import app.model4.SearchFilters
import com.google.gson.annotations.SerializedName as JsonName
import java.util.Date

data class MyPurchasesSummarySettings(
    @JsonName("business")
    private val business: List<Business>,
    @JsonName("defaultInitMonth")
    private val defaultInitMonth: String,
    @JsonName("defaultEndMonth")
    private val defaultEndMonth: String,
    @JsonName("initMonth")
    private val initMonth: String,
    @JsonName("endMonth")
    private val endMonth: String,
    @JsonName("initYear")
    private val initYear: Int,
    @JsonName("endYear")
    private val endYear: Int,
    @JsonName("formats")
    private val formats: List<Formats>,
) {

    /**
     * Each month string goes through IsoDateFormatter.parseDate, so that parser's accepted format
     * and failure behaviour decide which settings load; the business and format lists are mapped
     * in JSON order.
     */
    fun toDomain(): SearchFilters =
        SearchFilters(
            business = business.map { it.toDomain() },
            defaultInitMonth = IsoDateFormatter.parseDate(defaultInitMonth),
            defaultEndMonth = IsoDateFormatter.parseDate(defaultEndMonth),
            initMonth = IsoDateFormatter.parseDate(initMonth),
            endMonth = IsoDateFormatter.parseDate(endMonth),
            selectedIndex = initYear,
            maxSelections = endYear,
            formats = formats.map { it.toDomain() }
        )


    data class Business(
        @JsonName("code")
        private val code: String,
        @JsonName("name")
        private val name: String,
        @JsonName("label")
        private val label: String,
        @JsonName("hasFormat")
        private val hasFormat: Boolean,
        @JsonName("position")
        private val position: Int,
        @JsonName("colorPalette")
        private val colorPalette : List<ColorPaletteEntry>
    ) {

        // hasFormat is exposed under the name canFilterByFormat; palette entries keep their JSON
        // order, and an empty palette stays empty.
        fun toDomain(): SearchFilters.Business =
            SearchFilters.Business(
                code = code,
                name = name,
                label = label,
                position = position,
                canFilterByFormat = hasFormat,
                colorPalette = colorPalette.map { it.toDomain() }
            )

        data class ColorPaletteEntry(
            @JsonName("background")
            private val background: String,
            @JsonName("font")
            private val font: String
        ) {

            // Color.parseColor turns strings like "#FF0000" into packed ARGB ints (here
            // 0xFFFF0000, with alpha defaulting to opaque) and throws IllegalArgumentException on
            // unrecognised text.
            fun toDomain(): SearchFilters.Business.ColorPaletteEntry =
                SearchFilters.Business.ColorPaletteEntry(
                    background = Color.parseColor(background),
                    font = Color.parseColor(font)
                )
        }
    }

    data class Formats(
        @JsonName("key")
        private val key: Int,
        @JsonName("name")
        private val name: String
    ) {

        /**
         * Key and name are copied unchanged, and duplicate keys are not checked here.
         */
        fun toDomain(): SearchFilters.FormatModel =
            SearchFilters.FormatModel(
                key = key,
                name = name
            )

    }

}
