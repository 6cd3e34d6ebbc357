/*
 * Shows a single text message inside the BaseDialog frame. The text is kept in the arguments under
 * KEY_MESSAGE_DIALOG_MESSAGE, so setupContent can reapply it whenever the view is rebuilt.
 * setMessage works before or after showing: it always stores the text and also updates the
 * TextView when content exists. findViewCached uses its own map, viewCache4.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import net.privilia.zhpg.df.R;

public final class MessageDialog extends BaseDialog {

    public final int layoutRes;

    public MessageDialog() {
        layoutRes = R.layout.dialog_message_content;
    }

    @Override
    public void setupContent(View view, Bundle savedInstanceState) {
        super.setupContent(view, savedInstanceState);
        Bundle args = ensureArgs();
        String message = args.getString("KEY_MESSAGE_DIALOG_MESSAGE");
        // With no stored message, the layout's own default text stays.
        if (message != null) {
            TextView messageView = view.findViewById(R.id.message);
            messageView.setText(message);
        }
    }

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    /**
     * The bundle is written even when no view exists yet, so setupContent picks the text up later.
     */
    public final void setMessage(String msg) {
        Bundle args = ensureArgs();
        args.putString("KEY_MESSAGE_DIALOG_MESSAGE", msg);
        View content = getContentFrame();
        if (content != null) {
            TextView message = content.findViewById(R.id.message);
            message.setText(msg);
        }
    }

    public HashMap viewCache4;

    @Override
    public void clearViewCache() {
        HashMap cache4 = this.viewCache4;
        if (cache4 != null) cache4.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The base onViewCreated uses this override, so the frame's views are cached in viewCache4.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache4 == null) {
            viewCache4 = new HashMap();
        }
        View result = (View) viewCache4.get(id);
        if (result == null) {
            View view = this.getView();
            if (view == null) return null;
            result = view.findViewById(id);
            viewCache4.put(id, result);
        }
        return result;
    }

}
