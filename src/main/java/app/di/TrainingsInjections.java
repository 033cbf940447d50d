/*
 * Both activities get only the graph's base members through injectBase, so anything else either
 * screen needs must come from elsewhere or be added to its method here.
 */
package app.di;

import es.pelrevia.rentabilibar.ui.formations.FormationsActivity;
import es.pelrevia.rentabilibar.ui.formations.FormationsActivityInjector;
import es.pelrevia.rentabilibar.ui.loans.LoansActivity;
import es.pelrevia.rentabilibar.ui.loans.LoansActivityInjector;

/**
 * Injects the screens of trainings and loans; their view models come from the view-model component.
 */
interface TrainingsInjections extends ScreenScope, FormationsActivityInjector, LoansActivityInjector {
  @Override
  default void inject(FormationsActivity activity) {
    graph().injectBase(activity);
  }

  @Override
  default void inject(LoansActivity activity) {
    graph().injectBase(activity);
  }
}
