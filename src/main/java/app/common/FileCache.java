/*
 * Manages a file cache under the app cache directory at rootDir, which the static block builds as
 * privilia/zhpg/df, logging failures without stopping. getFile only derives paths. createDirs
 * prepares a fresh identity directory with one version directory, deleting any earlier versions of
 * that identity. createFile only makes missing parents, while clear and clearCache remove an
 * identity with all its versions. Because rootDir is set at class load, App.appContext must be
 * ready before first use.
 */
package app.common;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt;
import net.privilia.zhpg.App;

/**
 * Cache layout is rootDir/type/identity/version/name. Type 3, identity "a", version "2", name
 * "x.pdf" gives cacheDir/privilia/zhpg/df/3/a/2/x.pdf.
 */
public final class FileCache {
    public static final FileCache INSTANCE = new FileCache();
    public static final File rootDir;

    /**
     * A missing identity directory counts as success; otherwise the result is whether the whole
     * tree was deleted.
     */
    public final boolean clear(int type, String identity) {
        File typeDir = getTypeDir(type);
        File idDir = new File(typeDir, identity);
        if (idDir.exists()) {
            return FilesKt.deleteRecursively(idDir);
        }
        return true;
    }

    /**
     * Only builds the path; nothing on disk is created or checked, so the file and its directories
     * may not exist.
     */
    public final File getFile(String name, int type, String identity, String version) {
        File typeDir = getTypeDir(type);
        File idDir = new File(typeDir, identity);
        File verDir = new File(idDir, version);
        return new File(verDir, name);
    }

    /**
     * Each level is made with mkdir, which creates one directory only, so its parent must already
     * exist. The type directory is kept if it is a directory and replaced if it is a file. The
     * identity directory is always deleted and remade, discarding every cached version of that
     * identity. Returns false and logs at the first failure, and also for an empty identity.
     */
    public final boolean createDirs(int type, String identity, String version) {
        File typeDir = getTypeDir(type);
        boolean typeDirReady;
        if (typeDir.exists()) {
            if (typeDir.isDirectory()) {
                typeDirReady = true;
            } else {
                // A plain file at the type path is deleted so a directory can take its place; if
                // that delete fails, mkdir is not tried.
                typeDirReady = FilesKt.deleteRecursively(typeDir) ? typeDir.mkdir() : false;
            }
        } else {
            typeDirReady = typeDir.mkdir();
        }

        boolean result;
        // The labeled block gives one exit: success breaks out with true, and every failure sets
        // message and falls through to the log and false.
        done: {
            StringBuilder builder;
            String path;
            String message;
            if (typeDirReady) {
                boolean noIdentity;
                if (identity.length() == 0) {
                    noIdentity = true;
                } else {
                    noIdentity = false;
                }

                if (noIdentity) {
                    builder = new StringBuilder();
                    builder.append("No identity for cache type[");
                    builder.append(type);
                    builder.append(']');
                    message = builder.toString();
                } else {
                    // Deleting the old identity directory first means that preparing version "3"
                    // drops a cached version "2" of the same identity.
                    File dir = new File(typeDir, identity);
                    if (dir.exists()) {
                        // If this delete fails, the directory still exists, so the mkdir below
                        // returns false and the failure is logged there.
                        FilesKt.deleteRecursively(dir);
                    }

                    if (dir.mkdir()) {
                        dir = new File(dir, version);
                        boolean versionDirReady;
                        if (dir.exists()) {
                            if (dir.isDirectory()) {
                                versionDirReady = true;
                            } else {
                                versionDirReady = FilesKt.deleteRecursively(dir) ? dir.mkdir() : false;
                            }
                        } else {
                            versionDirReady = dir.mkdir();
                        }

                        if (versionDirReady) {
                            result = true;
                            break done;
                        }

                        StringBuilder versionBuilder = new StringBuilder("Fail to create dir[");
                        path = dir.getAbsolutePath();
                        versionBuilder.append(path);
                        versionBuilder.append(']');
                        message = versionBuilder.toString();
                    } else {
                        StringBuilder idBuilder = new StringBuilder("Fail to create dir[");
                        idBuilder.append(dir.getAbsolutePath());
                        idBuilder.append(']');
                        message = idBuilder.toString();
                    }
                }
            } else {
                builder = new StringBuilder("Fail to create dir[");
                path = typeDir.getAbsolutePath();
                builder.append(path);
                builder.append(']');
                message = builder.toString();
            }

            Logger.e("FileCache", message);
            result = false;
        }

        return result;
    }

    /**
     * The path of a file in the cache, with its directories made (nothing already there is removed).
     */
    public final File createFile(String name, int type, String identity, String version) {
        File file = getFile(name, type, identity, version);
        // mkdirs makes every missing ancestor in one call, including the type, identity and
        // version levels.
        file.getParentFile().mkdirs();
        return file;
    }

    /** Removes every version cached under the identity. */
    public final boolean clearCache(int type, String identity) {
        return clear(type, identity);
    }

    public final File getTypeDir(int type) {
        // The type number in decimal names the directory, so type 3 gives rootDir/3.
        return new File(rootDir, String.valueOf(type));
    }

    /**
     * Keeps an existing directory, deletes a file in the way and makes a directory in its place,
     * and creates only this one level with mkdir.
     */
    public final boolean ensureDir(File dir) {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                return FilesKt.deleteRecursively(dir) ? dir.mkdir() : false;
            } else {
                return true;
            }
        } else {
            return dir.mkdir();
        }
    }

    static {
        // Each level is made in turn because ensureDir makes only one directory; a failure is only
        // logged, and rootDir still points at the df path.
        Context ctx = App.appContext;
        File cacheDir = ctx.getCacheDir();
        File dir = new File(cacheDir, "privilia");
        if (!INSTANCE.ensureDir(dir)) {
            Logger.e("FileCache", "Fail to create dir[" + dir.getAbsolutePath() + ']');
        }

        dir = new File(dir, "zhpg");
        if (!INSTANCE.ensureDir(dir)) {
            Logger.e("FileCache", "Fail to create dir[" + dir.getAbsolutePath() + ']');
        }

        dir = new File(dir, "df");
        if (!INSTANCE.ensureDir(dir)) {
            Logger.e("FileCache", "Fail to create dir[" + dir.getAbsolutePath() + ']');
        }

        rootDir = dir;
    }
}
