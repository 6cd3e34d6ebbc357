/*
 * Supplies three PrefsStore instances named misc, secure and user, each built on its first
 * getValue by one shared factory class whose kind picks the name. Only the misc store has a
 * getter; the other two are read through their Lazy fields.
 */
package app.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryHolder {
    /**
     * Kotlin's default lazy is synchronized, so each store is built once even when first accessed
     * from several threads.
     */
    public static final Lazy<PrefsStore> secureCategory = LazyKt.lazy(CategoryFactory.SECURE);
    public static final Lazy<PrefsStore> userCategory = LazyKt.lazy(CategoryFactory.USER);
    public static final Lazy<PrefsStore> miscCategory = LazyKt.lazy(CategoryFactory.MISC);

    public static final PrefsStore getMisc() {
        return (PrefsStore)miscCategory.getValue();
    }

    public static final class CategoryFactory extends Lambda<PrefsStore> implements Function0<PrefsStore> {
        public static final CategoryFactory MISC = new CategoryFactory(0);
        public static final CategoryFactory SECURE = new CategoryFactory(1);
        public static final CategoryFactory USER = new CategoryFactory(2);
        public final int kind;

        public CategoryFactory(int kind) {
            // Arity 0 matches Function0, the no-argument function type the lazy delegate calls.
            super(0);
            this.kind = kind;
        }

        @Override
        public final PrefsStore invoke() {
            // Kind 0 gives misc, 1 secure and 2 user; any other kind throws a NullPointerException
            // through throw null.
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    if (kind != 2) {
                        throw null;
                    }
                    return new PrefsStore("user");
                }
                return new PrefsStore("secure");
            }
            return new PrefsStore("misc");
        }
    }

}
