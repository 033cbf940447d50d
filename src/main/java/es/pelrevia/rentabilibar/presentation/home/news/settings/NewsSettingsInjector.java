/*
 * Single-method contract that the activity component implements, used by
 * NewsSettingsActivityBase.inject() to inject a NewsSettingsActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings;

 public interface NewsSettingsInjector {
  abstract void injectNewsSettings(NewsSettingsActivity instance);
}
