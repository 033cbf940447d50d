/*
 * Component contract that fills in the injected fields of a SolutionsFragment.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions;

public  interface SolutionsFragmentInjector {
  public abstract void injectFragment(SolutionsFragment solutionsFragment);
  }
