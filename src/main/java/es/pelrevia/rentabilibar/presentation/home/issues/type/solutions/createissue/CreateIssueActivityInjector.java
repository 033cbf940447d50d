/*
 * Component view used by the create issue base to inject its activity.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue;

public interface CreateIssueActivityInjector {
    void injectActivity(CreateIssueActivity createIssueActivity);
}
