/*
 * ZegoExpressEngine room login callback that keeps the reconnect flag given at construction and
 * forwards it, the LiveManager, the error code and the extended data to the static
 * LiveManager.onRoomLoginResult.
 */
package com.example.obs.player.component.player.live;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;

import org.json.JSONObject;

public final class RoomLoginCallback implements IZegoRoomLoginCallback {

    public final boolean reconnect;
    public final LiveManager liveManager;

    public RoomLoginCallback(boolean reconnect, LiveManager liveManager) {
        this.reconnect = reconnect;
        this.liveManager = liveManager;
    }

    @Override
    public final void onRoomLoginResult(int errorCode, JSONObject extendedData) {
        LiveManager.onRoomLoginResult(this.reconnect, this.liveManager, errorCode, extendedData);
    }
}
