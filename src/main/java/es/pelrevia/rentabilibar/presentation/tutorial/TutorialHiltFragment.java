/*
 * Gives TutorialFragment a Hilt fragment component, a context wrapper tied to that component, and
 * one-time field injection when the fragment is attached. Both onAttach overloads build the
 * wrapper through ensureContext and then call injectIfNeeded. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups from the fragment's context and from its inflated views
 * reach its component. componentManager creates the manager once under a lock, and the default
 * ViewModel factory is handed to Hilt.
 */
package es.pelrevia.rentabilibar.presentation.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.check.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TutorialHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Built once from the first base context in ensureContext and kept for the fragment's
     * lifetime.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from a flag on the base context; true lets getContext keep returning the wrapper after
     * the fragment loses its context.
     */
    private boolean contextPresent;

    private boolean injected = false;

    TutorialHiltFragment() {
        super();
    }

    private void ensureContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // if the base context has changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextPresent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the flag allowed the cached wrapper;
        // contextPresent can only be true after ensureContext built the wrapper, so the call below
        // never wraps a null context.
        if (super.getContext() == null && !contextPresent) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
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
     * Returns a new {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag guards against both onAttach overloads running for one attach, since each ends by
     * calling this method.
     */
    protected void injectIfNeeded() {

        if (!injected) {
            injected = true;
            ((TutorialFragmentInjector) generatedComponent()).inject(UnsafeCasts.<TutorialFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; reattaching to a
        // different activity would leave the wrapper and component bound to the old one, so the
        // check is given false.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Same order as the Activity overload: the wrapper must exist before injection uses the
        // component.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper so views inflated by this fragment can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
