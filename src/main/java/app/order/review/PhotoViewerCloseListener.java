/*
 * Click listener that finishes the PhotoViewer activity when the view is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.PhotoViewer;

public final class PhotoViewerCloseListener implements View.OnClickListener {
	public final PhotoViewer viewer;

	public PhotoViewerCloseListener(PhotoViewer viewer) {
		this.viewer = viewer;
	}

	public final void onClick(View view) {
		this.viewer.finish();
	}
}
