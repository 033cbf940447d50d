/*
 * Supplies the local selector dialog with a dependency-injection component, a wrapped context and
 * a wrapped layout inflater, and injects the concrete LocalSelectorDialog into the component at
 * most once. Both onAttach overloads call ensureContext() and then inject(). ensureContext wraps
 * the host context once and caches it in baseContext, which getContext() and the attach check both
 * read. getComponentManager() builds the FragmentComponentManager lazily under a lock.
 */
package es.pelrevia.rentabilibar.presentation.local;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.check.Casts;
import app.check.ObjectProvider;
import app.check.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseLocalDialog extends androidx.fragment.app.DialogFragment implements ObjectProvider {
	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	/**
	 * Built on the first attach and reused after that; null means ensureContext has not run yet.
	 */
	private ContextWrapper baseContext;

	/**
	 * Read from the host context at the same time baseContext is built. False means getContext
	 * returns null whenever the fragment itself has no context.
	 */
	private boolean disableGetContextFix;

	private boolean injected = false;

	BaseLocalDialog() {
		super();
	}

	private void ensureContext() {
		if (baseContext == null) {
			baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// With the fix active, a detached fragment reports no context instead of the cached
		// wrapper.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		ensureContext();
		return baseContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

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

	protected void inject() {
		if (!injected) {
			injected = true;
			((LocalSelectorFragmentInjector) generatedComponent())
					.inject((LocalSelectorDialog) Casts.unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects a second attach to a different activity, because baseContext still wraps the
		// first one.
		Preconditions.checkState(
				baseContext == null
						|| FragmentComponentManager.findActivity(baseContext)
								== activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		ensureContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment get a context wrapped with the fragment, cloned from the
		// default inflater.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
