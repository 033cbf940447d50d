/*
 * Tracks one selected Option out of the options list and copies its value into the inherited
 * ValidatedInput value. setValue accepts only an Option; anything else clears both the selection
 * and the stored value.
 */
package ui.form;

import java.util.List;

public final class SingleSelectList extends ValidatedInput {
    private transient Option selected;

    private transient List<Option> options;

	public SingleSelectList(){
		super();
	}

    public void clearSelection() {
        this.selected = null;
        super.setValue ( null );
    }

    @Override
    public void setValue(Object value) {
        if (value instanceof Option) {
            selectOption((Option) value);
        } else {
            clearSelection();
        }
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getSelectedIndex () {
        if ( ! this.hasSelection() ) {
            return -1;
        } else {
            // Option does not override equals, so indexOf finds the same instance, not an
            // equal-looking one.
            return options.indexOf(this.selected);
        }
    }

    public boolean hasSelection() {
        return this.selected != null;
    }

    public void selectOption (Option Opt) {
        if (Opt == null || Opt.getValue() == null ) {
            clearSelection();
            return;
        }
        // An option that is not in the list is ignored, leaving the previous selection and value
        // in place.
        if (options.contains(Opt)) {
            selected = Opt;
            super.setValue(selected.getValue());
        }
    }

	/**
	 * Associate a UI string with an underlying object value.
	 */
	static public final class Option {
		private String label;

		private Object value;

    	public String getLabel() {return label;}

    	public Object getValue() {return value;}
	}
}
