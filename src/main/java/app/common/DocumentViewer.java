/*
 * Opens a local file in an in-app viewer chosen by its extension. A map built once at class load
 * sends each extension from two string-array resources to either a TBS document handler or a photo
 * handler, and open looks up the file's extension and runs the matching handler. An extension
 * listed in both arrays goes to the photo handler, because it is put second. Files with an empty
 * or unmapped extension get a toast and a false result. shareType separately gives the MIME type
 * used when sharing.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import java.io.File;
import java.util.Locale;

import login.session.TbsStatus;
import kotlin.io.FilesKt;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.PhotoViewer;
import net.privilia.zhpg.ui.activity.TbsActivity;

public final class DocumentViewer {
    public static final DocumentViewer INSTANCE = new DocumentViewer();
    public static final ArrayMap<String, DocumentViewer.OpenHandler> handlers;

    static {
        ArrayMap<String, OpenHandler> map = new ArrayMap<>();
        // The handler reads the shared TbsStatus each time it runs, so a status change after class
        // load is seen.
        OpenHandler tbsHandler = new OpenHandler() {
            @Override
            public void handle(Context context, File file, Object argument) {
                TbsStatus status = (TbsStatus)TbsStatus.lazyInstance.getValue();
                int state = status.status;
                // State 1 opens the file; states 0 and 2 only tell the user why it can't be opened.
                if (state != 0) {
                    if (state == 1) {
                        // A non-String argument, null included, puts a null title extra on the
                        // intent.
                        String title = argument instanceof String ? (String)argument : null;
                        Intent intent = new Intent(context, TbsActivity.class);
                        intent.putExtra("KEY_TITLE", title);
                        intent.putExtra("KEY_PATH", file.getAbsolutePath());
                        context.startActivity(intent);
                        return;
                    }
                    // Any state other than 0, 1 and 2 returns without a message.
                    if (state != 2) {
                        return;
                    }
                } else {
                    // In state 0 a busy status shows the initializing toast; otherwise the state
                    // is logged and falls through to the failure toast it shares with state 2.
                    if (status.busy) {
                        Context appContext = App.appContext;
                        Toast.makeText(appContext, appContext.getString(R.string.tbs_initializing), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Logger.e("Doc", "Not Initializing, and not initialized yet");
                }
                Context appContext = App.appContext;
                Toast.makeText(appContext, appContext.getString(R.string.tbs_init_fail), Toast.LENGTH_SHORT).show();
            }
        };
        // Reading resources here requires App.appContext to be set before this class is first
        // loaded.
        Context context = App.appContext;
        String[] tbsExtensions = context.getResources().getStringArray(R.array.tbs_support_extensions);
        for (String ext : tbsExtensions) {
            map.put(ext, tbsHandler);
        }

        OpenHandler photoHandler = new OpenHandler() {
            @Override
            public void handle(Context context, File file, Object argument) {
                String title = argument instanceof String ? (String)argument : null;
                Intent intent = new Intent(context, PhotoViewer.class);
                intent.putExtra("KEY_TITLE", title);
                intent.putExtra("KEY_PATH", file.getAbsolutePath());
                context.startActivity(intent);
            }
        };
        Context appContext = App.appContext;
        String[] photoExtensions = appContext.getResources().getStringArray(R.array.photo_viewer_support_extensions);
        for (String ext : photoExtensions) {
            map.put(ext, photoHandler);
        }

        handlers = map;
    }

    /**
     * Returns true once a handler has run, even when the TBS handler only shows a toast. It
     * returns false for a name like "notes" with no extension, or for an extension found in
     * neither array. The lookup is case-sensitive, unlike shareType, which lowercases.
     */
    public final boolean open(Context context, File file, Object argument) {
        String ext = FilesKt.getExtension(file);
        boolean hasExtension;
        if (ext.length() > 0) {
            hasExtension = true;
        } else {
            hasExtension = false;
        }

        if (hasExtension) {
            // The map has no null values, so a null handler here means the extension is unmapped.
            OpenHandler handler = (OpenHandler)handlers.getOrDefault(ext, (OpenHandler)null);
            if (handler != null) {
                handler.handle(context, file, argument);
                return true;
            }
        }

        Context appContext = App.appContext;
        Toast.makeText(appContext, appContext.getString(R.string.unknown_file_extension), Toast.LENGTH_SHORT).show();
        return false;
    }

    /** The MIME type a shared file is sent under: its extension's type, or any type when unknown. */
    public static String shareType(File file) {
        // Lowercasing with Locale.ROOT lets names like "A.PDF" match the platform table without
        // locale-specific case rules.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    /**
     * Both handlers here start an activity from the given context and use argument as an optional
     * title only when it is a String.
     */
    public interface OpenHandler {
        void handle(Context context, File file, Object argument);
    }
}
