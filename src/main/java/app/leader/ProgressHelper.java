package app.leader;

/**
 * A progress bar that stays shown while any entry (a string resource) is in it.
 */
public interface ProgressHelper {
	void addEntry(int stringId);

	void removeEntry(int stringId);
}
