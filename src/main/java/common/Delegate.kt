package common

/**
 * A screen's subscription holder. The promotion detail screens create one next to their other
 * helpers; nothing is registered with it yet.
 */
class Delegate
