/*
 * Renders a titled group of related items as cards. `section` draws the title, then a horizontally
 * scrolling row of fixed-width cards when there are two or more items, or one full-width card when
 * there is one. `relatedCard` stacks each item's name, optional price label and category at the
 * top and a mode-duration line at the bottom. It overlays a thin progress bar along the card's
 * lower edge. Everything shown is read from `RelatedModel` fields and the colour resources, with
 * no state kept between compositions.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.primaryFontFamily
import theme.secondaryFontFamily

import es.pelrevia.rentabilibar.R

import app.formations2.ProgressBar
import app.formations2.AppSeparator

import app.model2.RelatedModel

@Composable
fun section(title: String, list: List<RelatedModel>) {
    Column {
        // The explicit color argument takes precedence over the color inside the style, so the
        // title is drawn in pelreviaTextOne.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = title,
            color = colorResource(id = R.color.pelreviaTextOne),
            style = TextStyle(
                color = colorResource(id = R.color.outerSpace),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily,
                lineHeight = 24.sp
            )
        )

        // The `LazyRow` adds its own 8dp vertical padding, so the gap below the title is 16dp for
        // a row of cards but only 8dp for a single card.
        Spacer(modifier = Modifier.height(8.dp))

        // A single item is drawn as one full-width card instead of a scrolling row; an empty list
        // draws no card.
        if (list.size > 1) {
            // The 16dp start and end content padding matches the title's horizontal padding, so
            // the first card lines up with the title; cards are 8dp apart.
            LazyRow(
                modifier = Modifier.padding(vertical = 8.dp),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Cards are composed as they scroll into view, and with no key given they are
                // identified by their position in the list.
                items(list) { related ->
                    relatedCard(related = related)
                }
            }
        } else if (list.isNotEmpty()) {
            // Passing `first = true` switches the card to the full-width modifier instead of the
            // fixed 240dp width.
            relatedCard(related = list[0], first = true)
        }
    }
}

@Composable
fun relatedCard(
    related: RelatedModel,
    first: Boolean = false,
) = Card(
    modifier = if (first) {
        // Padding comes after the size modifiers, so the card's visible surface is inset 16dp on
        // each side of the full width, aligning with the title.
        Modifier
            .fillMaxWidth()
            .height(110.dp)
            .padding(horizontal = 16.dp)
            .clickable { }
    } else {
        // A fixed 240 by 110dp size keeps every card in the scrolling row the same shape.
        Modifier.width(240.dp).height(110.dp).clickable { }
    },
    colors = CardDefaults.cardColors(
        containerColor = Color.White,
    ),
    shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
    elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
) {

    // The `Box` lets the progress bar be aligned to the bottom on top of the text column.
    Box(modifier = Modifier.fillMaxSize()) {

        // `SpaceBetween` pins the name and category group to the top and the mode-duration text to
        // the bottom. The 12dp bottom padding keeps that text clear of the 4dp progress bar.
        Column(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {

            Column {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null name renders as empty text, so the row still keeps its height.
                    Text(
                        text = related.name ?: "",
                        color = colorResource(id = R.color.outerSpace),
                        fontWeight = FontWeight.Normal,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = primaryFontFamily,
                            lineHeight = 18.sp
                        )
                    )

                    // The price label is drawn only when present, and `SpaceBetween` pushes it to
                    // the row's right end.
                    related.pricePrincipalLabel?.let {
                        AppSeparator(it)
                    }
                }

                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = related.categoryName ?: "",
                    color = colorResource(id = R.color.pelreviaTextOne),
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = primaryFontFamily,
                        lineHeight = 18.sp
                    )
                )
            }

            // Both values are joined with a hyphen using their string forms; for example, mode
            // Online and duration 20h give Online-20h.
            Text(
                text = "${related.mode}-${related.duration}",
                color = colorResource(id = R.color.outerSpace),
                fontWeight = FontWeight.Normal,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = secondaryFontFamily,
                    lineHeight = 18.sp
                )
            )
        }

        // The bar is shown only for values from 1 to 99 inclusive. For example, 45 draws a bar,
        // while 0, 100 or a null progress draw none.
        related.progress?.also { value ->
            if (value in 1..99) {
                ProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .align(Alignment.BottomCenter)
                        .semantics { },
                    progress = value
                )
            }
        }
    }

}
