/*
 * BaseActivationActivity casts its component to this for injecting StoreActivationActivity.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.activation;

public interface StoreActivationActivityInjector {
   void injectStoreActivationActivity(StoreActivationActivity activity);
}
