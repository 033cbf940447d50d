/*
 * Gives a UsersListFragment its Hilt setup. On attach it wraps the host context for this fragment
 * once, then injects fields once through the generated component cast to TrackingInjector.
 * getContext() and inflated views get the wrapped context, and the view-model factory comes from
 * Hilt's helper built around the superclass default. The component manager is created on first use
 * under a lock.
 */
package app.invitations.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.check.Casts;
import app.check.ObjectProvider;
import app.check.Preconditions;

import hilt.viewmodel.HiltViewModelFactories;

import app.ui.common.BaseFragment;

/**
 * Base of {@link UsersListFragment} that sets up its Hilt component and field injection.
 */
public abstract class HiltBaseFragment extends BaseFragment implements ObjectProvider {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached and not allowed by the helper check: no context.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        // Reached when a base context exists, or after detach if the recorded check allowed it;
        // either way the first wrapper ever built is returned, never a fresh one.
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the recheck under the lock stops two threads from creating two managers.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // componentContext is never cleared, so a second attach reuses the old wrapper; the state
        // check fails unless that wrapper's activity is this same activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so ensureContext() wraps a non-null base context; if both
        // overloads run, the null check and the injected flag make the second pass do nothing.
        ensureContext();
        inject();
    }

    // Creates the wrapped component context once.
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Injects the fields only on the first call.
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject() during injection is
            // skipped; the casts throw unless this is a UsersListFragment and the component
            // implements TrackingInjector.
            injected = true;
            ((TrackingInjector) generatedComponent()).inject((UsersListFragment) Casts.unsafeCast(this));
        }
    }

    /**
     * Holds isFragmentGetContextFixDisabled for the first wrapped context; it stays false until
     * then.
     */
    private boolean contextValid;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;
}
