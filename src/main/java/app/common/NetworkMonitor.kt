/*
 * Tracks connectivity by listening for the system connectivity broadcast and keeps a small integer
 * state, handing each transition to a subclass through onNetworkChanged. No callback arrives
 * before register. unregister stops the receiver, sets the state back to 0 and then calls onReset.
 * The state is 0 before the first broadcast and after unregister.
 */
package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import login.session.AppVisibilityMonitor

abstract class NetworkMonitor {
    var networkState = 0

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeInfo = manager.activeNetworkInfo
            // Kept so the subclass sees both values. It is 0 on the first broadcast after
            // register. onNetworkChanged runs on every broadcast, even when nothing changed, e.g.
            // 1 -> 1.
            val lastState = networkState
            // 1: network available, 2: no network
            networkState = if (activeInfo != null && activeInfo.isAvailable) {
                CommonUtils.logDebug("NetworkState", "$networkState -> 1")
                1
            } else {
                CommonUtils.logDebug("NetworkState", "$networkState -> 2")
                2
            }
            onNetworkChanged(lastState, networkState)
        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(receiver, intentFilter)
    }

    abstract fun onNetworkChanged(old: Int, new: Int)

    open fun onReset() {}

    companion object {
        @JvmField
        val INSTANCE: NetworkMonitor? = null

        /** The app's current network state, as AppVisibilityMonitor keeps it (its status: 1 online, 2 offline). */
        @JvmStatic
        fun getCurrent(): AppVisibilityMonitor = AppVisibilityMonitor.getInstance()
    }

    fun unregister(context: Context) {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so each call must pair with an earlier register.
        context.unregisterReceiver(receiver)
        networkState = 0
        onReset()
    }
}
