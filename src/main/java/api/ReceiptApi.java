/*
 * Declares product reads: the whole list, or one product by slug.
 */
package api;

import app.model6.ProductDetailResult;
import app.model6.ProductsResult;

public interface ReceiptApi {
  ProductsResult getProducts();

  ProductDetailResult getProduct(String slugProduct);
}
