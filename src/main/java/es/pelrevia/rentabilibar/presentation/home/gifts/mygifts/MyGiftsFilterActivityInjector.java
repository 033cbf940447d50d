/*
 * Type that MyGiftsFilterActivityBase.inject() casts the activity component to, then calls to fill
 * MyGiftsFilterActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts;

/**
 * Interface de inyección para MyGiftsFilterActivity
 */
public interface MyGiftsFilterActivityInjector {
    void injectActivity(es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivity activity);
}
