package app.model4

/**
 * Base type of the results that interactors hand to presenters; presenters cast it to the
 * concrete result they expect.
 */
open class DomainModel
