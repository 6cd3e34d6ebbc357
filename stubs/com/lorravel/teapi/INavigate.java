// Stand-in for the navigation of the 3D engine SDK, which no registry serves: only the members
// the app calls. It records where the camera was sent (tests read `target`); nothing moves.
package com.lorravel.teapi;

public final class INavigate {

    private final ISGWorld world;
    /**
     * The id of the object of the last FlyTo, and whether that flight has not been stopped.
     */
    public volatile String target;
    public volatile boolean flying;

    INavigate(ISGWorld world) {
        this.world = world;
    }

    public void FlyTo(String objectId) {
        if (!world.objects.containsKey(objectId)) throw new ApiException("No object has the id " + objectId);
        target = objectId;
        flying = true;
    }

    public void Stop() {
        flying = false;
    }
}
