/*
 * Result that holds FAQ entries in a mutable ArrayList.
 */
package app.model6

import app.model4.DomainModel
import app.model4.FaqsModel
import java.util.ArrayList

class FaqsResult(val faqs: ArrayList<FaqsModel>): DomainModel()
