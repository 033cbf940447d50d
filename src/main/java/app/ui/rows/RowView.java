package app.ui.rows;

import app.ui.base.ViewComponent;

/**
 * A marker interface for the row view components.
 */
public interface RowView extends ViewComponent {}
