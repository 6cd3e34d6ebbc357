/*
 * Singleton Kotlin function object that maps a FileEntity to its created date, for use where a
 * Function1 from FileEntity to Date is needed.
 */
package app.ui.pages;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.FileEntity;

public final class FileDateSelector extends Lambda<Date> implements Function1<FileEntity, Date> {
    public static final FileDateSelector INSTANCE = new FileDateSelector();

    public FileDateSelector() {
        super(1);
    }

    @Override
    public Date invoke(FileEntity fileEntity) {
        // Throws on a null entity, naming the parameter "it".
        Intrinsics.checkNotNullParameter(fileEntity, "it");
        return fileEntity.getCreatedDate();
    }
}
