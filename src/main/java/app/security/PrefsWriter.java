package app.security;

import j0.p.a.l;
import j0.p.b.j;
import j0.p.b.o;

import app.common.PrefsStore;

public final class PrefsWriter extends j implements l<PrefsStore.PrefsEditor, kotlin.Unit> {
    public final o<String> password;
    public final o<String> salt;

    public PrefsWriter(o<String> password, o<String> salt, PrefsStore prefs) {
        super(1);
        this.password = password;
        this.salt = salt;
    }

    @Override
    public Object b(Object par) {
        PrefsStore.PrefsEditor it = (PrefsStore.PrefsEditor) par;
        it.putString("password", password.b);
        it.putString("salt", salt.b);
        return kotlin.Unit.INSTANCE;
    }
}
