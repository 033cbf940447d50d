/*
 * Injects dependencies into the consume promo detail fragment through Hilt. Both onAttach
 * overloads first wrap the host context with FragmentComponentManager and then call inject().
 * inject() fetches the component from a lazily built FragmentComponentManager and passes the
 * fragment to ConsumePromoDetailFragmentInjector. getContext() and onGetLayoutInflater() hand out
 * wrapped contexts instead of the raw host context.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;

import app.check.Casts;
import app.check.ObjectProvider;
import app.check.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ConsumePromoDetailFragmentBase extends BaseFragment implements ObjectProvider {

    /**
     * Built once, on the first attach, and then cached. Later attaches and getContext() calls
     * reuse it instead of wrapping again.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. It stays false until then, which
     * affects getContext() before the first attach.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Needs super.getContext() to be non-null on the first call, which holds when it is called
        // from onAttach after super.onAttach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false and the host context is null, so this
        // returns null. When the flag is true, a null host context does not stop it from returning
        // the cached wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Within one attach this can run together with the Context overload. The injected flag keeps
     * injection to one run either way.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A cached wrapper must belong to this same activity; a later attach to a different
        // activity fails this check, because the cached wrapper would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone with a wrapped context gives views inflated by this fragment a
        // context that is tied to the fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement ConsumePromoDetailFragmentInjector, and this object
            // must be a ConsumePromoDetailFragment, or the cast throws.
            final ConsumePromoDetailFragmentInjector detailFragmentInjector = (ConsumePromoDetailFragmentInjector) generatedComponent();
            detailFragmentInjector.injectConsumePromoDetailFragment((ConsumePromoDetailFragment) Casts.unsafeCast(this));
        }
    }

}
