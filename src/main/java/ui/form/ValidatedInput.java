package ui.form;

import model.ValueHolder;
import validation.IValidatedInput;

/**
 * Primary base class for form inputs. Implements IValidatedInput.
 */
abstract class ValidatedInput extends ValueHolder implements IValidatedInput {
	private boolean required;

	private String errorMessage;

	private boolean locked;

    /**
	 * Analogous to HTMLFormElement.isValid,
	 *
	 * Valid when a value is set or when the field is not required.
	 */
	@Override
	public boolean isValid() {
		// A null value is valid only when the field is not required; any non-null value passes
		// here, including empty text.
		return getValue() != null || !this.isRequired();
	}

	/**
	 * Default implementation ignores setValue calls when input is set to "locked"
	 * @param newValue - ignored if locked == true
	 */
	@Override
	public void setValue(Object newValue) {
		// Subclasses that call super.setValue also pass through this lock check.
		if (!locked) {
			super.setValue(newValue);
		}
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * @return Default implementation returns true if getValue() does not return null.
	 *
	 * Override in combination with isRequired if this behavior is not appropriate.
	 */
	public boolean hasValue() {
		// hasValue is default implementation if not overridden, returns true if this.value is not null
		return getValue() != null;
	}

	/**
	 * When locked, setValue is a no-op.
	 *
	 * @return true if this field is locked.
	 */
	public boolean isLocked() {
		return locked;
	}

	public boolean isRequired() {
		return required;
	}

	/**
	 * Fields start at their defaults: not required, not locked, no error message.
	 */
	protected ValidatedInput(){
		super();
	}
}
