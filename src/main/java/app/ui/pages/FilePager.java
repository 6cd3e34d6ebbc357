/*
 * Pages a category's file entries for DatedListLoader: fetchLatest asks for the newest page with
 * no date and fetchSince for the page after a given date, both through fetchFiles, which reads
 * CATEGORY_ID from the owning fragment's arguments.
 */
package app.ui.pages;

import android.os.Bundle;

import java.util.Date;
import java.util.List;

import app.common.DatedListLoader;
import app.network.api.CmsApi;
import kotlin.jvm.functions.Function1;

import net.privilia.zhpg.entity.FileEntity;
import net.privilia.zhpg.entity.Result;
import kotlin.jvm.functions.Function3;
import io.reactivex.Single;

public final class FilePager extends DatedListLoader<FileEntity, Object> {

    public final DocumentFilesFragment.FilePagerFactory factory;

    public FilePager(DocumentFilesFragment.FilePagerFactory pagerFactory, Function3 qVar, Function1 lVar) {
        super(qVar, lVar);

        this.factory = pagerFactory;
    }


    /**
     * Requests 20 files before date, or the newest when date is null; returns null when
     * CATEGORY_ID is missing or empty.
     */
    public final Single<Result<List<FileEntity>>> fetchFiles(Date date) {
        Single<Result<List<FileEntity>>> jVar = null;
        Bundle args = this.factory.owner.getArgs();
        String string = args.getString("CATEGORY_ID");

        if(string != null && !string.equals(""))
            jVar = CmsApi.INSTANCE.getCmsService().listFiles(string, date, 20);

        return jVar;
    }

    @Override
    public Single<Result<List<FileEntity>>> fetchLatest(Object obj) {
        return fetchFiles(null);
    }

    @Override
    public Single<Result<List<FileEntity>>> fetchSince(Date date, Object obj) {
        return fetchFiles(date);
    }
}
