package app.common;

import androidx.fragment.app.Fragment;

/**
 * Pairs a Fragment with a value of type T.
 */
public interface FragmentHolder<T> {
    val fragment: Fragment

    val data: T

    // Other names Java callers use.
    fun createFragment(): Fragment = fragment

    fun getInfo(): T = data
}
