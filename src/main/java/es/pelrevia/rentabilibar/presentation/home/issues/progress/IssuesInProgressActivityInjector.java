/*
 * Component view used by the in-progress issues base to inject its activity.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.progress;

public interface IssuesInProgressActivityInjector {
    void injectActivity(IssuesInProgressActivity issuesInProgressActivity);
}
