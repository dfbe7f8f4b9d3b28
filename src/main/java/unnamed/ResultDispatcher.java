/*
 * Outcome of a background request that knows which handler callback to invoke.
 */
package unnamed;

import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

public interface ResultDispatcher<T> {

    void dispatch(AsyncRequestHandler<T> handler);

}
