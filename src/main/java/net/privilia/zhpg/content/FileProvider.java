/*
 * Empty subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package net.privilia.zhpg.content;

public final class FileProvider extends androidx.core.content.FileProvider {
}
