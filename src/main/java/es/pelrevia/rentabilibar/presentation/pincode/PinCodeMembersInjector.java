/*
 * Static helpers that write the injected presenter and DialogHelper straight into
 * PinCodeActivity's package-visible fields.
 */
package es.pelrevia.rentabilibar.presentation.pincode;

import app.ui2.DialogHelper;

public final class PinCodeMembersInjector {

    public static void injectViewModelFactory(PinCodeActivity activity,
                                              PinCodePresenter viewModel) {
        activity.presenter = viewModel;
    }

    /**
     * Sets the dialogs field to the DialogHelper it receives.
     */
    public static void injectNavigator(PinCodeActivity activity, DialogHelper dialogs) {
        activity.dialogs = dialogs;
    }
}
