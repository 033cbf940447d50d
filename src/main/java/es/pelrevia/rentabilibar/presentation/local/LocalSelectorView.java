package es.pelrevia.rentabilibar.presentation.local;

/**
 * Adds loading show/hide calls to LocalDialogView for the selector screen.
 */
public interface LocalSelectorView extends LocalDialogView {
    void showLoading();

    void hideLoading();
}
