/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.products;

public interface ProductsInjector{
void injectProducts(ProductsActivity productsActivity);
	
}
