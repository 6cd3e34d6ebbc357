/*
 * Clears the file cache through FileCache.clearCache and emits its Boolean result; AppUpdate
 * subscribes to it on the io scheduler when the fetched version is 28 or lower.
 */
package app.update;

import app.common.FileCache;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class FlagOnSubscribe<T> implements SingleOnSubscribe<Boolean> {
    public static final FlagOnSubscribe INSTANCE = new FlagOnSubscribe();

    @Override
    public final void subscribe(SingleEmitter<Boolean> it) {
        Boolean cleared = FileCache.INSTANCE.clearCache(3, "net.privilia.zhpg.df");
        it.onSuccess(cleared);
    }
}
