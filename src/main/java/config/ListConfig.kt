package config

/**
 * Whether vertical item lists put the default spacing between their cards; the other lists of the
 * app (e.g. the services list) always do.
 */
val UseListSpacing: Boolean = true
