package app.model4

/**
 * Result of an operation that returns no data.
 */
object EmptyResult : DomainModel()
