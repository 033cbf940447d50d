package app.exception

/**
 * The backend rejected the session token (server error code 701), so the user must sign in again.
 */
class TokenException : Exception()
