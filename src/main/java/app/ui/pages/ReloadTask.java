/*
 * NetworkTask that reloads the photos of a HousePhotosFragment page. doExecute tells a
 * StateListener host that loading started, runs DatedListLoader.loadWithDefaults on the stored
 * TypePhotoPager, and subscribes through the fragment's DisposableManager. The finishing action
 * undoes the loading state, and the success callback sets deferred only when the load reports
 * true. Failures go to ReloadErrorConsumer.
 */
package app.ui.pages;

import androidx.fragment.app.Fragment;

import app.common.DatedListLoader;
import app.common.NetworkTask;
import app.common.StateListener;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadTask extends NetworkTask {
    public final HousePhotosFragment.TypePhotoPager reloadParam;
    public final HousePhotosFragment owner;

    @Override
    public void doExecute() {
        // Unlike ChartLoader, there is no precondition here: the start signal is sent on every
        // execute.
        FragmentActivity activity = this.owner.getActivity();
        StateListener stateListener = (StateListener) (!(activity instanceof StateListener) ? null : activity);
        if (stateListener != null) {
            stateListener.onLoadingStarted();
        }
        // Pairs with onLoadingStarted above: the action sends onFinish to a StateListener host and resets
        // executed.
        DatedListLoader.loadWithDefaults(this.reloadParam, null, 1, null).doFinally(new Action() {
            @Override
            public final void run() {
                Fragment fragment = ReloadTask.this.owner;
                FragmentActivity hostActivity = fragment.getActivity();
                StateListener listener = (StateListener) (!(hostActivity instanceof StateListener) ? null : hostActivity);
                if (listener != null) {
                    listener.onFinish();
                }
                ReloadTask.this.executed = false;
            }
        }).subscribe(HousePhotosFragment.getDisposables(this.owner).observer(new Consumer() {
            @Override
            public void accept(Object obj) {
                Boolean loaded = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(loaded, "it");
                // A false result leaves deferred unchanged, so only a load that reports true sets
                // it.
                if (loaded) {
                    ReloadTask.this.deferred = true;
                }
            }
        }, ReloadErrorConsumer.INSTANCE));
    }

    public ReloadTask(HousePhotosFragment.TypePhotoPager typePhotoPager, HousePhotosFragment housePhotosFragment, int i) {
        super(false, 1);
        this.reloadParam = typePhotoPager;
        this.owner = housePhotosFragment;
    }
}
