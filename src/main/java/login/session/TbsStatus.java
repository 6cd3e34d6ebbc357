/*
 * A single app-wide holder of the X5 kernel state, built lazily by TbsStatusFactory.
 * initWithContext marks it busy and starts the QbSdk setup. TbsInitCallback later sets status and
 * clears busy.
 */
package login.session;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * x5内核状态
 * 0 - 已初始化，未处理，等待状态更新
 * 1 - 已初始化，已成功安装内核
 * 2 - 已初始化，但未能安装内核
 **/
public final class TbsStatus {

    public static final TbsStatus Companion = null;
    public static final Lazy<TbsStatus> instanceLazy;

    static {
        instanceLazy = LazyKt.lazy(TbsStatusFactory.INSTANCE);
    }

    public static final Lazy<TbsStatus> lazyInstance = instanceLazy;

    public static final TbsStatus getInstance() {
        return instanceLazy.getValue();
    }

    public TbsStatus() {
    }

    /**
     * Starts the reader SDK's setup; TbsInitCallback records how it ends.
     */
    public final void initWithContext(Context context) {
        // Set before the call, so a callback that finishes during initX5Environment is not
        // overwritten back to busy afterwards.
        busy = true;
        QbSdk.initX5Environment(context, new TbsInitCallback(this, context));
    }

    /**
     * Starts at 0, the waiting value, until a callback sets it to 1 or 2.
     */
    public int status;
    public boolean busy;
}
