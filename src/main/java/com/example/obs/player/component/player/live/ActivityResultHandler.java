/*
 * Activity result callback that hands every ActivityResult it receives, together with the
 * LiveManager captured at construction, to the static LiveManager.handleActivityResult; it keeps
 * no other state.
 */
package com.example.obs.player.component.player.live;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    public final LiveManager liveManager;

    public ActivityResultHandler(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        LiveManager.handleActivityResult(this.liveManager, result);
    }
}
