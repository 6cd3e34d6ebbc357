// Stand-in for the 3D engine SDK's ICommand, which no registry serves: only the members the app
// calls. A command toggles its checked state each time it is executed.
package com.lorravel.teapi;

import java.util.HashSet;
import java.util.Set;

public final class ICommand {

    private final Set<Integer> checked = new HashSet<>();

    public synchronized boolean IsChecked(int commandId, int param) {
        return checked.contains(commandId);
    }

    public synchronized void Execute(int commandId, int param) {
        if (!checked.remove(commandId)) checked.add(commandId);
    }
}
