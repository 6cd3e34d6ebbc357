/*
 * Supplies a new FileDownloader on every invoke, through one shared INSTANCE that works as a
 * no-argument Kotlin function.
 */
package net.privilia.zhpg.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.FileDownloader;

public final class UpdaterFactory extends Lambda<FileDownloader> implements Function0<FileDownloader> {
    public static final UpdaterFactory INSTANCE = new UpdaterFactory();

    public UpdaterFactory() {
        super(0);
    }

    @Override
    public FileDownloader invoke() {
        return new FileDownloader();
    }
}
