/*
 * The generated component must implement this for HiltPinCodeActivity's injection.
 */
package es.pelrevia.rentabilibar.presentation.pincode;

public interface PinCodeInjector {
    void inject(PinCodeActivity activity);
}
