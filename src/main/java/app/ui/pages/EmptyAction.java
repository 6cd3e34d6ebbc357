/*
 * Stateless, shared RxJava Action whose run does nothing, for places that require a completion
 * callback.
 */
package app.ui.pages;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
