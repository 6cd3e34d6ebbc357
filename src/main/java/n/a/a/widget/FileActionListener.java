/*
 * Callback pair through which file download and removal actions report the FileEntity acted on.
 */
package n.a.a.widget;

import net.privilia.zhpg.entity.FileEntity;

public interface FileActionListener {
    void onDownload(FileEntity fileEntity);
    void onRemove(FileEntity fileEntity);
}
