/*
 * Renders a titled, collapsible block on a background given as a color string, and fills it with a
 * list of ContentModel entries. The background string is passed through
 * android.graphics.Color.parseColor, so it must be in a form that method accepts, or composition
 * throws. ExpandableSection holds the content. Inside it, the list is drawn either as a
 * height-capped column of showMessage cards or, in year mode with several entries, through
 * PagerConverter.
 */
package app.ui.drinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.contact.showMessage
import app.contact.ui.maxListHeight
import theme.mediumSize16
import app.model5.ContentModel
import app.expandable.ExpandableSection
import app.expandable.PagerConverter

@Composable
fun ColoredItemList(
    initialYear: Boolean = false,
    title: String,
    subtitle: String,
    showAllMonthsBottom: Boolean?,
    showAllMonthsRight: Boolean?,
    background:String,
    list: List<ContentModel>?
){
    val showYear = initialYear
    Column(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor(background)))
            .fillMaxWidth()
    ) {
        // A null flag falls back to true, so a caller that passes neither flag gets both
        // expandable and initiallyCollapsed set to true. A null list leaves the section body
        // empty.
        ExpandableSection(title = title, subtitle= subtitle, expandable = showAllMonthsBottom ?: true, initiallyCollapsed = showAllMonthsRight ?: true , content = {
            if(list != null){
                // Example: with initialYear true, 3 entries take the pager branch and 1 entry
                // takes the column. An empty list in year mode also goes to the pager, because its
                // size is 0, not 1.
                if(!showYear || list.size == 1){
                    LazyColumn(
                        modifier = Modifier
                            .heightIn(0.dp, maxListHeight)
                            .padding(start = mediumSize16, end = mediumSize16)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = mediumSize16),
                        verticalArrangement = Arrangement.spacedBy(mediumSize16)) {
                        itemsIndexed(list){ _, it ->
                            showMessage(content = it, clickable = true)
                        }
                    }
                }else{
                    // Several entries in year mode are shown as pages
                    PagerConverter(list = list, content = { })
                }
            }
        })
    }
}
