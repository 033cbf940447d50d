/*
 * View contract that returns an issue title and triggers submission.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue;

import app.ui.common.BaseView;

public interface CreateIssueView extends BaseView {
    String getIssueTitle();

    void submitIssue();
}
