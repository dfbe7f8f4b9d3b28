/*
 * Successful outcome that passes the value from tryInBackground unchanged, null included, to the
 * handler's onSuccess.
 */
package unnamed;

import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

public final class SuccessResult<T> implements ResultDispatcher<T> {

    T value;

    SuccessResult(T value) {
        super();
        this.value = value;
    }

    @Override
    public final void dispatch(AsyncRequestHandler<T> handler) {
        handler.onSuccess(value);
    }

}
