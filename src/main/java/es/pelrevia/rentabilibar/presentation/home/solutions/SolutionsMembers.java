package es.pelrevia.rentabilibar.presentation.home.solutions;

import app.navigation2.Navigator;

/**
 * Static setters that write the navigator and presenter into SolutionsFragment fields, so those
 * fields must be reachable from this package.
 */
public final class SolutionsMembers {
  public static void setNavigator(SolutionsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
    }
  public static void setViewModel(SolutionsFragment instance,
                               SolutionsPresenter presenter) {
    instance.presenter = presenter;
    }
  }
