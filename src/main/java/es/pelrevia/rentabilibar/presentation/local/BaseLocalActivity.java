/*
 * Gives the local selector activity a lazily created dependency-injection component and injects
 * the concrete LocalSelectorActivity into it at most once. The context listener added in the
 * constructor triggers inject(), which reaches the component through getComponentManager().
 */
package es.pelrevia.rentabilibar.presentation.local;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.check.Casts;
import app.check.ObjectProvider;
import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseLocalActivity extends BaseActivity implements ObjectProvider {
	/**
	 * Volatile so the double-checked read outside the lock sees a fully built manager.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	BaseLocalActivity() {
		super();
		// Injection is wired up here, before the activity has a context, and runs once the context
		// arrives.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					// Created once under componentLock, and every later call returns the same
					// manager.
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if (!injected) {
			// Set before injecting, so a second call, even one made during injection, does
			// nothing.
			injected = true;
			((LocalSelectorActivityInjector) generatedComponent())
					.inject((LocalSelectorActivity) Casts.unsafeCast(this));
		}
	}
}
