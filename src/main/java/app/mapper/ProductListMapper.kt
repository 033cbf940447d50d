/*
 * Converts product list responses into domain groups. toProductListModels walks each group and
 * passes every product to toProductModel, which copies its fields one to one into a ProductModel.
 */
package app.mapper

import app.api.model.ProductListResponse
import app.api.model.ProductResponse
import app.model4.ProductListModel
import app.model4.ProductModel

/**
 * Each group keeps its name, and its content is mapped in order into a new list; an empty content
 * gives an empty group.
 */
fun toProductListModels(myList: List<ProductListResponse>): ArrayList<ProductListModel> {
    // A new ArrayList is built on every call, so callers can change the result without touching
    // the response lists.
    val result = ArrayList<ProductListModel>()
    myList.forEach {
        val items = ArrayList<ProductModel>()
        it.products.forEach { content ->
            items.add(content.toProductModel())
        }
        // The ProductListModel constructor takes the items first and the group name second.
        result.add(ProductListModel(items, it.name))
    }
    return result
}

/**
 * Straight field copy; visibility flags are passed through unchanged, so no filtering happens
 * here.
 */
fun ProductResponse.toProductModel() = ProductModel(
        id = id,
        brand = brand,
        filter = filter,
        name = name,
        photo = photo,
        shortText = shortText,
        slug = slug,
        claim = claim,
        history = history,
        launch = launch,
        material = material,
        strength = strength,
        text = text,
        type = type,
        new = isNew,
        visible = isVisible,
        visibleHomeApp = isVisibleHomeApp
)
