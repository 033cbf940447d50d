/*
 * View contract extending BaseView, with one call that displays a list of PendingIssueModel
 * entries.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.progress;

import java.util.List;

import app.model4.PendingIssueModel;

import app.ui.common.BaseView;

public interface IssuesInProgressView extends BaseView {
    void showIssues(List<PendingIssueModel> list);
}
