/*
 * Runs after preparing the install file has failed. It marks the download state as failed, shows a
 * short toast from the string resources and stops the updater. It reaches all three through the
 * InstallErrorConsumer that created it.
 */
package app.update2;

import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class InstallFailureAction extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

	public final UpdateDownloader.InstallErrorConsumer owner;
	public InstallFailureAction(UpdateDownloader.InstallErrorConsumer owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public kotlin.Unit invoke() {
		UpdateDownloader.InstallErrorConsumer installer = owner;
		installer.outer.state.state.onInstallFailed();
		App context = App.instance;
		android.widget.Toast.makeText(context, context.getString(R.string.fail_to_install_apk), android.widget.Toast.LENGTH_SHORT).show();
		installer.outer.state.state.updater.stopUpdate();
		return kotlin.Unit.INSTANCE;
	}

}
