/*
 * Wraps a list in a Box. DatedListLoader passes INSTANCE to CommonUtils.mapResult, so every
 * fetched page reaches its map step boxed.
 */
package app.common;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListBoxFunction extends Lambda<Box<List<? extends Object>>> implements Function1<List<? extends Object>, Box<List<? extends Object>>> {
    public static final ListBoxFunction INSTANCE = new ListBoxFunction();

    public ListBoxFunction() {
        super(1);
    }

    @Override
    public Box<List<? extends Object>> invoke(List<? extends Object> list) {
        return new Box(list);
    }
}
