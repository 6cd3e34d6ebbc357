/*
 * Wraps a search layout's input field and close button. Typing animates the close button in or out
 * and forwards each change to listener, and the keyboard's search action submits the query.
 * Helpers set a hint with an inline icon, clear the text, toggle the enabled state and hide the
 * keyboard. listener is read at each event, so it may be set or replaced at any time. The close
 * button only calls the OnCloseListener passed to setOnCloseListener and does not clear the text
 * itself.
 */
package n.a.a.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import app.util.filter.SimpleTextWatcher
import net.privilia.zhpg.df.R

open class SearchBarController(private val mRootView: View) {
    @JvmField
    var listener: SearchView.OnQueryTextListener? = null
    @JvmField
    val searchInput: EditText = mRootView.findViewById<net.privilia.zhpg.widget.EditText>(R.id.search_input)
    @JvmField
    val root: View = mRootView
    /** The bar's view, under the name the list screens read. */
    @JvmField
    val contentView: View = mRootView
    private val closeButton: ImageButton = mRootView.findViewById<ImageButton>(R.id.search_close_btn)

    init {
        searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            // Held so that a new transition can cancel an animation that is still running.
            private var currentAnimator: ViewPropertyAnimator? = null
            private val hideListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    closeButton.visibility = View.GONE
                }
            }

            // Seeded from the current text so the first change is compared against the real
            // starting state.
            private var hasText = searchInput.text.isNullOrEmpty().not()

            override fun afterTextChanged(s: Editable?) {
                val newHasText = s.isNullOrEmpty().not()
                // Animates only when text goes from empty to non-empty or back. For example,
                // typing "a" and then "ab" animates once.
                if (hasText xor newHasText) {
                    hasText = newHasText
                    currentAnimator?.cancel()
                    currentAnimator = if (hasText) {
                        // Set after the cancel above, because cancelling a running hide still
                        // fires hideListener's onAnimationEnd, which sets GONE.
                        closeButton.visibility = View.VISIBLE
                        // The view's single animator keeps its listener between uses, so clearing
                        // it stops a hide listener from firing at the end of this show.
                        closeButton.animate().scaleX(1f).scaleY(1f).setListener(null)
                    } else {
                        // Stays visible while it shrinks, and hideListener sets GONE when the
                        // animation ends.
                        closeButton.visibility = View.VISIBLE
                        closeButton.animate().scaleX(0f).scaleY(0f).setListener(hideListener)
                    }.apply {
                        start()
                    }
                }
                // Every change is forwarded, including ones that start no animation.
                listener?.onQueryTextChange(s?.toString())
            }
        })

        searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                val l = listener
                // Only the search action is consumed. Other actions, or any action when no
                // listener is set, return false so the default handling runs.
                if (l != null &&
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    l.onQueryTextSubmit(v.text?.toString())
                    return true
                }
                return false
            }
        })

    }

    fun hideKeyboard() {
        val imm = mRootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchInput.windowToken, 0)
        mRootView.clearFocus()
    }

    fun setInputEnabled(enabled: Boolean) {
        searchInput.isEnabled = enabled
        closeButton.isEnabled = enabled
    }

    fun setOnCloseListener(listener: SearchView.OnCloseListener) {
        closeButton.setOnClickListener(CloseClickListener(listener))
    }

    fun clearQuery(query: String?, submit: Boolean) {
        // setText(null) empties the field and runs afterTextChanged, so the close button hides and
        // listener gets an empty change. With submit, a null query is then sent as well.
        searchInput.setText(null)
        if (submit) {
            listener?.onQueryTextSubmit(null)
        }
    }

    /** The same for callers holding the query as any text. */
    fun clearQuery(query: CharSequence?, submit: Boolean) = clearQuery(query?.toString(), submit)

    fun setHint(hintText: String) = setHintText(hintText)

    // Empties the field without submitting, as on a change of tab.
    fun clear() = clearQuery(null, false)

    fun setHintText(hintText: String) {
        val context = searchInput.context
        // Sized to 1.25 times the text size. For example, 16 px text gives a 20 px square icon.
        val size = (searchInput.textSize * 1.25).toInt()

        val icon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_search, null)?.apply {
            setBounds(0, 0, size, size)
        }

        if (icon != null) {
            // Search icon drawn inside the leading spaces of the hint
            val hint = SpannableStringBuilder("   ").apply {
                // The span covers only the middle of the three spaces, leaving one space on each
                // side of the icon before the hint text.
                setSpan(ImageSpan(icon), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(hintText)
            }

            searchInput.hint = hint
        } else {
            searchInput.hint = hintText
        }
    }


    /**
     * Turns a click into onClose. The boolean that onClose returns is ignored.
     */
    internal class CloseClickListener(private val listener: SearchView.OnCloseListener) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onClose()
        }
    }
}
