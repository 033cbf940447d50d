/*
 * Component contract that injectActivity casts to in order to fill the activity's fields.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.webView;

public interface OnlineOrderWebviewActivityInjector {
  void injectOnlineOrderWebviewActivity(OnlineOrderWebviewActivity onlineOrderWebviewActivity);
}
