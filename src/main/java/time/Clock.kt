package time

/**
 * The app's clock, provided by AppModule for whatever needs the current time. Nothing in the app
 * reads it yet, so it has no members of its own.
 */
class Clock
