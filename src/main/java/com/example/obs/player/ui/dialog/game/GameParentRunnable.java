/*
 * A Runnable that calls GameParentDialog.runParentTask on the dialog captured at construction each
 * time it runs.
 */
package com.example.obs.player.ui.dialog.game;

public final class GameParentRunnable implements Runnable {
    public final GameParentDialog dialog;

    public GameParentRunnable(GameParentDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameParentDialog.runParentTask(this.dialog);
    }
}
