/*
 * Static setters that each assign one dependency, an image loader or a products presenter, to a
 * ProductsActivity; the two do not depend on each other.
 */
package es.pelrevia.rentabilibar.presentation.products;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ProductsMembersInjector {

	public static void injectWidget(ProductsActivity instance, ImageLoader imageLoader)
	{
		instance.imageLoader = imageLoader;
	}

	public static void injectPresenter(ProductsActivity instance, ProductsPresenter productsPresenter)
	{
		instance.productsPresenter = productsPresenter;
	}
}
