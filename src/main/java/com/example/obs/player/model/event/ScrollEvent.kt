package com.example.obs.player.model.event

/** Posted on EventBus when a vertical swipe closes the pay dialog; [isUp] is the swipe's direction. */
class ScrollEvent(val isUp: Boolean)
