package es.pelrevia.rentabilibar.presentation.local;

/**
 * Adds loading show/hide and button enable/disable calls to LocalDialogView for the selector screen.
 */
public interface LocalSelectorView extends LocalDialogView {
    void showLoading();

    void hideLoading();

    void enableButton();

    void disableButton();
}
