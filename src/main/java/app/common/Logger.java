package app.common;

/** Log helper called by DocumentViewer and FileCache. */
final class Logger {
    private Logger() {
    }

    static void e(String tag, String msg) {
        CommonUtils.logError(tag, msg);
    }
}
