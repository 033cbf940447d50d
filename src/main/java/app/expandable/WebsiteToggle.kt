/*
 * A Material 3 check box drawn red when checked. It holds no state of its own, so the caller must
 * feed each reported value back through checked for the box to change.
 */
package app.expandable

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import es.pelrevia.rentabilibar.R

/** The check box of a legal base: it reports each change through onChanged. */
@Composable
fun WebsiteToggle(checked: Boolean, enabled: Boolean, onChanged: (Boolean) -> Unit) {
    Checkbox(
        checked = checked,
        onCheckedChange = onChanged,
        enabled = enabled,
        colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.tractorRed))
    )
}
