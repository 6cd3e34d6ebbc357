/*
 * Callback that feeds a page of FileEntity results into the owning fragment's adapter after
 * converting them with ImageLoader2.toItemList. Modes 1, 2 and 3 replace the adapter contents,
 * mode 4 appends, and other modes do nothing.
 */
package app.ui.pages;

import java.util.List;

import app.leader.search.adapter.MultiTypeAdapter;
import app.model.ImageLoader2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.FileEntity;

public final class FileListUpdater extends Lambda<Unit> implements Function3<Integer, Object, List<? extends FileEntity>, Unit> {
    /**
     * The host's fragment exposes the lazy adapter, which is fetched on each call.
     */
    public final FileListHost owner;

    @Override
    public Unit invoke(Integer mode, Object extra, List<? extends FileEntity> items) {
        // Only the mode and the items are read; extra is ignored.
        int intValue = mode.intValue();
        List list = items;
        if (intValue == 1 || intValue == 2 || intValue == 3) {
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner.fragment.adapter.getValue();
            // A null list skips conversion and reaches setItems as null.
            if (list != null) {
                list = ImageLoader2.toItemList(list);
            }
            multiTypeAdapter.setItems(list);
        } else if (intValue == 4) {
            MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) this.owner.fragment.adapter.getValue();
            // The same null rule applies when appending.
            if (list != null) {
                list = ImageLoader2.toItemList(list);
            }
            multiTypeAdapter2.addItems(list);
        }
        return Unit.INSTANCE;
    }

    public FileListUpdater(FileListHost fileListHost) {
        super(3);
        this.owner = fileListHost;
    }
}
