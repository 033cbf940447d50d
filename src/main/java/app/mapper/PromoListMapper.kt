/*
 * Builds the promotions screen model from a list response. The new, active and finished lists each
 * go through mapNonEmpty, and the summary is rebuilt with its month fields turned into dates.
 */
package app.mapper

import app.common.monthToDate
import app.api.model.PromoListResponse
import app.api.model.PromoResponse
import app.api.model.SummaryResponse
import app.model4.PromoListModel
import app.model4.SummaryModel

/**
 * A list that is not an ArrayList turns into null through the safe cast before mapNonEmpty runs.
 */
fun PromoListResponse.toPromoListModel(): PromoListModel {
    // The three casts are independent, so a list that fails its cast empties only its own section,
    // because mapNonEmpty returns an empty list for null.
    val newItems = (this.newItems as? ArrayList<PromoResponse>)
    val activeItems = (this.activeItems as? ArrayList<PromoResponse>)
    val finishedItems = (this.finishedItems as? ArrayList<PromoResponse>)
    // summary is passed to toSummaryModel with no null check, so the response must carry one.
    return PromoListModel(
            newPromos = newItems.mapNonEmpty(),
            active = activeItems.mapNonEmpty(),
            finished = finishedItems.mapNonEmpty(),
            summary = toSummaryModel(summary)
    )
}

/**
 * Month values are turned into dates by monthToDate; the counters are copied unchanged.
 */
fun toSummaryModel(summaryResponse: SummaryResponse) = SummaryModel(
        accomplished = summaryResponse.accomplised,
        available = summaryResponse.available,
        finished = summaryResponse.finished,
        pointsEarned = summaryResponse.pointsEarned,
        registered = summaryResponse.registered,
        initMonth = monthToDate(summaryResponse.initMonth),
        endMonth = monthToDate(summaryResponse.endMonth)
)
