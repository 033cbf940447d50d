/*
 * Shows a height-capped, scrollable column of legal-basis sections and reports to the caller
 * whether every section is checked. Each row's changeState callback stores that row's flag in a
 * shared per-index list, then calls allChecked with the combined result.
 */
package app.expandable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model5.LegalBaseModel
import app.contact.ui.maxListHeight

@Composable
fun LegalBasesContent(
    enabled: Boolean,
    legalBases: List<LegalBaseModel>,
    onWebsiteClicked: (String) -> Unit,
    allChecked: (Boolean) -> Unit

) {
    // One flag per legal basis, all starting false. The list is rebuilt when legalBases changes.
    // It is a plain list, so writing to it does not cause recomposition. Example: with three
    // bases, the flags [true, true, false] give allChecked(false).
    val checkedFalseList = remember(legalBases) { legalBases.map { false }.toMutableList() }

    LazyColumn(
        modifier = Modifier
            .heightIn(min = 0.dp, max = maxListHeight)
            .fillMaxWidth()

    ) {
        itemsIndexed(legalBases) { index, legalBase ->
            WebsiteInfoSection(
                base = legalBase,
                collapsed = enabled,
                onWebsiteClicked = onWebsiteClicked,
                changeState = { checked ->

                    checkedFalseList[index] = checked
                    allChecked(!checkedFalseList.contains(false))

                })
        }
    }
}
