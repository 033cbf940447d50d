package es.pelrevia.rentabilibar.presentation.splash;

public final class SplashPresenterSetter {
    /**
     * Assigns the package-visible splashPresenter field directly, so the field must not be private.
     */
    public static void setPresenter(SplashActivity instance, SplashPresenter fieldValue) {
        instance.splashPresenter = fieldValue;
    }
}
