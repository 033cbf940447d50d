/*
 * Screen contract with a single call that shows a web page under a title.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.webView;

import app.ui.common.BaseView;

public interface OnlineOrderWebviewView extends BaseView {

    void showWebPage(String webpage, String title);
}
