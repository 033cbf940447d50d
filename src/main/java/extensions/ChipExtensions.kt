/*
 * Binds material chips to tags: the two bindChip functions do the same thing for the two tag
 * types, and onClick sets a plain click action on a chip.
 */
package extensions

import app.model4.NewsTags
import app.model4.Tag
import com.google.android.material.chip.Chip

/*
 * Filter chips built in code (solution categories, news tags): a checkable chip named after its
 * tag that reports the tag and its new checked state on every change.
 */

fun Chip.bindChip(tag: Tag, onCheckedChange: (Tag, Boolean) -> Unit) {
    text = tag.text.orEmpty()
    isCheckable = true
    // Set last, so setting the text and checkability reports nothing, while checks made later in
    // code are reported just like taps.
    setOnCheckedChangeListener { _, isChecked -> onCheckedChange(tag, isChecked) }
}

fun bindChip(chip: Chip, tag: NewsTags.Tag, onCheckedChange: (NewsTags.Tag, Boolean) -> Unit) {
    chip.text = tag.text.orEmpty()
    chip.isCheckable = true
    chip.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(tag, isChecked) }
}

/** An action chip, checkable or not, whose every click runs action (replacing the previous one). */
fun Chip.onClick(checkable: Boolean, action: () -> Unit) {
    isCheckable = checkable
    setOnClickListener { action() }
}
