/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.products.productfilter;

public interface ProductFilterInjector{
void injectProductFilter(ProductFilterActivity productFilterActivity);
	
}
