/*
 * Component view that the gift detail base casts to and injects through.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail;

public interface MyGiftDetailActivityInjector {
    void injectActivity(MyGiftDetailActivity myGiftDetailActivity);
}
