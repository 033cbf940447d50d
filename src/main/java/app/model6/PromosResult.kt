/*
 * Result that wraps a PromoListModel.
 */
package app.model6

import app.model4.DomainModel
import app.model4.PromoListModel

class PromosResult(val promos: PromoListModel): DomainModel()
