/*
 * Holds a constant one-element int array exposed as THEME_ATTRS.
 */
package app.util;

public final class ResourceIds {
    public static final int[] THEME_ATTRS = new int[] {2130969231};
}
