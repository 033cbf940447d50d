/*
 * Lazily creates an activity component manager and uses its component to inject LocalsActivity at
 * most once, when the context listener registered in the constructor fires.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's
 * DefaultViewModelFactories.
 */
package es.pelrevia.rentabilibar.presentation.locals;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.check.Casts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseLocalsActivity extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
	/**
	 * Volatile because the fast path reads it without holding the lock.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	BaseLocalsActivity() {
		super();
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
					// The second null check stops two threads that both saw null from each
					// creating a manager.
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Overridable hook; getComponentManager calls it at most once per activity.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if (!injected) {
			// The flag is set first, then the injector runs, so repeated context callbacks skip
			// the injector.
			injected = true;
			((LocalsActivityInjector) generatedComponent())
					.inject((LocalsActivity) Casts.unsafeCast(this));
		}
	}
}
