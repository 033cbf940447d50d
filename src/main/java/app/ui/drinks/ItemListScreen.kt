/*
 * Renders a titled, collapsible block on a background parsed from a color string, and lists
 * ContentModel entries as rows of an icon and a label. It uses the same frame as ColoredItemList:
 * the same ExpandableSection flags with their null-to-true defaults and the same height-capped
 * LazyColumn. It has no year-mode branch, and it draws each entry itself rather than through
 * showMessage. Each row loads the entry's media with Glide into a small fixed-size image and
 * prints the entry's name beside it in the app font.
 */
package app.ui.drinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.contact.ui.maxListHeight
import theme.appFontFamily
import theme.mediumSize16
import es.pelrevia.rentabilibar.R
import app.model5.ContentModel
import app.expandable.ExpandableSection

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ItemList(
    initialYear: Boolean = false,
    title: String,
    subtitle: String,
    showAllMonthsBottom: Boolean?,
    showAllMonthsRight: Boolean?,
    background:String,
    list: List<ContentModel>?
){
    Column(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor(background)))
            .fillMaxWidth()
    ) {
        // When the list is null, the expanded section shows nothing, not even the leading spacer.
        ExpandableSection(title = title, subtitle= subtitle, expandable = showAllMonthsBottom ?: true, initiallyCollapsed = showAllMonthsRight ?: true , content = {
            if(list != null){
                Spacer(modifier = Modifier.height(8.dp))
                // The height is bounded between 0 and maxListHeight, so a long list scrolls inside
                // this box instead of stretching the section.
                LazyColumn(
                    Modifier
                        .heightIn(0.dp, maxListHeight)
                        .fillMaxWidth()) {
                    itemsIndexed(list){ _, it ->
                        val labels = it.media
                        // A null name becomes an empty label and a null media becomes an empty
                        // model string for Glide, so every entry still produces a row.
                        val labelIcon = it.name ?: ""

                        // Rows are separated by the 16 dp bottom padding on each row, not by
                        // arrangement spacing, so the last row also carries that gap below it.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = mediumSize16)
                                .padding(bottom = 16.dp)
                        ) {
                            GlideImage(
                                model = labels ?: "",
                                contentDescription = "image",
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Fit
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = labelIcon,
                                style = TextStyle(
                                    color = colorResource(R.color.pelreviaTextOne),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = appFontFamily,
                                    lineHeight = 18.sp
                                )
                            )
                        }
                    }
                }
            }
        })
    }
}
