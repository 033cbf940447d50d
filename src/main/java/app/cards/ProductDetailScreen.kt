/*
 * Renders a product detail column from a nullable SolutionModel: a title, banner items, an
 * optional button, a divider and a subtitle, from top to bottom. Each model-driven section is
 * skipped when the model or its field is null, so a null model shows only a spacer and the
 * divider. The button reports a number back through onSelect, and no state is kept here.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contact.ui.showItem
import app.model5.SolutionModel
import app.ui.buttons.ToggleRedButton
import es.pelrevia.rentabilibar.R
import theme.AppFonts
import theme.spacingMedium

/**
 * hideHeader hides only the button section, not the title, banner or subtitle; onSelect defaults
 * to a no-op.
 */
@Composable
fun ProductDetail(
    model: SolutionModel?,
    hideHeader: Boolean = false,
    onSelect: (Int)-> Unit = {},
    ) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        model?.name?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = spacingMedium, end = spacingMedium),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.regular,
                    color = colorResource(id = R.color.pelreviaTextOne),
                ),
            )
        }
        // A single banner item is drawn at full width inside a padded white column, while any
        // other count goes into a horizontally scrolling row; an empty list takes the row branch
        // and shows no items.
        model?.bannerHeader?.let { itemModels ->
            if (itemModels.size == 1) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingMedium)
                        .background(Color.White)
                ) {
                    // The third argument is always true in this branch.
                    showItem(itemModels.first(), true, itemModels.size == 1)
                }
            } else {
                LazyRow(
                    modifier = Modifier.background(Color.White),
                    contentPadding = PaddingValues(vertical = spacingMedium)
                ) {
                    // A spacer before every item plus one after the last gives equal gaps at both
                    // ends: three items get four spacers.
                    itemsIndexed(itemModels) { index, item ->
                        Spacer(modifier = Modifier.width(spacingMedium))

                        // Items only render here when the size is not 1, so the third argument is
                        // false for every call.
                        showItem(item, true, itemModels.size == 1)
                        if (index == itemModels.lastIndex) {
                            Spacer(modifier = Modifier.width(spacingMedium))
                        }
                    }
                }
            }
        }
        // The button needs hideHeader to be false, a non-null model and a non-null
        // buttonHeaderLabel.
        if(!hideHeader) {
            model?.let { sModel ->
                sModel.buttonHeaderLabel?.let { buttonText ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    ) {
                        ToggleRedButton(
                            buttonText
                        ) {
                            // Passes 3 when hasModuleType3() returns true, otherwise 1.
                            onSelect(if(sModel.hasModuleType3()) 3 else 1)
                        }
                    }
                }
            }
        }
        // This spacer and the divider are drawn whatever the model holds.
        Spacer(modifier = Modifier.height(16.dp))
        Divider(modifier = Modifier.background(colorResource(id = R.color.outerSpace)))
        model?.subTitle?.let {
            // The spacers sit inside the let, so a null subTitle leaves no empty gap below the
            // divider.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = it,
                modifier = Modifier.padding(start = spacingMedium, end = spacingMedium),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.bold,
                    color = colorResource(id = R.color.outerSpace),
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
