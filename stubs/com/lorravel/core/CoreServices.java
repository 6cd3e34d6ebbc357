// Stand-in for the 3D engine SDK's CoreServices, which no registry serves: only the member the
// app calls. Init starts the engine's render thread and, from it, announces the engine as ready
// with the broadcast the app's map waits for.
package com.lorravel.core;

import android.content.Context;
import android.content.Intent;
import com.lorravel.terraexplorer.models.LocalBroadcastManager;
import com.lorravel.terraexplorer.models.UI;

public final class CoreServices {

    public static final String ENGINE_INITIALIZED = "com.lorravel.terraexplorer.TEGLRenderer.ENGINE_INITIALIZED";

    private CoreServices() {
    }

    public static void Init(Context context) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        UI.runOnRenderThreadAsync(() -> broadcasts.sendBroadcast(new Intent(ENGINE_INITIALIZED)));
    }
}
