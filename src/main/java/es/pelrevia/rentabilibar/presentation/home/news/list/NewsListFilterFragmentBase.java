/*
 * Wires dependency injection into the news list filter fragment. On attach it builds a wrapped
 * context once, then injects once through the NewsListFilterFragmentInjector view of a component
 * taken from a lazily created FragmentComponentManager. getContext and the layout inflater both
 * hand out a component-aware wrapper, so views inflated by the fragment resolve against its
 * component. The default ViewModel factory goes through the same component.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.check.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NewsListFilterFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on first attach and kept afterwards; non-null means the context setup already ran, so
     * initContext does nothing.
     */
    private ContextWrapper contextWrapper;
    /**
     * Records whether FragmentGetContextFix is disabled; getContext uses it to choose between
     * returning null and the stored wrapper when the base context is gone.
     */
    private boolean contextCreated;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is set before initContext wraps it.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the activity behind the stored wrapper must be this activity; a
        // fragment reattached to a different activity fails the check instead of keeping a wrapper
        // for the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, returns null like a plain detached fragment;
        // otherwise it returns the wrapper kept from the first attach.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-aware wrapper so views inflated in this fragment
        // can reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Dependencies are injected only once.
    protected void inject() {
        // Both onAttach overloads call inject, so this flag, set before injecting, keeps it to a
        // single injection.
        if (!this.injected) {
            this.injected = true;
            ((NewsListFilterFragmentInjector) generatedComponent()).injectFragment((NewsListFilterFragment) Casts.unsafeCast(this));
        }
    }
}
