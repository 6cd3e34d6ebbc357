/*
 * Writes true to the "user_protocol_privacy_agreement" preference. LoginResultConsumer passes this
 * instance to CategoryHolder.getMisc().edit after a successful login.
 */
package app.order.review;

import app.common.PrefsStore.PrefsEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveAgreementAction extends Lambda<Unit> implements Function1<PrefsEditor, Unit> {
	public final static SaveAgreementAction INSTANCE = new SaveAgreementAction();

	public SaveAgreementAction() {
		super(1);
	}

	@Override
	public Unit invoke(PrefsEditor it) {
		it.editor.putBoolean("user_protocol_privacy_agreement", true);
		return Unit.INSTANCE;
	}
}
