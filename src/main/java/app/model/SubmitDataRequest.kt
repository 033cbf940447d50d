/*
 * Builds the points transfer body from a LocalIdMapping. The companion picks the subclass that
 * matches the mapping, so the JSON carries either one source with a point count or a list of
 * sources.
 */
package app.model

import app.model4.LocalIdMapping
import com.google.gson.annotations.SerializedName

/**
 * Body that moves points to a destination local: from one local an amount of its points
 * (Standard), or from several locals all their points (Alternative).
 */
sealed class SubmitDataRequest {

    data class Standard(
        @SerializedName("sourcePremiseId")
        val sourcePremiseId: String,
        @SerializedName("points")
        val points: Int
    ) : SubmitDataRequest()

    /**
     * Sends only the source ids; no point count goes with them.
     */
    data class Alternative(
        @SerializedName("sourcePremisesIds")
        val sourcePremisesIds: List<String>
    ) : SubmitDataRequest()

    companion object {
        fun of(mapping: LocalIdMapping): SubmitDataRequest = when (mapping) {
            is LocalIdMapping.SingleLocalMapping -> Standard(mapping.sourceLocalId, mapping.sourceIndex)
            is LocalIdMapping.MultiLocalMapping -> Alternative(mapping.sourceLocalsIds)
        }
    }
}
