/*
 * Closed set of mappings onto one destination local id, either from a single source id at an index
 * or from a list of source ids.
 */
package app.model4

sealed class LocalIdMapping(
    val destinationLocalId: String
) {
    class SingleLocalMapping(
        destinationLocalId: String,
        val sourceLocalId: String,
        val sourceIndex: Int
    ) : LocalIdMapping(destinationLocalId)

    class MultiLocalMapping(
        destinationLocalId: String,
        val sourceLocalsIds: List<String>
    ) : LocalIdMapping(destinationLocalId)
}
