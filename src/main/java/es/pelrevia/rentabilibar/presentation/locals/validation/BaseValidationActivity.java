/*
 * Injects ValidationActivity at most once, from a component whose manager is built lazily and
 * shared through generatedComponent(). Injection starts from the context listener added in the
 * constructor. The default ViewModel factory is wrapped with Hilt's DefaultViewModelFactories.
 */
package es.pelrevia.rentabilibar.presentation.locals.validation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.check.Casts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseValidationActivity extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
	/**
	 * Volatile: it is written inside the lock and read outside it.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	BaseValidationActivity() {
		super();
		registerContextListener();
	}

	/**
	 * The anonymous listener keeps a reference to this activity and calls its overridable
	 * inject().
	 */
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
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager() {
		// Default manager bound to this activity; subclasses may override the method.
		return new ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if (!injected) {
			// The flag is set before injection, so repeat calls skip the injector.
			injected = true;
			((ValidationActivityInjector) generatedComponent())
					.inject((ValidationActivity) Casts.unsafeCast(this));
		}
	}
}
