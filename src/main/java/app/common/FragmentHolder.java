package app.common;

import androidx.fragment.app.Fragment;

/**
 * Pairs a Fragment with a value of type T.
 */
public interface FragmentHolder<T> {
    Fragment getFragment();

    T getData();
}
