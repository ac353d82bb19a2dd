/*
 * Builds the heading text, the "more" label and an optional icon for a game section header from
 * the wrapped title type. Each property is recomputed on every read by matching that type. The
 * icon feeds a data binding adapter that shows or hides the view and loads the image through
 * Glide.
 */
package com.example.obs.player.model

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

data class HomeHotGameTitle(val type: GameTitleType) {
    val title: String
        get() {
            // Home codes map as follows: 0 gives the featured string, 2 the global living string,
            // and any other code, 1 included, gives the living-now string.
            return when (type) {
                is HomeGameTitleType -> {
                    when (type.type) {
                        0 -> languageString("home.game.featured")
                        2 -> languageString("common.global.living")
                        else -> languageString("common.living.now")
                    }

                }

                is FlexGameTitleType -> {
                    // Flex titles show the menu name as is, with no language lookup.
                    type.gameMenuModel.name
                }

                else -> {
                    languageString("common.living.now")
                }
            }
        }

    val more: String
        get() {
            return when (type) {
                is HomeGameTitleType -> {
                    if (type.type == 0) {
                        languageString("common.more")
                    } else {
                        languageString("common.more")
                    }
                }

                is FlexGameTitleType -> {
                    languageString("common.more")
                }

                else -> {
                    languageString("common.more")
                }
            }
        }

    val icon: HomeHotGameIcon
        get() {
            // These codes differ from the title's: 0 is game, 1 is live, and 2 or any other code
            // has no icon.
            return when (type) {
                is HomeGameTitleType -> {
                    when (type.type) {
                        0 -> HomeHotGameIcon.Game
                        1 -> HomeHotGameIcon.Live
                        else -> HomeHotGameIcon.None
                    }
                }
                is FlexGameTitleType -> {
                    HomeHotGameIcon.BoardGame(type.gameMenuModel.imgUrl)
                }
                else -> {
                    HomeHotGameIcon.None
                }
            }
        }

    /**
     * icon is either a drawable resource id or a URL string; Glide accepts both.
     */
    sealed class HomeHotGameIcon(val hasIcon: Boolean, val icon: Any) {
        object None : HomeHotGameIcon(false, "")
        object Game : HomeHotGameIcon(true, R.drawable.icon_home_popular_game)
        object Live : HomeHotGameIcon(true, R.drawable.icon_home_popular_live)
        class BoardGame(icon: String) : HomeHotGameIcon(true, icon)
    }

    companion object {
        @BindingAdapter(value = ["homeGameIcon"])
        @JvmStatic
        fun bindHomeGameIcon(view: ImageView, icon: HomeHotGameIcon) {
            // None hides the view, but Glide is still asked to load its value.
            view.isVisible = icon.hasIcon
            Glide.with(view)
                .load(icon.icon).into(view)
        }
    }
}
