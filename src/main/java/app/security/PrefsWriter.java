/*
 * Editing callback that copies the password and salt from two shared references into a prefs
 * editor under the keys password and salt. The references are read when invoke runs, not when the
 * object is built, so whatever was assigned to them before the edit is what gets stored.
 */
package app.security;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.common.PrefsStore;

public final class PrefsWriter extends Lambda<kotlin.Unit> implements Function1<PrefsStore.PrefsEditor, kotlin.Unit> {
    public final Ref.ObjectRef<String> password;
    public final Ref.ObjectRef<String> salt;

    public PrefsWriter(Ref.ObjectRef<String> password, Ref.ObjectRef<String> salt, PrefsStore prefs) {
        super(1);
        this.password = password;
        this.salt = salt;
    }

    @Override
    public kotlin.Unit invoke(PrefsStore.PrefsEditor par) {
        PrefsStore.PrefsEditor it = (PrefsStore.PrefsEditor) par;
        it.putString("password", password.element);
        it.putString("salt", salt.element);
        return kotlin.Unit.INSTANCE;
    }
}
