/*
 * Declares one lookup that takes a slug and returns a section result.
 */
package api;

import app.model6.SectionFromSlugResult;

public interface QueryApi {
  SectionFromSlugResult getSection(String slug);
}
