// Stand-in for the 3D engine SDK's ISGWorld, which no registry serves: only the members the app
// calls. A plain world in memory, no rendering: it keeps the created objects by id (the map
// `objects`, which tests read) and by handle (for the first commit's JNI wrappers).
package com.lorravel.teapi;

import com.lorravel.terraexplorer.models.UI;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ISGWorld {

    public interface OnLoadFinishedListener {
        void OnLoadFinished(boolean success);
    }

    private static final ISGWorld instance = new ISGWorld();

    /**
     * The live objects (polygons and text labels) by id.
     */
    public final Map<String, Object> objects = Collections.synchronizedMap(new LinkedHashMap<>());

    private final Map<Integer, String> idsByHandle = new HashMap<>();
    private final Map<String, Integer> handlesById = new HashMap<>();
    private int lastHandle;

    private final List<OnLoadFinishedListener> loadFinishedListeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Object> params = Collections.synchronizedMap(new HashMap<>());

    private final ICommand command = new ICommand();
    private final ICoordServices coordServices = new ICoordServices();
    private final ICreator creator = new ICreator(this);
    private final INavigate navigate = new INavigate(this);
    private final IProjectTree projectTree = new IProjectTree();
    private final IProject project = new IProject(this);
    private final ITerrain terrain = new ITerrain();

    private ISGWorld() {
    }

    public static ISGWorld getInstance() {
        return instance;
    }

    public void addOnLoadFinishedListener(OnLoadFinishedListener listener) {
        loadFinishedListeners.add(listener);
    }

    public void removeOnLoadFinishedListener(OnLoadFinishedListener listener) {
        loadFinishedListeners.remove(listener);
    }

    /**
     * Tells the listeners on the render thread, after the current task, that a project load ended.
     */
    void reportLoadFinished(boolean success) {
        UI.runOnRenderThreadAsync(() -> {
            for (OnLoadFinishedListener listener : loadFinishedListeners) {
                listener.OnLoadFinished(success);
            }
        });
    }

    public ICommand getCommand() {
        return command;
    }

    public ICoordServices getCoordServices() {
        return coordServices;
    }

    public ICreator getCreator() {
        return creator;
    }

    public INavigate getNavigate() {
        return navigate;
    }

    public IProject getProject() {
        return project;
    }

    public IProjectTree getProjectTree() {
        return projectTree;
    }

    public ITerrain getTerrain() {
        return terrain;
    }

    public void SetOptionParam(String name, Object value) {
        params.put(name, value);
    }

    public void SetParam(int index, Object value) {
        params.put(index, value);
    }

    /**
     * Keeps a created object under its id and a new handle, and returns the handle.
     */
    synchronized int add(String id, Object object) {
        int handle = ++lastHandle;
        objects.put(id, object);
        idsByHandle.put(handle, id);
        handlesById.put(id, handle);
        return handle;
    }

    /**
     * Drops the object of that id; false when there is none.
     */
    synchronized boolean remove(String id) {
        Integer handle = handlesById.remove(id);
        if (handle == null) return false;
        idsByHandle.remove(handle);
        objects.remove(id);
        return true;
    }

    synchronized boolean isLive(int handle) {
        return idsByHandle.containsKey(handle);
    }

    /**
     * The live object of that handle when it is of the given type, else null.
     */
    synchronized <T> T find(int handle, Class<T> type) {
        Object object = objects.get(idsByHandle.get(handle));
        return type.isInstance(object) ? type.cast(object) : null;
    }

    /**
     * Called by the native library (stubs/native) for a wrapper's NativeGetID: the id of the
     * object of that handle, or null with the error recorded for TEErrorHelper.
     */
    static String IdOfHandle(int handle) {
        String id;
        synchronized (instance) {
            id = instance.idsByHandle.get(handle);
        }
        if (id == null) TEErrorHelper.SetError("No object has the handle " + handle);
        return id;
    }
}
