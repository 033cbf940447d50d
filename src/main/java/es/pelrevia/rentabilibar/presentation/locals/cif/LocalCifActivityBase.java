/*
 * Injects LocalCifActivity once its context is available, using a lazily built
 * ActivityComponentManager. A guard makes the injector run only once per instance.
 * generatedComponent() always goes through getComponentManager(), so the manager is created on
 * first use.
 */
package es.pelrevia.rentabilibar.presentation.locals.cif;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.check.Casts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocalCifActivityBase extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
	/**
	 * Holds the single manager for this activity; volatile for the unlocked null check.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	LocalCifActivityBase() {
		super();
		// Injection is left to the context listener rather than done here.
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
			// componentLock is a private object, so no outside code can hold this lock.
			synchronized (componentLock) {
				if (componentManager == null) {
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
			// Raised before the injector call, so a nested inject() returns at once.
			injected = true;
			((LocalCifActivityInjector) generatedComponent())
					.inject((LocalCifActivity) Casts.unsafeCast(this));
		}
	}
}
