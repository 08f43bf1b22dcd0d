/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a transaction over the repository. While one is open, every
 * change the repository makes records how to undo it; rollback() undoes them, newest first.
 */
package com.prilaro.sdk.common;

import java.util.ArrayList;
import java.util.List;

public class OPTransaction {

    private static List<Runnable> sUndoJournal;

    public void begin() {
        synchronized (OPTransaction.class) {
            sUndoJournal = new ArrayList<Runnable>();
        }
    }

    public void commit() {
        synchronized (OPTransaction.class) {
            sUndoJournal = null;
        }
    }

    public void rollback() {
        synchronized (OPTransaction.class) {
            if (sUndoJournal != null) {
                for (int i = sUndoJournal.size() - 1; i >= 0; i--) {
                    sUndoJournal.get(i).run();
                }
            }
            sUndoJournal = null;
        }
    }

    /** Called by the repository for each change it makes. */
    public static synchronized void recordUndo(Runnable undo) {
        if (sUndoJournal != null) {
            sUndoJournal.add(undo);
        }
    }
}
