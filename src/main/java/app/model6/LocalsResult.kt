/*
 * Holds locals and nifs and derives filtered views and size checks from the locals list,
 * recomputed on every read.
 */
package app.model6

import app.model4.DomainModel
import app.model4.LocalModel

class LocalsResult(
    val locals: ArrayList<LocalModel>,
    val nifs: ArrayList<String>
) : DomainModel() {
    /**
     * Each local needs a non-null stpActive here, or the !! throws.
     */
    val enabledLocals: List<LocalModel> get() = locals.filter { it.stpActive!! }
    val disabledLocals: List<LocalModel> get() = locals.filter { !it.stpActive!! }
    /**
     * Null if no local is selected; the id and name getters then return empty strings.
     */
    val firstLocal: LocalModel? get() = locals.firstOrNull { it.selected!! }
    val firstLocalId: String get() = firstLocal?.id ?: ""
    val firstLocalName: String get() = firstLocal?.name ?: ""
    val hiddenLocals: List<LocalModel> get() = locals.filter { !it.valid!! }
    /**
     * A null valid is treated as false here instead of throwing.
     */
    val visibleLocals: List<LocalModel> get() = locals.filter { it.valid ?: false }
    val hasLocals: Boolean get() = locals.isNotEmpty()
    val hasMultipleLocals: Boolean get() = locals.size > 1
    val hasNoLocals: Boolean get() = locals.isEmpty()
    val hasSingleLocal: Boolean get() = locals.size == 1
    val isFirstLocalFlagged: Boolean get() = firstLocal?.isChain ?: false
}
