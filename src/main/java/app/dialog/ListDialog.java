package app.dialog;

/** A list of choices; each row hands its tag to the adapter's callback. */
public final class ListDialog {
    private ListDialog() {}

    /** Holds the callback that the rows' click listeners call at click time. */
    public static final class ItemAdapter {
        public Callback callback;
    }

    public interface Callback {
        void onItemSelected(String tag);
    }
}
