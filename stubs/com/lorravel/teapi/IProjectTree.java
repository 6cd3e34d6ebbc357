// Stand-in for the project tree of the 3D engine SDK, which no registry serves: only the members
// the app calls. It holds the layers of the open project by path, each with an id and a visibility.
package com.lorravel.teapi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class IProjectTree {

    private final Map<String, String> idsByPath = new HashMap<>();
    /**
     * The visibility of each item, by its id.
     */
    public final Map<String, Boolean> visibility = Collections.synchronizedMap(new HashMap<>());

    synchronized void load(String[] paths) {
        idsByPath.clear();
        visibility.clear();
        for (String path : paths) {
            String id = UUID.randomUUID().toString().toUpperCase();
            idsByPath.put(path, id);
            visibility.put(id, true);
        }
    }

    /**
     * The id of the item at that path ("group\\layer"), or "" when there is none.
     */
    public synchronized String FindItem(String path) {
        String id = idsByPath.get(path);
        return id == null ? "" : id;
    }

    public synchronized void SetVisibility(String id, boolean visible) {
        if (!visibility.containsKey(id)) throw new ApiException("No item has the id " + id);
        visibility.put(id, visible);
    }
}
