// Stand-in for the 3D engine SDK's LocalBroadcastManager, which no registry serves: only the
// members the app and the engine stand-in call. Broadcasts stay in the process and reach the
// receivers whose filter takes their action, on the main thread.
package com.lorravel.terraexplorer.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();
    private Context context;

    private LocalBroadcastManager() {
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public void sendBroadcast(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<BroadcastReceiver> targets = new ArrayList<>();
            Context receiverContext;
            synchronized (this) {
                for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
                    if (entry.getValue().matchAction(intent.getAction())) targets.add(entry.getKey());
                }
                receiverContext = context;
            }
            for (BroadcastReceiver receiver : targets) {
                receiver.onReceive(receiverContext, intent);
            }
        });
    }
}
