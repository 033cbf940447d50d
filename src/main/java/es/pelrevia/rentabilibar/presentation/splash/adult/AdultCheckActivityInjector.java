/*
 * Declares the single method through which the activity component injects AdultCheckActivity.
 */
package es.pelrevia.rentabilibar.presentation.splash.adult;

public interface AdultCheckActivityInjector {
    void inject(AdultCheckActivity activity);
}
