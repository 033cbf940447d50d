/*
 * Declares the single method through which the activity component injects SplashActivity's fields.
 */
package es.pelrevia.rentabilibar.presentation.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
