/*
 * A Boolean consumer with two shared instances, FIRST with flag 0 and SECOND with flag 1.
 * RefreshListener uses them as success callbacks for the current loader and the other loaders
 * during a refresh. Both flags discard the value.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class FlagConsumer<T> implements Consumer<Boolean> {
    public static final FlagConsumer FIRST;
    public static final FlagConsumer SECOND;
    public final int flag;

    static {
        FlagConsumer consumer = new FlagConsumer(0);
        FIRST = consumer;
        SECOND = new FlagConsumer(1);
    }

    public FlagConsumer(int flag) {
        this.flag = flag;
    }

    @Override
    public final void accept(Boolean it) {
        switch (this.flag) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
