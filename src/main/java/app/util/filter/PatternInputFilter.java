/*
 * Android InputFilter that accepts an edit only if the whole resulting text matches a regular
 * expression and is no longer than a maximum length. filter assembles the would-be text in a
 * reused buffer and tests it. It then clears the buffer in a finally block so the next call starts
 * empty.
 */
package app.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternInputFilter implements InputFilter {
    public final int maxLength;
    public final Pattern pattern;
    public final StringBuilder buffer = new StringBuilder();

    /** The pattern with the default maximum length. */
    public PatternInputFilter(String str) {
        // Mask 2 selects the default, so this constructor always gets 16.
        this(str, 0, 2);
    }

    public PatternInputFilter(String str, int maxLen, int mask) {
        // bit 2 of the mask selects the default maximum length
        if ((mask & 2) != 0) {
            maxLen = 16;
        }
        Intrinsics.checkNotNullParameter(str, "pattern");
        // Zero or a negative length means no limit.
        this.maxLength = maxLen <= 0 ? Integer.MAX_VALUE : maxLen;
        boolean empty = false;
        if (str.length() == 0) {
            empty = true;
        }
        // An empty pattern becomes ".*", which accepts any text.
        Pattern compile = Pattern.compile(empty ? ".*" : str, 0);
        Intrinsics.checkNotNullExpressionValue(compile, "java.util.regex.Pattern.compile(this, flags)");
        this.pattern = compile;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Text before the edit, then the new characters, then the rest: dest "12" with dstart =
        // dend = 2 and source "3" gives "123".
        this.buffer.append(dest.subSequence(0, dstart)).append(source.subSequence(start, end)).append(dest.subSequence(dend, dest.length()));
        String sb = this.buffer.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "mBuilder.toString()");
        Matcher matcher = this.pattern.matcher(sb);
        try {
            // Returning null keeps the edit as typed; returning the replaced slice of dest cancels
            // it. Typing at the end returns "", and with the one-argument constructor a 17th
            // character is refused this way.
            return (!matcher.matches() || sb.length() > this.maxLength) ? dest.subSequence(dstart, dend) : null;
        } finally {
            // The buffer is emptied even if matching throws, so text never carries over between
            // calls.
            this.buffer.delete(0, this.buffer.length());
        }
    }
}
