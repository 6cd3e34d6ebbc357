package callbacks;

import app.common.CommonUtils;
import io.reactivex.functions.Consumer;

/**
 * Result of the logout asked for from Me. The session's listeners bring the main screen back to
 * Home, so only a refused removal is written to the log.
 */
public final class LogoutResultConsumer implements Consumer<Boolean> {
	public static final LogoutResultConsumer INSTANCE = new LogoutResultConsumer();

	@Override
	public void accept(Boolean loggedOut) {
		if (!loggedOut) {
			CommonUtils.logWarning("Logout", "login info not removed");
		}
	}
}
