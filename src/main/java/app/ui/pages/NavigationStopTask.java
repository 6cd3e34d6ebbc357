/*
 * Runnable that stops navigation on the ISGWorld singleton; one shared instance serves every
 * caller.
 */
package app.ui.pages;

import com.lorravel.teapi.ISGWorld;

public final class NavigationStopTask implements Runnable {

    public static final NavigationStopTask INSTANCE = new NavigationStopTask();

    @Override
    public final void run() {
        ISGWorld instance = ISGWorld.getInstance();
        instance.getNavigate().Stop();
    }
}
