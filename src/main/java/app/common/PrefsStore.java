/*
 * Wraps one named SharedPreferences file of the application behind null-checked reads and a locked
 * batch edit. The constructor needs App.application to be set already, or its not-null check
 * throws. Reads go straight to the stored preferences object. Writes go through edit, which opens
 * an editor, hands the block a PrefsEditor over it, and commits once the block returns.
 */
package app.common;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.privilia.zhpg.App;

public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Application application = App.application;
        Intrinsics.checkNotNull(application);
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = application.getSharedPreferences(name, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "App.get().getSharedPrefe…me, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getBoolean(key, defValue);
    }

    public final String getString(String key, String defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getString(key, defValue);
    }

    public static final class PrefsEditor {
        /**
         * The raw editor the block writes through; nothing is saved until edit commits it.
         */
        public final SharedPreferences.Editor editor;

        public PrefsEditor(SharedPreferences.Editor mEditor) {
            Intrinsics.checkNotNullParameter(mEditor, "mEditor");
            this.editor = mEditor;
        }

        public final void putString(String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.editor.putString(key, value);
        }
    }

    public final void edit(Function1<? super PrefsEditor, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Locking on this store stops two edit calls on the same instance from interleaving their
        // puts and commits; reads do not take the lock.
        synchronized (this) {
            SharedPreferences.Editor edit = this.prefs.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "this");
            block.invoke(new PrefsEditor(edit));
            // commit writes synchronously on the calling thread; if the block throws, commit is
            // never reached.
            edit.commit();
        }
    }
}
