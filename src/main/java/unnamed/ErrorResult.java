/*
 * Failure outcome of an AsyncRequestTask that delivers its message to the handler's onError.
 */
package unnamed;

import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

public final class ErrorResult<T> implements ResultDispatcher<T> {

    String message;

    ErrorResult(String message) {
        super();
        // A null message becomes an empty string, so onError never receives null from here.
        if (message == null) {
            message = "";
        }
        this.message = message;
    }

    @Override
    public final void dispatch(AsyncRequestHandler<T> handler) {
        handler.onError(message);
    }

}
