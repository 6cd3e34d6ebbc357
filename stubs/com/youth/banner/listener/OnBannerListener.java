// Stand-in for Banner 1.4, which no registry here serves: only the members the app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page at position was tapped. */
    void OnBannerClick(int position);
}
