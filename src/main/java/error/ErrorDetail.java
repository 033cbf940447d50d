package error;

/**
 * The "exception" object a server error may carry. Nothing in the app reads its fields; it is
 * kept so the error parses and can be passed on with the ApiError.
 */
public final class ErrorDetail
{
}
