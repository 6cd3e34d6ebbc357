package app.ui.pages;

/**
 * The files fragment whose list FileListUpdater fills.
 */
public final class FileListHost {
    public final DocumentFilesFragment fragment;

    public FileListHost(DocumentFilesFragment fragment) {
        this.fragment = fragment;
    }
}
