/*
 * Component contract that fills in the injected fields of a WebViewWithInjectedJsActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions;

public  interface WebViewInjector {
  public abstract void injectActivity(WebViewWithInjectedJsActivity webViewWithInjectedJsActivity);
  }
