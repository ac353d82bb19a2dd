/*
 * ZegoExpressEngine room logout callback that captures the engine, room ID, stream ID and relogin
 * flag when built, then forwards them with the LiveManager, the error code and the extended data
 * to the static LiveManager.onRoomLogoutResult.
 */
package com.example.obs.player.component.player.live;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;

import org.json.JSONObject;

public final class RoomLogoutCallback implements IZegoRoomLogoutCallback {

    public final ZegoExpressEngine engine;
    public final String roomId;
    public final String streamId;
    public final boolean relogin;
    public final LiveManager liveManager;

    public RoomLogoutCallback(ZegoExpressEngine engine, String roomId, String streamId, boolean relogin, LiveManager liveManager) {
        this.engine = engine;
        this.roomId = roomId;
        this.streamId = streamId;
        this.relogin = relogin;
        this.liveManager = liveManager;
    }

    @Override
    public final void onRoomLogoutResult(int errorCode, JSONObject extendedData) {
        // Captured values go in constructor order, followed by the two callback arguments.
        LiveManager.onRoomLogoutResult(this.engine, this.roomId, this.streamId, this.relogin, this.liveManager, errorCode, extendedData);
    }
}
