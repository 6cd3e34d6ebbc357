/*
 * Returns its String argument unchanged, as a shared Kotlin Function1.
 */
package app.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda<String> implements Function1<String, String> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public String invoke(String it) {
        return it;
    }
}
