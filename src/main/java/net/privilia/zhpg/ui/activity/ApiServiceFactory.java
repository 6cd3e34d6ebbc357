/*
 * Creates a new FileDownloader per invoke. AttachmentsActivity passes INSTANCE to a lazy delegate,
 * so each activity gets one downloader.
 */
package net.privilia.zhpg.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.FileDownloader;

public final class ApiServiceFactory extends Lambda<FileDownloader> implements Function0<FileDownloader> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public FileDownloader invoke() {
        return new FileDownloader();
    }
}
