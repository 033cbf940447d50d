/*
 * Builds, as top-level values created once, the nav type objects the destinations use for their
 * custom arguments. Four of them wrap the Parcelable route serializer for their model class. The
 * loan one instead adapts the library's Serializable serializer to the Converter interface, so its
 * argument is turned to and from a route string through parse and format.
 */
package app.navtype

import android.os.Parcelable
import app.bundle.Converter
import app.loan.LoanModel
import app.loan.StepsModel
import app.model4.BusinessManagerModel
import app.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import filters.FormationsFiltersModel
import filters.ListFiltersModel
import renvovio.BusinessManagerNavType
import renvovio.FormationsFiltersNavType
import renvovio.ListFiltersNavType
import renvovio.LoanNavType
import renvovio.StepsNavType
import java.io.Serializable

/**
 * The nav types of the destinations' custom arguments: Parcelable arguments travel in routes
 * through the Parcelable serializer, the Serializable loan through the library's Serializable one.
 */
val businessManagerModelNavType: BusinessManagerNavType =
    BusinessManagerNavType(DefaultParcelableNavTypeSerializer(BusinessManagerModel::class.java))

val formationsFiltersModelNavType: FormationsFiltersNavType =
    FormationsFiltersNavType(DefaultParcelableNavTypeSerializer(FormationsFiltersModel::class.java))

val listFiltersModelNavType: ListFiltersNavType =
    ListFiltersNavType(DefaultParcelableNavTypeSerializer(ListFiltersModel::class.java))

val stepsModelNavType: StepsNavType =
    StepsNavType(DefaultParcelableNavTypeSerializer(StepsModel::class.java))

/**
 * parse and format only delegate: format writes the object into a route string with toRouteString,
 * and parse rebuilds it with fromRouteString.
 */
val loanModelNavType: LoanNavType = LoanNavType(object : Converter<Serializable> {
    private val serializer = DefaultSerializableNavTypeSerializer()

    override fun parse(s: String): Serializable = serializer.fromRouteString(s)

    override fun format(t: Serializable): String = serializer.toRouteString(t)
})
