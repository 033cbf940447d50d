/*
 * Static setters that write the gifts list fragment's image loader, navigator and presenter fields
 * directly, one call per field.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list;

import app.navigation2.Navigator;

/**
 * Inyección de campos para GiftsListFragment
 */
public final class GiftsListFragmentFieldInjector {
    
    /**
     * Writes straight to a non-private field, so the fragment must keep imageLoader accessible
     * from this package.
     */
    public static void injectWidget(es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment fragment, 
                                           es.pelrevia.rentabilibar.presentation.widget.ImageLoader widget) {
        fragment.imageLoader = widget;
    }
    
    public static void injectNavigator(es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
    
    /**
     * No null check is made, so passing null leaves the presenter field null.
     */
    public static void injectPresenter(es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment fragment, es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
