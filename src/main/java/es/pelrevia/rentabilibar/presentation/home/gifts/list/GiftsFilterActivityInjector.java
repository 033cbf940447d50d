/*
 * Type that GiftsFilterActivityBase.inject() casts its component to before injecting a
 * GiftsFilterActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list;

/**
 * Interface de inyección para GiftsFilterActivity
 */
public interface GiftsFilterActivityInjector {
    void injectActivity(es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivity activity);
}
