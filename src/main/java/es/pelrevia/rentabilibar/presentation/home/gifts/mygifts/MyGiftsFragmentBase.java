/*
 * Base fragment that ties the my-gifts screen to Hilt. Attaching builds a context wrapper for this
 * fragment once. It then injects the subclass through the component of a lazily built
 * FragmentComponentManager, cast to MyGiftsFragmentInjector. getContext(), the layout inflater and
 * the default ViewModel factory all return Hilt-aware versions of what Fragment would give.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyGiftsFragmentBase extends app.ui.common.BaseFragment implements app.check.ObjectProvider {
  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call, while the wrapper is null, does any work, so the wrapper and the flag
   * both come from the context of the first attach.
   */
  private void initializeComponentContext() {
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, both values are at their defaults (null context and a false flag),
    // so callers get null rather than a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
   * Metodo para crear el ComponentManager
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // Passes when nothing has been wrapped yet, or when the earlier wrapper resolves to this same
    // activity; a different activity means the fragment outlived its host.
    app.check.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // If onAttach(Activity) also runs for this attach, the guard in inject() still limits
    // injection to a single pass.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a fragment-bound wrapper means views inflated here resolve their context to
    // this fragment, not only to the activity.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragmentInjector) generatedComponent()).injectFragment(app.check.Casts.unsafeCast(this));
    }
  }
}
