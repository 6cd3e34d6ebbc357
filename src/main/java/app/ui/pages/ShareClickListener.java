/*
 * On click, sets the fragment's awaitingShare so the next pause and resume keep the open document.
 * It then offers the downloaded protocol file through an ACTION_SEND chooser, with a MIME type
 * from DocumentViewer.shareType.
 */
package app.ui.pages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.common.DocumentViewer;

import java.io.File;

import net.privilia.zhpg.df.R;

public final class ShareClickListener implements View.OnClickListener {

    public ShareClickListener(DownloadStatusListener parent) {
        this.parent = parent;
    }

    public final DownloadStatusListener parent;

    @Override
    public final void onClick(View btn) {
        Context context = btn.getContext();
        parent.parent.fragment.awaitingShare.set(true);
        File file = parent.parent.file;
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, "net.privilia.zhpgnull.provider.file", file)
                : Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(DocumentViewer.shareType(file));
        intent.putExtra("android.intent.extra.STREAM", uri);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.document_share)));
    }
}
