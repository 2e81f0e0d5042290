package api.connection;

/**
 * Callback that receives a result.
 */
public interface ResultCallback<R> {

	/**
	 * Receives the finished result.
	 */
	void onResult(R result);
}
