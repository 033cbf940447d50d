/*
 * Static setter that places an IssuesInProgressPresenter into an IssuesInProgressActivity's
 * presenter field.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.progress;

public final class IssuesInProgressActivityInjections {
    public static void setPresenter(IssuesInProgressActivity instance, IssuesInProgressPresenter presenter) {
        instance.presenter = presenter;
    }
}
