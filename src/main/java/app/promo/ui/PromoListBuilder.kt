/*
 * Turns a list of completed promotions into the header-and-row sequence for a sectioned list,
 * grouped by container format. A section appears only when it has promotions, in the order
 * barrels, boxes, tank, and rows keep their input order inside a section. Promotions whose format
 * matches none of the three are left out.
 */
package app.promo.ui

import es.pelrevia.rentabilibar.R
import app.model4.PromoModel
import product.Amount

internal class PromoListBuilder {
    fun buildEntries(completedPromos: ArrayList<PromoModel>): List<ListEntry> {
        val entries = ArrayList<ListEntry>()

        // format is stored as an int and compared with the Amount ordinal, so reordering the
        // Amount constants would move promotions between sections.
        val boxPromos = completedPromos.filter {
            it.format == Amount.BOXES.ordinal
        }

        val kegPromos = completedPromos.filter {
            it.format == Amount.BARRELS.ordinal
        }

        val tankPromos = completedPromos.filter {
            it.format == Amount.TANK.ordinal
        }

        // Example: two keg promos and one tank promo give Header(barrels), Promo, Promo,
        // Header(duotank), Promo; the boxes section is dropped, not shown empty.
        if (kegPromos.isNotEmpty()) {
            entries.add(ListEntry.Header(R.string.promos_format_barrels_plural))
            entries += kegPromos.map {
                ListEntry.Promo(it)
            }
        }

        if (boxPromos.isNotEmpty()) {
            entries.add(ListEntry.Header(R.string.promos_format_boxes_plural))
            entries += boxPromos.map {
                ListEntry.Promo(it)
            }
        }

        if (tankPromos.isNotEmpty()) {
            entries.add(ListEntry.Header(R.string.promos_format_duotank_plural))
            entries += tankPromos.map {
                ListEntry.Promo(it)
            }
        }

        // No promos in any format: add an empty section for every format
        if (kegPromos.isEmpty() && boxPromos.isEmpty() && tankPromos.isEmpty()) {
            entries.add(ListEntry.Header(R.string.promos_format_barrels_plural))
            entries.add(ListEntry.Empty(Amount.BARRELS))

            entries.add(ListEntry.Header(R.string.promos_format_boxes_plural))
            entries.add(ListEntry.Empty(Amount.BOXES))

            entries.add(ListEntry.Header(R.string.promos_format_duotank_plural))
            entries.add(ListEntry.Empty(Amount.TANK))
        }

        return entries
    }
}
