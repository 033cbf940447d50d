/*
 * Hooks a fragment into Hilt. getContext and onAttach lazily build one context wrapper from the
 * base context, and onGetLayoutInflater clones the inflater into another wrapper. componentManager
 * builds the Hilt component manager once under double-checked locking. generatedComponent reads
 * its component, which injectOnce casts to FragmentInjectable to inject this fragment a single
 * time. View models get Hilt's fragment factory, which wraps the base factory.
 */
package app.issues2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.common.BaseFragment;

/**
 * Base fragment that wraps its context for Hilt and injects itself once when it is attached.
 */
public abstract class BaseHiltFragment extends BaseFragment
	implements dagger.hilt.internal.GeneratedComponentManagerHolder {

	/**
	 * Monitor used only while creating componentManager, so two threads racing through
	 * componentManager() build a single manager.
	 */
	private final Object                            lock = new Object();
	private       ContextWrapper                    contextWrapper;
	/**
	 * Copied from the FragmentGetContextFix flag when the wrapper is built; getContext reads it
	 * when the base context is null.
	 */
	private       boolean                           contextReady;
	/**
	 * volatile, so the double-checked locking in componentManager publishes a fully built
	 * manager.
	 */
	private       volatile FragmentComponentManager componentManager;
	/**
	 * Shared by both onAttach overloads, so the component's inject runs at most once per instance.
	 */
	private       boolean                           injected = false;

	private void ensureContextWrapper() {

		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {

		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {

		// Before the first attach, and after detach when the flag is false, this returns null
		// instead of a wrapper built on a null base context.
		if (super.getContext() == null && !contextReady) {
			return null;
		}

		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
			this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Returns the component manager for this.
	 */
	public final FragmentComponentManager componentManager() {

		// The outer check skips locking once the manager exists, and the inner check stops a
		// second thread that waited on the lock from replacing it.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates a component manager. Subclasses can override to return their own component manager.
	 */
	protected FragmentComponentManager createComponentManager() {

		return new FragmentComponentManager(this);
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// On the first attach the wrapper is still null and the check passes; a later attach must
		// resolve to the same activity as the wrapper built earlier, or an IllegalStateException
		// is thrown.
		dagger.hilt.internal.Preconditions.checkState(
			wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be"
				+ " retained.");
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public void onAttach(Context context) {

		super.onAttach(context);
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater see the Hilt-wrapped context instead of the plain
		// inflater context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Inject the Fragment when it is attached.
	 */
	protected void injectOnce() {

		// The flag is set before inject is called, so a second onAttach call returns here without
		// injecting again.
		if (!injected) {
			injected = true;
			((FragmentInjectable) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

}
