// Stand-in for SmartRefreshLayout 1.x, which no registry here serves: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** Moves the layout's content. */
public interface RefreshKernel {
    RefreshKernel moveSpinner(int spinner, boolean isDragging);
}
