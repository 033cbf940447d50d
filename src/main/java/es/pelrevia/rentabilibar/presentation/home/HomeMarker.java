/*
 * Empty marker interface; it declares nothing to implement.
 */
package es.pelrevia.rentabilibar.presentation.home;

public interface HomeMarker {
}
