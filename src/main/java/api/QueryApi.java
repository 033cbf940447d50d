package api;

import results.SectionFromSlugResult;

/**
 * Finds a section that matches a search term.
 */
public interface QueryApi {
  SectionFromSlugResult findSection(String term);
}
