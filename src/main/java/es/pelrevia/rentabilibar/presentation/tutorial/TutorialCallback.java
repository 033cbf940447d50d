/*
 * Callback with one no-argument notification, onFinished.
 */
package es.pelrevia.rentabilibar.presentation.tutorial;

public interface TutorialCallback {
    void onFinished();
}
