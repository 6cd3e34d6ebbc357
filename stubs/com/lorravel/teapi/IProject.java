// Stand-in for the project of the 3D engine SDK, which no registry serves: only the member the
// app calls. Open takes a project URL, fills the project tree and, after it returns, reports the
// load as finished to the world's listeners, also when it failed. No .fly file is read or drawn.
package com.lorravel.teapi;

import java.net.URI;
import java.net.URISyntaxException;

public final class IProject {

    /**
     * The layers of the project the app opens (its dfpg2.fly), as the app names them.
     */
    static final String[] LAYERS = {"滨海新区\\TDOM", "滨海新区\\东方市棚改"};

    private final ISGWorld world;
    public volatile String url;

    IProject(ISGWorld world) {
        this.world = world;
    }

    public void Open(String url) throws ApiException {
        boolean opened = false;
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            if (uri.getScheme() == null || path == null || !path.endsWith(".fly")) {
                throw new ApiException("Not a project URL: " + url);
            }
            world.getProjectTree().load(LAYERS);
            this.url = url;
            opened = true;
        } catch (URISyntaxException e) {
            throw new ApiException("Not a project URL: " + url);
        } finally {
            world.reportLoadFinished(opened);
        }
    }
}
