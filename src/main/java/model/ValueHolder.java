/*
 * Stores one untyped value that starts as null; callers cast what getValue returns.
 */
package model;

/**
 * Holds the current value of a form input.
 */
public abstract class ValueHolder {
	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		this.value = newValue;
	}
}
