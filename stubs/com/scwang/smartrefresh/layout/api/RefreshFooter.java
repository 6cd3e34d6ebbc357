// Stand-in for SmartRefreshLayout 1.x, which no registry here serves: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** The part below the content that shows the load-more state. */
public interface RefreshFooter {
    /** Whether the footer shows "no more data"; false when it cannot show it. */
    boolean setNoMoreData(boolean noMoreData);
}
