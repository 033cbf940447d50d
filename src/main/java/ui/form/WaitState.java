/*
 * Lists three wait states, None, Position and EstimatedWaitTime, with no data attached to them.
 */
package ui.form;

public enum WaitState {
	None,
	Position,
	EstimatedWaitTime;

}
