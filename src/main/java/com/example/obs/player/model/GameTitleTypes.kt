package com.example.obs.player.model

/** A home section title: 0 featured games, 1 live now, 2 global live. */
data class HomeGameTitleType(val type: Int) : GameTitleType

/** A title for a game menu entry. */
data class FlexGameTitleType(val gameMenuModel: GameMenuModel) : GameTitleType

/** A game menu entry: its name and icon URL. */
data class GameMenuModel(val name: String, val imgUrl: String)
