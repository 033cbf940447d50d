/*
 * Toolbar base that injects PelreviaToolbar's fields from a Hilt view component while it is being
 * constructed.
 */
package es.pelrevia.rentabilibar.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PelreviaToolbar that injects itself from the view component as it is constructed.
 */
public abstract class HiltToolbar extends Toolbar implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by componentManager without any lock, unlike the activity and fragment bases.
     */
    private ViewComponentManager componentManager;

    private boolean injected;

    HiltToolbar(Context context, AttributeSet attrs, 
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injecting inside the constructor means the fields are set before any subclass
        // constructor body runs.
        inject();
    }

    HiltToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    

    protected void inject() {
        // Both constructors call inject, but a second call on the same instance returns here
        // without injecting again.
        if (injected) {
            return;
        }
        injected = true;
        ((PelreviaToolbarInjector) generatedComponent()).inject(UnsafeCasts.<PelreviaToolbar>unsafeCast(this));
    }
    
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
