package callbacks;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

/**
 * Error of the logout asked for from Me: shown like any other network error.
 */
public final class LogoutErrorConsumer implements Consumer<Throwable> {
	public static final LogoutErrorConsumer INSTANCE = new LogoutErrorConsumer();

	@Override
	public void accept(Throwable error) {
		ErrorHandler.handleNetworkError(error);
	}
}
