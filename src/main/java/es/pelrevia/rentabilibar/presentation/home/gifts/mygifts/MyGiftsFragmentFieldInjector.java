/*
 * Static helpers that assign the my-gifts fragment's imageLoader, navigator and presenter fields,
 * each setter touching exactly one field.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts;

import app.navigation2.Navigator;

/**
 * Inyección de campos para MyGiftsFragment
 */
public final class MyGiftsFragmentFieldInjector {
    
    /**
     * Each call overwrites the field, so a second call replaces the earlier loader.
     */
    public static void injectWidget(es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment fragment, 
                                           es.pelrevia.rentabilibar.presentation.widget.ImageLoader widget) {
        fragment.imageLoader = widget;
    }
    
    public static void injectNavigator(es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
    
    /**
     * Assigns the passed presenter as it is, with no null check.
     */
    public static void injectPresenter(es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment fragment, es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
