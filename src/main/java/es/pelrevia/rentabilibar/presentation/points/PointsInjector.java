/*
 * Component contract used by HiltPointsActivity.inject() to inject PointsActivity fields.
 */
package es.pelrevia.rentabilibar.presentation.points;

public interface PointsInjector {
    void inject(PointsActivity activity);
}
