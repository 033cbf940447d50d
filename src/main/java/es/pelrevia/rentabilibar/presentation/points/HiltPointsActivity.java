package es.pelrevia.rentabilibar.presentation.points;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Injection base for PointsActivity, with the manager built on first use.
 */
public abstract class HiltPointsActivity extends BaseActivity implements zl.c_2 {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering the listener here makes injection run when the context first becomes available.
     */
    HiltPointsActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new d.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                }
        );
    }

    @Override
    public final Object X6() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so concurrent first calls share one manager.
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
        return wl.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Injects only once; the concrete class must be PointsActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PointsInjector) X6()).inject((PointsActivity) zl.e_2.a(this));
        }
    }

}
