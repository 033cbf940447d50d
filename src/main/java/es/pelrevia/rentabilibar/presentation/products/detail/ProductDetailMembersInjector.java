/*
 * Static setter that assigns an image loader to a ProductDetailActivity; the field must be visible
 * in this package.
 */
package es.pelrevia.rentabilibar.presentation.products.detail;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ProductDetailMembersInjector {

	public static void injectImageLoader(ProductDetailActivity instance, ImageLoader imageLoader)
	{
		instance.imageLoader = imageLoader;
	}
}
