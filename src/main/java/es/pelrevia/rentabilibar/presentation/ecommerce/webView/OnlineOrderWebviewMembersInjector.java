/*
 * Static setter that writes a DownloadPdfPresenter into OnlineOrderWebviewActivity's presenter
 * field, replacing any earlier value.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.webView;

public final class OnlineOrderWebviewMembersInjector {
  public static void injectPresenter(OnlineOrderWebviewActivity instance, DownloadPdfPresenter presenter) {
    instance.presenter = presenter;
  }
}
