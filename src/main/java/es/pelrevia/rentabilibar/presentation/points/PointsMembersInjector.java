/*
 * Static helper that writes the injected PointsPresenter into PointsActivity's package-visible
 * presenter field.
 */
package es.pelrevia.rentabilibar.presentation.points;

public final class PointsMembersInjector {

    public static void injectViewModel(PointsActivity activity,
                                       PointsPresenter viewModel) {
        activity.presenter = viewModel;
    }
}
