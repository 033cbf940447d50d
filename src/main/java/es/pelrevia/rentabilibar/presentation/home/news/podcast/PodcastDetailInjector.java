/*
 * Contract that the activity component implements, so that PodcastDetailActivityBase.inject() can
 * fill in a PodcastDetailActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast;

public interface PodcastDetailInjector {
  abstract void injectPodcastDetail(PodcastDetailActivity instance);
}
