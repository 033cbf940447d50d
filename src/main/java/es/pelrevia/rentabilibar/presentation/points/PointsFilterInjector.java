/*
 * HiltPointsFilterActivity casts its generated component to this to inject fields.
 */
package es.pelrevia.rentabilibar.presentation.points;

public interface PointsFilterInjector {
    void inject(PointsFilterActivity activity);
}
