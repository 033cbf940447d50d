/*
 * Parameters that carry one PromoModel to a promo detail view.
 */
package app.model6

import app.model4.DomainModel
import app.model4.PromoModel

class PromoDetailParams(val promo: PromoModel): DomainModel()
