/*
 * A single lambda instance held in the object, so every page passes the same item composable,
 * always expandable.
 */
package app.ui.drinks

import androidx.compose.runtime.Composable
import app.model5.ContentModel
import app.ui.drinkrow.DrinkRow

/**
 * The composable a collapsed drink list draws each page with.
 */
object DrinkListComposables {
    val itemContent: @Composable (ContentModel) -> Unit = { DrinkRow(drink = it, expandable = true) }
}
