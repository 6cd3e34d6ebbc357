package app.common;

import android.app.Application;
import android.content.SharedPreferences;

import j0.p.a.l;
import j0.p.b.i;

import net.privilia.zhpg.App;

/**
 * Wraps one SharedPreferences file, opened by name in private mode from App.application.
 */
public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(String name) {
        i.e(name, "name");
        // App.application must already be set before any store is constructed.
        Application application = App.application;
        i.c(application);
        SharedPreferences sharedPreferences = application.getSharedPreferences(name, 0);
        i.d(sharedPreferences, "App.get().getSharedPrefe…me, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final boolean getBoolean(String key, boolean defValue) {
        i.e(key, "key");
        return this.prefs.getBoolean(key, defValue);
    }

    public final String getString(String key, String defValue) {
        i.e(key, "key");
        return this.prefs.getString(key, defValue);
    }

    public static final class PrefsEditor {
        public final SharedPreferences.Editor editor;

        public PrefsEditor(SharedPreferences.Editor mEditor) {
            i.e(mEditor, "mEditor");
            this.editor = mEditor;
        }

        public final void putString(String key, String value) {
            i.e(key, "key");
            this.editor.putString(key, value);
        }
    }

    public final void edit(l<? super PrefsEditor, j0.j> block) {
        i.e(block, "block");
        // Holding this store's lock keeps two edit blocks from interleaving. commit writes
        // synchronously, so the block's changes are stored before edit returns.
        synchronized (this) {
            SharedPreferences.Editor edit = this.prefs.edit();
            i.d(edit, "this");
            block.b(new PrefsEditor(edit));
            edit.commit();
        }
    }
}
