package app.model5

/**
 * The redirection tag as the website views and the mapper name it.
 */
typealias Range = ContentTag
