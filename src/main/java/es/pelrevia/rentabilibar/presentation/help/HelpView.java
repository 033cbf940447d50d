/*
 * Help screen contract, adding a loading-indicator toggle to BaseView.
 */
package es.pelrevia.rentabilibar.presentation.help;

import app.ui.common.BaseView;

public interface HelpView extends BaseView {
    void setLoadingVisible(boolean visible);
}
