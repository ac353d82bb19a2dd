/*
 * Stateless Runnable that calls the static LiveManager.onStaticRun on each run.
 */
package com.example.obs.player.component.player.live;

public final class StaticRunnable implements Runnable {
    @Override
    public final void run() {
        LiveManager.onStaticRun();
    }
}
