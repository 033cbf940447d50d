/*
 * Wires Hilt member injection into the contracted-solutions fragment. On attach it builds a Hilt
 * wrapper around the host context, then injects ContractedSolutionsFragment once through the
 * fragment component, cast to ContractedSolutionsFragmentInjector. The FragmentComponentManager is
 * created lazily behind a double-checked lock. The wrapped context is what getContext() and the
 * cloned layout inflater expose. The default view model factory is routed through Hilt's fragment
 * factory.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseContractedFragment extends BaseFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created on the first setupContext() and kept for the fragment's lifetime, including after
   * detach; getContext() returns it rather than the raw context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from Hilt's get-context flag when the wrapper is built; false before that.
   */
  private boolean hasContextAvailable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void setupContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only alongside the first wrapper creation, not on later attaches.
      hasContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and the flag is false. Example: once
    // detached with the flag true, the stale wrapper is still returned.
    if (super.getContext() == null && !hasContextAvailable) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lock-free after the first assignment; the inner null test keeps racing callers from building
   * two managers.
   */
  public final FragmentComponentManager componentManager() {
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails with IllegalStateException if the existing wrapper belongs to another activity,
    // catching an instance reattached to a new host. On the first attach the wrapper is null and
    // the check passes.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    // This overload and the Activity one can both fire during one attach; setupContext() and the
    // injected flag make the repeat harmless.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt wrapper, so views inflated by this fragment can reach its component
    // through their context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Injects the members once through the generated component.
  protected void inject() {
    if (!injected) {
      // Marked first, so a reentrant or retried call after a thrown injection does nothing.
      injected = true;
      ContractedSolutionsFragmentInjector injector = ((ContractedSolutionsFragmentInjector) generatedComponent());
      // The explicit cast throws ClassCastException unless this object is a
      // ContractedSolutionsFragment.
      ContractedSolutionsFragment unsafeActivity = (ContractedSolutionsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectFragment(unsafeActivity);
    }
  }
}
