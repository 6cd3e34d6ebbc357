// Stand-in for the 3D engine SDK's ToolContainer, which no registry serves: only the members the
// app calls. The SDK shows its tools (and their delegate) in it; the stand-in has no tools, so
// there is never one to hide or clear and the call always succeeds.
package com.lorravel.terraexplorer.views;

public final class ToolContainer {

    public static final ToolContainer INSTANCE = new ToolContainer();

    private ToolContainer() {
    }

    public boolean hideAndClearDelegate() {
        return true;
    }
}
