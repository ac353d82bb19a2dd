/*
 * A Runnable that calls OneMWinGoGameDialog.runWinGoTask on the dialog captured at construction
 * each time it runs.
 */
package com.example.obs.player.ui.dialog.game;

public final class OneMWinGoRunnable implements Runnable {
    public final OneMWinGoGameDialog dialog;

    public OneMWinGoRunnable(OneMWinGoGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OneMWinGoGameDialog.runWinGoTask(this.dialog);
    }
}
