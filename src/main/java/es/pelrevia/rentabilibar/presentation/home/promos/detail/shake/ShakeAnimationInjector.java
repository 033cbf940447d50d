/*
 * Component contract that fills in the injected fields of a ShakeAnimationActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.shake;

public  interface ShakeAnimationInjector {
  public abstract void injectActivity(ShakeAnimationActivity shakeAnimationActivity);
  }
