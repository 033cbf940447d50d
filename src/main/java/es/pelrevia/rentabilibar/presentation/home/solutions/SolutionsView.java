/*
 * Contract for the solutions screen: it receives available and contracted categories as two
 * separate lists, shows a single solution, and switches between loading, refreshing, empty and
 * error states.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions;

import java.util.List;

import app.ui.common.BaseView;
import app.model5.CategoryTreeModel;
import app.model5.SolutionModel;

public  interface SolutionsView extends BaseView {
  public abstract void hideLoading(  );
  public abstract void setRefreshing(boolean boolean_);
  public abstract void showSolution(SolutionModel solutionModel, boolean boolean_);
  /**
   * The two lists arrive in one call, so the screen can render both groups together.
   */
  public abstract void showSolutions(List<CategoryTreeModel> availableCategories,
                                    List<CategoryTreeModel>
                                        contractedCategories);
  public abstract void showEmpty(  );
  public abstract void showError(  );
  }
