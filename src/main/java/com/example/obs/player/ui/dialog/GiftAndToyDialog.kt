package com.example.obs.player.ui.dialog

/** The gift and toy dialog of the live room; for now only the room state it reads. */
class GiftAndToyDialog {
    companion object {
        /** The room is a PK room, where gifts go to one of two anchors. */
        @JvmStatic
        var pkLiveRoom = false
    }
}
