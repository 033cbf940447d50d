/*
 * Connects a Fragment to a Hilt component: on attach it wraps the host context, checks that a
 * repeated attach comes from the same activity, and then injects itself once through the generated
 * component cast to FragmentInjector. The component manager is created lazily and backs
 * generatedComponent(). getContext() and onGetLayoutInflater() hand out wrapped contexts so that
 * lookups resolve through the fragment component. ViewModels come from a factory built by
 * HiltViewModelFactories around the superclass factory.
 */
package hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.common.BaseFragment;
import hilt.viewmodel.HiltViewModelFactories;

/**
 * Base Fragment that wraps its context for Hilt, injects itself when attached and
 * creates its ViewModels through a Hilt-aware factory.
 */
abstract public class HiltFragment extends app.promos.PromosTabFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /* Created lazily by componentManager() */
    private volatile FragmentComponentManager componentManager;

    /* Guards the creation of componentManager */
    private final Object componentLock = new Object();

    /**
     * Stays null until ensureContext() runs, and is not reset afterwards in this class.
     */
    private ContextWrapper componentContext;

    /**
     * Holds the FragmentGetContextFix flag; when true, getContext() keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    private boolean contextInjected;

    /* see inject */
    private boolean injected = false;

    public HiltFragment(){
        super();
    }

    /**
     * Ensure the context is set
     */
    private void ensureContext() {
        // Only the first call builds the wrapper; later attaches reuse it, which is why
        // onAttach(Activity) checks that it belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /**
     * Inject this Fragment if not yet injected. Called from onAttach.
     */
    protected void inject() {
        // The flag is set before injecting, so when both onAttach overloads reach this method the
        // fragment is still injected only once.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ActivatedPromosFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off there is nothing to wrap, so null is returned
        // instead of building a wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A context that is already set must belong to the same activity.
        Preconditions(
            componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity);

        ensureContext();
        inject();
    }

    private static void Preconditions(boolean sameActivity) {
        dagger.hilt.internal.Preconditions.checkState(sameActivity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
            return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the second check under componentLock stops two threads from creating two managers.
     */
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

}
