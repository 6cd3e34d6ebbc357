// Stand-in for SmartRefreshLayout 1.x, which no registry here serves: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** The part above the content that shows the refresh state. */
public interface RefreshHeader {
    /** Called when the refresh ends; returns how long (ms) the finished state stays before the header goes back. */
    int onFinish(RefreshLayout layout, boolean success);
}
