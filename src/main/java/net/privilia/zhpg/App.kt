/*
 * Application class that, in onCreate, stores itself in the companion's static fields and logs a
 * fixed version line. It then initialises app modules, but only when running in one named process.
 * All of the modules are initialised before any is started. TbsStatus is set up on an io thread
 * through runInBackground, which wraps a block in ObservableTask and discards both its result and
 * any error. The shared Gson comes from GsonProvider and is built on first access.
 */
package net.privilia.zhpg

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.google.gson.Gson
import com.lorravel.terraexplorer.TEApp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.CommonUtils
import app.update.AppUpdate
import login.session.AppVisibilityMonitor
import login.session.ForegroundTracker
import login.session.LoginSession
import login.session.TbsStatus

class App : TEApp() {

    companion object Holder {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App
        /**
         * lazy with no mode argument is synchronized, so a single Gson is built even when several
         * threads read gson at once.
         */
        private val gsonLazy = lazy(GsonProvider)
        @JvmStatic
        val gson: Gson by gsonLazy

        // The same App under the other names Java callers read.
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var emptyApp: App? = null
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: App? = null
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var application: App? = null
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var companion: App? = null
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var Companion: App? = null
    }

    /**
     * The block runs on an io thread and its end is observed on the main thread. The Disposable is
     * not kept, so the task cannot be cancelled, and any exception goes to ErrorConsumer.
     */
    fun runInBackground(block: () -> Unit) {
        Observable.create(ObservableTask(block))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpConsumer, ErrorConsumer)
    }

    fun initSdkIfMainProcess() {
        val processId = Process.myPid()
        val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // runningAppProcesses can return null, hence orEmpty. If no entry has this pid, the name
        // never matches and no module is set up.
        for (processInfo in am.runningAppProcesses.orEmpty()) {
            if (processInfo.pid == processId) {
                processName = processInfo.processName
                break
            }
        }
        if ("net.privilia.zhpg.df" == processName) {
            // 确保实例已创建
            ForegroundTracker.getInstance()
            // 只在指定进程中初始化各模块和TBS
            AppVisibilityMonitor.getInstance().init(this)
            AppUpdate.getInstance().init(this)
            LoginSession.getInstance().init(this)
            // This returns at once, so the start calls below may run before TbsStatus finishes
            // initialising.
            runInBackground {
                TbsStatus.getInstance().initWithContext(this)
            }
            AppVisibilityMonitor.getInstance().start()
            AppUpdate.getInstance().start()
            LoginSession.getInstance().start()
        }
    }

    fun logVersion() {
        CommonUtils.logWarning("zhpg.df", "Version: 0.3.4,28")
    }

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before onCreate throws.
        instance = this@App
        emptyApp = this; appContext = this; application = this; companion = this; Companion = this
        logVersion()
        initSdkIfMainProcess()
    }

}
