/*
 * Builds the cuisine choices as pairs of a label read from the Context's string resources and a
 * three-letter code.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail

import android.content.Context
import es.pelrevia.rentabilibar.R

/**
 * The first pair has an empty label and a null code, so the list opens with a no-cuisine entry.
 * The other entries keep this fixed order, and every label is read again on each call.
 */
fun cookingOptions(context: Context): List<Pair<String, String?>> = listOf(
    "" to null,
    context.getString(R.string.cooking_german) to "ALE",
    context.getString(R.string.cooking_america) to "AME",
    context.getString(R.string.cooking_argentine) to "ARG",
    context.getString(R.string.cooking_brazil) to "BRA",
    context.getString(R.string.cooking_chinesse) to "CHI",
    context.getString(R.string.cooking_india) to "HIN",
    context.getString(R.string.cooking_italy) to "ITA",
    context.getString(R.string.cooking_japaness) to "JAP",
    context.getString(R.string.cooking_libanon) to "LIB",
    context.getString(R.string.cooking_local) to "LOC",
    context.getString(R.string.cooking_mexican) to "MEX",
    context.getString(R.string.cooking_noMeals) to "NOF",
    context.getString(R.string.cooking_others) to "OTR",
    context.getString(R.string.cooking_peru) to "PER",
    context.getString(R.string.cooking_thai) to "TAI"
)
