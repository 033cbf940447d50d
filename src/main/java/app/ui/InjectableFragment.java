package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;

/**
 * Base class that sets up dependency injection for {@link InvitationsFragment}.
 */
public abstract class InjectableFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    /**
     * Plain flag, not synchronized; injection is expected only from the lifecycle thread through
     * onAttach.
     */
    private boolean injected = false;
    private final Object componentLock = new Object();
    /**
     * volatile lets the double-checked lock in componentManager publish a fully built manager
     * to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager  componentManager;
    /**
     * The wrapper is built once and kept; later calls reuse it even if the parent context has
     * changed.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a parent context, null is returned unless a context may be handed out anyway.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built by the injection component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second stops two threads
        // from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager (this);
   }

    /**
     * Prepares the context wrapper and injects the fragment when attached to an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext, so a null here means this is the first attach.
        ContextWrapper wrapper = contextWrapper;

        // An existing context wrapper must wrap this same activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Prepares the context wrapper and injects the fragment when attached to a context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Returns a layout inflater bound to the fragment's wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they can reach the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second attach never injects twice, even if
            // this injection throws.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((InvitationsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
