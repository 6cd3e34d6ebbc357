/*
 * Shows a message dialog whose text has two coloured, tappable links: UserProtocolSpan opens the
 * user protocol page and PrivacySpan the privacy policy page. setupContent joins the string
 * resources into one SpannableStringBuilder and places each span over its link text.
 * ColoredLinkSpan is the shared parent that draws the links.
 */
package app.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import android.text.Spanned;

public final class UserProtocolDialog extends BaseDialog {
    public final int layoutId = net.privilia.zhpg.df.R.layout.dialog_message_content;
    /**
     * Created on first use in findViewCached and emptied in onDestroyView and clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        View root;
        if(view == null) {
            root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void setupContent(View view, Bundle savedInstanceState) {
        // Used as the colour for both links.
        int color = this.getResources().getColor(net.privilia.zhpg.df.R.color.colorPrimary);
        SpannableStringBuilder start = new SpannableStringBuilder(this.getString(net.privilia.zhpg.df.R.string.user_protocol_privacy_box_content_part0));
        char newline = '\n';
        // Order of the text: part0, a newline, part1, the protocol link, part2, the privacy link,
        // part3.
        SpannableStringBuilder builder = start.append(newline).append(this.getString(net.privilia.zhpg.df.R.string.user_protocol_privacy_box_content_part1));
        // Taken before the protocol text is appended, so the span covers exactly that text.
        int protocolStart = builder.length();
        String protocol = this.getString(net.privilia.zhpg.df.R.string.user_protocol);
        builder.append(protocol);
        Object span = new UserProtocolSpan(color, this, color);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later text added at either edge, such as part2, out of
        // the link.
        builder.setSpan(span, protocolStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder = builder.append(this.getString(net.privilia.zhpg.df.R.string.user_protocol_privacy_box_content_part2));
        // Same pattern as above: record the start, append, then span up to the new length.
        int privacyStart = builder.length();
        String privacy = this.getString(net.privilia.zhpg.df.R.string.privacy_strategy);
        builder.append(privacy);
        span = new PrivacySpan(color, this, color);
        builder.setSpan(span, privacyStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder = builder.append(this.getString(net.privilia.zhpg.df.R.string.user_protocol_privacy_box_content_part3));
        TextView message = (TextView)view.findViewById(net.privilia.zhpg.df.R.id.message);
        message.setText(builder);
        TextView messageView = (TextView)view.findViewById(net.privilia.zhpg.df.R.id.message);
        messageView.setGravity(8388611);
        messageView = (TextView)view.findViewById(net.privilia.zhpg.df.R.id.message);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the links would not respond.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    /**
     * An inner class, so each span needs an enclosing UserProtocolDialog, supplied by the
     * subclasses' dialog.super(...) call.
     */
    public abstract class ColoredLinkSpan extends ClickableSpan {
        public final int linkColor;

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so the overrides below replace the default link colour and
            // underline.
            super.updateDrawState(ds);
            // Sets both the paint colour and its linkColor to the chosen colour, removes the
            // background highlight and drops the underline.
            ds.setColor(ds.linkColor = this.linkColor);
            ds.bgColor = 0;
            ds.setUnderlineText(false);
        }

        public ColoredLinkSpan(int linkColor) {
            this.linkColor = linkColor;
        }
    }
}
