/*
 * BaseWebviewActivity casts its component to this to inject a WebviewActivity.
 */
package es.pelrevia.rentabilibar.presentation.common.webview;

public interface WebviewActivityInjector {
   void injectWebviewActivity(WebviewActivity activity);
}
