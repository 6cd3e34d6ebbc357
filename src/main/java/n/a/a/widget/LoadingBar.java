/*
 * Overlay with a spinner and an optional message, driven by two kinds of requests. show and
 * dismiss only count plain requests; addEntry and removeEntry track message requests as a doubly
 * linked chain of Entry objects hanging off a sentinel, with the newest as top, whose string is
 * displayed. The layout is hidden only when the show count and the entry count are both zero.
 * Every mutating method is synchronized on the instance, and entriesByRes maps each string id to
 * its entries so removal finds the latest one for that id.
 */
package n.a.a.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import net.privilia.zhpg.df.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 根据查询到顶部加载项目的资源id，决定对应的文字显示
 */
public final class LoadingBar implements app.leader.ProgressHelper {

    public final View layout;
    /**
     * For each string id, its live entries in insertion order; the last element is the one
     * removeEntry takes.
     */
    public final SparseArray<List<Entry>> entriesByRes = new SparseArray<>();
    /**
     * Head of the chain holding no string; top is reset to it whenever the entry count reaches
     * zero.
     */
    public final Entry sentinel;
    public final TextView textView;

    public Entry top;
    public int entryCount;
    public int showCount;

    public LoadingBar(View layout) {
        Intrinsics.checkNotNullParameter(layout, "mLayout");
        // Mask 6 drops the given prev link, so the sentinel starts with no neighbours.
        Entry entry = new Entry(0, null, null, 6);
        this.layout = layout;
        this.sentinel = entry;
        this.top = entry;

        Context context = layout.getContext();

        // Consumes taps while the overlay is shown so they don't reach the screen underneath.
        layout.setOnTouchListener(ConsumeTouchListener.INSTANCE);

        TextView textView = layout.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "mLayout.text");
        this.textView = textView;

        ProgressBar progress = layout.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progress, "mLayout.progress");
        // Tints the spinner with the primary colour, skipped when the progress bar has no
        // indeterminate drawable.
        Drawable drawable = progress.getIndeterminateDrawable();
        if (drawable != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int color = context.getResources().getColor(R.color.colorPrimary);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public final boolean isShowing() {
        return this.layout.getVisibility() == View.VISIBLE;
    }

    public final synchronized void show() {
        this.showCount++;
        this.layout.setVisibility(View.VISIBLE);
    }

    /** 调用次数多于对应的调用show次数不会导致问题  */
    public final synchronized void dismiss() {
        // Two show calls and one dismiss leave the count at 1, so the overlay stays visible; a
        // dismiss with the count at 0 only logs and changes nothing.
        int count = this.showCount - 1;
        if (count < 0) {
            CommonUtils.logError("ProgressBar", "dismiss too much times");
            return ;
        }

        // hide only when no show() call and no text entry is left
        if (count == 0 && this.entryCount == 0) {
            this.layout.setVisibility(View.GONE);
        }

        this.showCount = count;
    }

    /** dismiss under the name the article viewer calls it by. */
    public final void hide() {
        dismiss();
    }

    /**
     * Appends after the current top and makes the new entry the top; adding the same id twice
     * keeps both, and each needs its own removeEntry.
     */
    public final synchronized void addEntry(int stringId) {
        Entry entry = new Entry(stringId, this.top, null, 4);
        if (this.top != null) {
            this.top.next = entry;
        }
        this.top = entry;
        this.entryCount++;

        List<Entry> entries = this.entriesByRes.get(stringId);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entriesByRes.put(stringId, entries);
        }
        entries.add(entry);

        // The newest entry's text replaces any earlier text at once.
        this.textView.setText(stringId);
        this.textView.setVisibility(View.VISIBLE);
        this.layout.setVisibility(View.VISIBLE);
    }

    public final synchronized void removeEntry(int stringId) {
        List<Entry> entries = this.entriesByRes.get(stringId);
        if (entries == null || entries.isEmpty()) {
            CommonUtils.logError("ProgressBar", "dismiss too much times");
            return ;
        }

        // Takes the most recently added entry with this id; the list's key is dropped once it
        // empties so a later lookup sees null.
        Entry entry = entries.remove(entries.size() - 1);
        {
            if (entries.isEmpty()) {
                this.entriesByRes.remove(stringId);
            }
            Entry prev = entry.prev;
            Entry next = entry.next;
            if (prev != null) prev.next = next;
            if (next != null) next.prev = prev;
        }
        // If the removed entry was top, top falls back to its predecessor; for add A, add B,
        // remove B, top becomes A and A's text is shown again.
        if (Intrinsics.areEqual(entry, this.top)) {
            this.top = entry.prev;
        }

        this.entryCount--;
        // With no entries left, the message is hidden, but the spinner stays while show calls
        // remain outstanding.
        if (this.entryCount == 0) {
            this.top = this.sentinel;
            if (this.showCount == 0) {
                this.textView.setVisibility(View.GONE);
                this.layout.setVisibility(View.GONE);
            } else {
                this.textView.setVisibility(View.GONE);
            }
        } else if (!Intrinsics.areEqual(this.top, this.sentinel)) {
            Entry top = this.top;
            if (top != null) {
                this.textView.setText(top.res);
            }
        } else {
            // Logs the case where entries are still counted but top has fallen back to the
            // sentinel.
            CommonUtils.logError("ProgressBar", "entry count > 0, but there is no entry");
        }
    }

    /**
     * Chain node holding a string resource id; prev and next are changed in place by addEntry and
     * removeEntry.
     */
    public static final class Entry {
        public final int res;
        public Entry prev;
        public Entry next;

        public Entry(int res, Entry prev, Entry next, int mask) {
            // bit 2 of the mask drops the given prev link; a new entry never starts with a next link
            Entry initialPrev = (mask & 2) != 0 ? null : prev;
            int nextMask = mask & 4;
            this.res = res;
            this.prev = initialPrev;
            this.next = null;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Entry) {
                    Entry entry = (Entry)other;
                    if (this.res == entry.res && Intrinsics.areEqual(this.prev, entry.prev) && Intrinsics.areEqual(this.next, entry.next)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = this.res * 31;
            Entry link = this.prev;
            int linkHash = link != null ? link.hashCode() : 0;
            result = (result + linkHash) * 31;
            link = this.next;
            linkHash = link != null ? link.hashCode() : 0;
            return result + linkHash;
        }

        @Override
        public String toString() {
            return "Entry(res=" + this.res + ", prev=" + this.prev + ", next=" + this.next + ")";
        }
    }
}
