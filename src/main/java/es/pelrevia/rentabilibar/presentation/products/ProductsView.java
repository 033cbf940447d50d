/*
 * Screen contract for showing a list of product models or a single one.
 */
package es.pelrevia.rentabilibar.presentation.products;

import app.ui.common.BaseView;
import app.model4.ProductModel;

import java.util.List;

public interface ProductsView extends BaseView {
    void showProducts(List<ProductModel> productModels);
    void showProduct(ProductModel productModel);
}
