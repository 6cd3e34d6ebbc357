// Stand-in for the 3D engine SDK's map view, which no registry serves: the view the te_map layout
// shows under the id map. The app only shows, hides and touches it; the stand-in draws nothing.
package com.lorravel.terraexplorer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TEView extends View {

    public TEView(Context context) {
        super(context);
    }

    public TEView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
