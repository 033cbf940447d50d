/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.products.detail;

public interface ProductDetailInjector{
void injectProductDetail(ProductDetailActivity productDetailActivity);
	
}
