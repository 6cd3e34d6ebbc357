/*
 * On each layout change, measures the distance from the view's top to its parent's bottom. When
 * that differs from the last value, it passes the value with 4 as the first argument to every
 * fragment of the activity that implements ValueListener.
 */
package app.order.review

import android.view.View
import app.common.ValueListener
import net.privilia.zhpg.ui.activity.OrderDetailActivity

class KeyboardHeightListener(private val activity: OrderDetailActivity) : View.OnLayoutChangeListener {
    private var lastHeight = 0;

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val scroll = v.parent as View
        // Space between the view's top and the bottom of its parent
        val n = scroll.bottom - top
        if (n != lastHeight) {
            lastHeight = n
            activity.supportFragmentManager.fragments.forEach {
                if (it is ValueListener) {
                    it.onValueChanged(4, n)
                }
            }
        }
    }
}
