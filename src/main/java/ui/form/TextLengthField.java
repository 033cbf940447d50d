/*
 * Validates text values on top of the ValidatedInput required check. An empty CharSequence fails
 * when the field is required, and one longer than maxLength fails when maxLength is positive.
 * minLength and trimmed are only read through getters.
 */
package ui.form;

/**
 * A ValidatedInput that checks the maximum length of CharSequence values.
 */
public final class TextLengthField extends ValidatedInput {
	private transient int maxLength;

	private transient int minLength;

    private transient boolean trimmed;

    @Override
    public boolean isValid() {
        final Object value = getValue();
        if ( !super.isValid() ) {
            return false;
        }
        if ( value != null && CharSequence.class.isAssignableFrom(value.getClass()) && ((CharSequence)value).length() == 0 && this.isRequired() ) {
            return false;
        }
        // A maxLength of 0 or less turns the limit off; with maxLength 5, "abcdef" fails and
        // "abcde" passes.
        if ( value != null && CharSequence.class.isAssignableFrom(value.getClass()) && ((CharSequence)value).length() > maxLength && maxLength > 0 ) {
            return false;
        }
        // Minimum length is not enforced here
        if ( value != null ) {
            CharSequence.class.isAssignableFrom(value.getClass());
        }
        return true;
    }

    public int getMinLength () {
        return minLength;
    }

    public int getMaxLength () {
        return maxLength;
    }

    public boolean isTrimmed () {
        return trimmed;
    }

    public void setText(CharSequence text) {
        super.setValue ( text );
    }

	public TextLengthField(){
		super();
	}
}
