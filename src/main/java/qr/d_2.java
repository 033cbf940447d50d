package qr;

/**
 * Callback that is resumed with the result of a suspended call.
 */
public interface d_2<T> {

	/**
	 * Returns the context this callback is associated with.
	 */
	public abstract kotlin.coroutines.CoroutineContext getContext();

	/**
	 * Resumes execution with the given result.
	 */
	public abstract void resumeWith(Object result);

}
