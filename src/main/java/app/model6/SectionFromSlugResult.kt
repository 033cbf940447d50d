/*
 * Result of resolving a slug to a link, a path and an optional section.
 */
package app.model6

import app.model4.DomainModel

data class SectionFromSlugResult(val link: String,
                                 val path: String,
                                 val section: String?) : DomainModel()
