/*
 * Static setters that write a DialogHelper and a CreateIssuePresenter into a CreateIssueActivity,
 * one field per call, overwriting earlier values.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue;

import app.ui2.DialogHelper;

public final class CreateIssueActivityInjections {
    public static void setWidget(CreateIssueActivity instance, DialogHelper messageDialog) {
        instance.messageDialog = messageDialog;
    }

    public static void setPresenter(CreateIssueActivity instance, CreateIssuePresenter presenter) {
        instance.presenter = presenter;
    }
}
