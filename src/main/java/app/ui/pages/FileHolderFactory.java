/*
 * Builds a DocumentFileHolder per call for the document files list, passing the fragment's
 * activity as the file action listener when that activity implements FileActionListener.
 */
package app.ui.pages;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import n.a.a.widget.FileActionListener;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.DocumentFileHolder;
import app.model.ClientParam;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileHolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {

    public final DocumentFilesFragment.FileAdapterFactory factory;

    public FileHolderFactory(DocumentFilesFragment.FileAdapterFactory fileAdapterFactory) {
        super(1);
        this.factory = fileAdapterFactory;
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
        FragmentActivity activity = factory.owner.getActivity();
        // Any other activity, or none, becomes null so the cast below cannot fail; the holder then
        // gets a null listener.
        if (!(activity instanceof FileActionListener)) {
            activity = null;
        }
        return new DocumentFileHolder(viewGroup, (FileActionListener) activity);
    }
}
