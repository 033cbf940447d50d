/*
 * BaseOnlineOrderActivity casts its component to this to inject OnlineOrderActivity.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce;

public interface OnlineOrderActivityInjector {
   void injectOnlineOrderActivity(OnlineOrderActivity activity);
}
