/*
 * Supplies Hilt injection for MemberGetMemberActivity on top of BaseActivity. A context-available
 * listener added in the constructor triggers inject(). inject() fetches the generated component
 * through componentManager(), casts it to MemberGetMemberInjector and injects this instance. The
 * component manager is built lazily under a lock and then reused, and
 * getDefaultViewModelProviderFactory lets Hilt create annotated view models.
 */
package es.pelrevia.rentabilibar.presentation.member;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltMemberGetMemberActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so fields are set only once, even if inject() is called again.
     */
    private boolean injected = false;

    /**
     * The package-private constructor means only classes in this package can extend it.
     */
    HiltMemberGetMemberActivity() {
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

    /**
     * Overridable hook; componentManager() calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    protected void inject() {
        if (!injected) {
            injected = true;
            ((MemberGetMemberInjector) generatedComponent()).inject((MemberGetMemberActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
