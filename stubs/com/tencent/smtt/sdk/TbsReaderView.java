// Stand-in for the document reader SDK (com.tencent.smtt), whose reading core comes from its maker's
// server at run time and cannot be fetched here: a plain reader with only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Shows a document plainly: its name and size, and for a text file its content (the first 256 KB,
 * as UTF-8).
 */
public class TbsReaderView extends FrameLayout {

    /** Hears what the reader does; the stand-in has nothing to report. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final Set<String> DOCUMENTS = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub"));
    private static final int MAX_TEXT = 256 * 1024;

    private final ReaderCallback callback;
    private final TextView nameView;
    private final TextView contentView;
    private String fileExt = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        nameView = new TextView(context);
        nameView.setTextSize(18);
        column.addView(nameView);
        contentView = new TextView(context);
        contentView.setTextIsSelectable(true);
        contentView.setPadding(0, pad, 0, 0);
        column.addView(contentView);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a file of this extension can be opened. */
    public boolean preOpen(String fileExt, boolean isOnline) {
        this.fileExt = fileExt != null ? fileExt.toLowerCase(Locale.ROOT) : "";
        return DOCUMENTS.contains(this.fileExt);
    }

    /** Opens the file at the "filePath" argument. */
    public void openFile(Bundle args) {
        String path = args != null ? args.getString("filePath") : null;
        File file = path != null ? new File(path) : null;
        if (file == null || !file.isFile()) {
            nameView.setText(path != null ? path : "");
            contentView.setText("File not found.");
            return;
        }
        nameView.setText(file.getName() + "  (" + Formatter.formatShortFileSize(getContext(), file.length()) + ")");
        if (!"txt".equals(fileExt)) {
            contentView.setText(fileExt.toUpperCase(Locale.ROOT) + " document");
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) Math.min(file.length(), MAX_TEXT)];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            contentView.setText(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException e) {
            contentView.setText("The file cannot be read: " + e.getMessage());
        }
    }

    /** Closes the document. */
    public void onStop() {
        nameView.setText("");
        contentView.setText("");
    }
}
