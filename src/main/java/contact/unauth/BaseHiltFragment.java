/*
 * Hooks a fragment into Hilt. On attach it wraps the host context, lazily builds one component
 * manager, and injects once through the generated component cast to FragmentInjector. getContext
 * and the layout inflater expose the wrapped context, and the default ViewModel factory goes
 * through Hilt.
 */
package contact.unauth;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.viewmodel.HiltViewModelFactories;

/**
 * Base fragment that sets up the Hilt component and injects the fragment on attach.
 */
public abstract class BaseHiltFragment extends BaseFragment implements ObjectProvider
{
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after the host context is gone; when false
     * it returns null then.
     */
    private boolean contextAvailable;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag makes injection run only once.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once, so later calls keep the first context and the flag read with
     * it.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }


    @Override
    public Context getContext()
    {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return HiltViewModelFactories.createForFragment(
            this,
            super.getDefaultViewModelProviderFactory());
    }


    public final FragmentComponentManager getComponentManager()
    {
        // The second check under the lock means concurrent first calls create only one manager;
        // the field is volatile for this pattern.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A reattach must reach the same activity that the existing wrapper was built for; a first
        // attach has no wrapper yet and passes.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                + "retained."
        );
        initContext();
        inject();
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the Hilt wrapper as their context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement FragmentInjector, whose inject method takes a
            // ContactUnauthTabFragment.
            FragmentInjector fragmentInjector = ((FragmentInjector) generatedComponent());
            fragmentInjector.inject(Casts.unsafeCast(this));
        }
    }
}
