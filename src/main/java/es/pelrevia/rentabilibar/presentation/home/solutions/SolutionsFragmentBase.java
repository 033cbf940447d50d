/*
 * Hooks Hilt injection into the solutions fragment. On attach, it builds one context wrapper
 * around the host context, records whether Hilt's getContext fix is disabled, and then injects the
 * fragment through SolutionsFragmentInjector once. getContext returns that wrapper instead of the
 * raw context. onGetLayoutInflater clones the inflater with a wrapper of its own, so inflated
 * views also get a component-aware context. The fragment component comes from a lazily created
 * FragmentComponentManager.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.check.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SolutionsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  private void initContext (  ) {
    // Runs its body only the first time; later attaches reuse the same wrapper, which is why
    // onAttach(Activity) checks that the host activity has not changed.
    if (contextWrapper == null) {
        this.contextWrapper =
            FragmentComponentManager.createContextWrapper(super.getContext(), this)
            ;
        // Read once, together with the wrapper, and later used by getContext when the fragment has
        // no base context.
        this.contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }
  @Override
  public final Object generatedComponent(  ) {
    return this.getComponentManager().generatedComponent();
    }
  @Override
  public Context getContext(  ) {
    // Not yet attached: no wrapped context unless the fix is disabled
    if (super.getContext() == null && !contextDisabled) {
        return null;
        }
    // After the first call initContext does nothing, so every call returns the same wrapper.
    this.initContext();
    return this.contextWrapper;
    }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(  ) {
    return DefaultViewModelFactories.getFragmentFactory
        (this, super.getDefaultViewModelProviderFactory())
        ;
    }
  public final FragmentComponentManager getComponentManager(  ) {
    if (componentManager == null) {
        synchronized(componentLock) {
            if (componentManager == null) {
                this.componentManager = this.createComponentManager();
              }
          }
      }
    return this.componentManager;
    }
  protected FragmentComponentManager createComponentManager(  ) {
    return new FragmentComponentManager(this);
    }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must find the same activity behind the existing wrapper; if a retained
    // fragment is attached to a new activity, checkState fails with the message below.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ;
    this.initContext();
    // initContext runs before inject so the wrapper exists first; if both onAttach overloads fire,
    // the injected flag stops a second injection.
    this.inject();
    }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload, minus the host check.
    this.initContext();
    this.inject();
    }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings but gives inflated views a context wrapper tied to
    // this fragment.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
            );
    }
  protected void inject(  ) {
    if (!this.injected) {
        this.injected = true;
        ( (SolutionsFragmentInjector) this.generatedComponent() ).injectFragment(
                (SolutionsFragment) UnsafeCasts.unsafeCast(this)
        );
      }
    }
  private ContextWrapper contextWrapper;
  /**
   * Stays false until initContext runs, so before the first attach getContext returns null while
   * there is no base context.
   */
  private boolean contextDisabled;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  // Prevent double inject.
  private boolean injected = false;
  }
