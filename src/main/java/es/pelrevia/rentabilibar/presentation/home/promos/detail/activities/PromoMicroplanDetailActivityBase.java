/*
 * Adds a second injection step on top of MicroplanPromoDetailActivity. It registers its own
 * context-available listener, and its inject() override passes the activity, as
 * PromoMicroplanActivity, to PromoMicroplanInjector. The component comes through the
 * ObjectProvider interface.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activities;

import android.content.Context;

import app.check.Casts;
import app.check.ObjectProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoDetailActivity;

public abstract class PromoMicroplanDetailActivityBase extends MicroplanPromoDetailActivity {

    /**
     * Its own flag, separate from any state in the superclass, so this injection runs once however
     * many times inject() is called.
     */
    private boolean injected2 = false;

    PromoMicroplanDetailActivityBase() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected2) {
            injected2 = true;
            // The Java cast to ObjectProvider throws ClassCastException unless this activity
            // provides a component, and the component must implement PromoMicroplanInjector.
            final PromoMicroplanInjector microplanInjector = (PromoMicroplanInjector) ((ObjectProvider) Casts.unsafeCast(this)).generatedComponent();
            microplanInjector.injectPromoMicroplan((PromoMicroplanActivity) Casts.unsafeCast(this));
        }
    }
}
