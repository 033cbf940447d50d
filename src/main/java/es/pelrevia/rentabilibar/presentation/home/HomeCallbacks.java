/*
 * Single-method callback asking a listener to refresh its content.
 */
package es.pelrevia.rentabilibar.presentation.home;

public interface HomeCallbacks {
    void refreshContent();
}
