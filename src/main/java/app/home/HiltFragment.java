/*
 * Base fragment that ties Dagger Hilt into the fragment lifecycle: attaching wraps the host
 * context, lazily builds a FragmentComponentManager and injects the fragment. getContext,
 * onGetLayoutInflater and the view-model factory all hand out Hilt-wrapped versions of what the
 * superclass supplies. The wrapper is created on first need and then kept, and the injected flag
 * limits injection to a single run.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.check.Casts;
import app.check.ObjectProvider;
import app.check.Preconditions;
import app.ui.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class HiltFragment extends BaseFragment implements ObjectProvider {
    private boolean hasFallbackContext;
    private ContextWrapper baseContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected;

    public HiltFragment() {
        injected = false;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the flag read from the
     * context at that time.
     */
    private void initializeContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no superclass context and the flag false this returns null; when the flag is true
        // the wrapper is returned even while the superclass reports no context.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        initializeContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field together with componentLock ensures that
     * concurrent first calls create a single manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // A fragment reattached to a different activity would still hold a wrapper for the old
        // one, so this compares the wrapper's activity with the new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected void injectIfNecessary() {
        // The flag is set before inject runs, so both onAttach overloads can call this and
        // injection happens once, and a failing inject is not retried. The component must
        // implement Injector, and this fragment must be a HomeFragment at runtime.
        if (!injected) {
            injected = true;
            ((Injector)generatedComponent()).inject(Casts.unsafeCast(this));
        }
    }
}
