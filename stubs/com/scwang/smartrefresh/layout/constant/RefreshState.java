// Stand-in for SmartRefreshLayout 1.x, which no registry here serves: only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/** The states of a refresh layout. */
public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
