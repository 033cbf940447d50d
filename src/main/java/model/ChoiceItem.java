/*
 * Adds one check state to a list item, read through isChecked.
 */
package model;

/**
 * A checklist item that is ready only once it is checked.
 */
public interface ChoiceItem extends ListItem {
	boolean isChecked();
}
