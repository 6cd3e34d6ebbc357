/*
 * Base fragment that inflates the layout from getLayoutId without attaching it to the container.
 * getArgs attaches an empty Bundle the first time no arguments are set, so callers can always
 * write into it. onDestroyView calls loadData after the superclass teardown.
 */
package n.a.a.a.a.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    public abstract void loadData();

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    public final Bundle getArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        Intrinsics.checkNotNullExpressionValue(bundle, "arguments ?: Bundle().ap\u2026rguments = this\n        }");
        return bundle;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The false lets the fragment system add the view to the container itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }
}
