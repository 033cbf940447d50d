/*
 * Hooks Hilt member injection into PointsActivity. A listener that the constructor registers for
 * context availability triggers inject(). inject() takes the generated component from
 * componentManager(), casts it to PointsInjector and injects this instance cast to PointsActivity,
 * and the injected flag keeps this to one pass. The component manager is created lazily with
 * double-checked locking and reused, and the default ViewModel factory is Hilt's.
 */
package es.pelrevia.rentabilibar.presentation.points;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltPointsActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Null until componentManager() first runs; volatile makes the unlocked read in that method
     * see a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltPointsActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    protected void inject() {
        // Marks injection as done before running it, so re-entry does nothing.
        if (!injected) {
            injected = true;
            ((PointsInjector) generatedComponent()).inject((PointsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
