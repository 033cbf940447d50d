/*
 * Collects the distinct filter options offered by a list of articles, one list per filter, and
 * wraps them in a ListFiltersModel. Articles missing a value are skipped, and a list that ends up
 * empty becomes null.
 */
package filters

import app.model2.ArticleModel

object FilterModelsBuilder {
    fun buildFilters(formationList: List<ArticleModel>): ListFiltersModel {
        val categories = formationList.mapNotNull { it.categoryName }.distinct()
        val formats = formationList.mapNotNull { it.mode }.distinct()
        val partners = formationList.mapNotNull { it.partner }.distinct()
        val paymentMethods = mutableListOf<String>()
        // redemptionType codes map to payment labels; codes outside 0 to 3 add nothing. For
        // example, types [3, 1] yield Puntos, Pincode, Puntos, which distinct reduces to [Puntos,
        // Pincode].
        formationList.forEach { article ->
            article.redemptionType?.let { paymentType ->
                when(paymentType) {
                    0 -> paymentMethods.add("Gratuito")
                    1 -> paymentMethods.add("Puntos")
                    2 -> paymentMethods.add("Pincode")
                    // Type 3 is offered under both methods
                    3 -> {
                        paymentMethods.add("Puntos")
                        paymentMethods.add("Pincode")
                    }
                }
            }
        }
        return ListFiltersModel(
                categories.ifEmpty { null },
                formats.ifEmpty { null },
                partners.ifEmpty { null },
                paymentMethods.distinct().ifEmpty { null }
        )
    }
}
