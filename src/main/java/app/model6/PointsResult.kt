/*
 * Result that wraps a list of point entries.
 */
package app.model6

import app.model4.DomainModel
import app.model4.PointModel
import java.util.ArrayList

class PointsResult(val points: ArrayList<PointModel>): DomainModel()
{
    /**
     * True only when the list has no entries.
     */
    val isEmpty get() = points.size == 0
}
