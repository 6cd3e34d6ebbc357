/*
 * Hides the soft keyboard of the window holding the given checkbox, packaged as a Runnable that
 * can be posted.
 */
package app.order.review

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox

class HideKeyboardRunnable(private val et: CheckBox) : Runnable {

    override fun run() {
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0);
    }
}
