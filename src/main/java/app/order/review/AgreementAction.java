/*
 * Sets the "user_protocol_privacy_agreement" preference to true on a PrefsEditor.
 * MainLogoutListener passes the single shared instance to CategoryHolder.getMisc().edit.
 */
package app.order.review;

import app.common.PrefsStore.PrefsEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AgreementAction extends Lambda<Unit> implements Function1<PrefsEditor, Unit> {
	public final static AgreementAction INSTANCE = new AgreementAction();

	public AgreementAction() {
		super(1);
	}

	@Override
	public Unit invoke(PrefsEditor it) {
		it.editor.putBoolean("user_protocol_privacy_agreement", true);
		return Unit.INSTANCE;
	}
}
