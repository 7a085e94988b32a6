package com.syrerex.anjounail.UI.Home.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo/redo list of editor snapshots. The index points at the snapshot shown; -1 means the
 * original image, before the first snapshot.
 */
public class EditHistory {
    private final List<CutPanelState> states = new ArrayList<>();
    private int index = -1;

    /**
     * Drops the snapshots after the current one, then appends the new one and makes it current.
     */
    public void push(CutPanelState state) {
        while (states.size() > index + 1) {
            states.remove(states.size() - 1);
        }
        states.add(state);
        index = states.size() - 1;
    }

    /**
     * Steps back one snapshot. Returns null when that leaves the original image (or there was
     * nothing to undo).
     */
    public CutPanelState undo() {
        if (index >= 0) {
            index--;
        }
        return index >= 0 ? states.get(index) : null;
    }

    public boolean hasRedo() {
        return index < states.size() - 1;
    }

    public CutPanelState redo() {
        if (!hasRedo()) {
            return null;
        }
        index++;
        return states.get(index);
    }

    public void clear() {
        states.clear();
        index = -1;
    }

    public int size() {
        return states.size();
    }

    public int currentIndex() {
        return index;
    }
}
