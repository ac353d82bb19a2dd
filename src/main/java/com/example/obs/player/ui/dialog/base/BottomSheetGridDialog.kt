/*
 * A base dialog pinned to the bottom at full width; subclasses add the content and can switch to
 * full height or remove the dim behind it.
 */
package com.example.obs.player.ui.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

/** A dialog along the bottom of the screen, as wide as the screen. */
open class BottomSheetGridDialog @JvmOverloads constructor(
    context: Context?,
    themeResId: Int = R.style.BottomSheet
) : Dialog(context!!, themeResId) {

    /**
     * Runs before any subclass init sets content, so every subclass starts bottom-aligned with a
     * wrapped height.
     */
    init {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    fun setFullScreen(full: Boolean) {
        // Only the height changes; the width stays full.
        window?.setLayout(MATCH_PARENT, if (full) MATCH_PARENT else WRAP_CONTENT)
    }

    /** Hidden: the screen behind is not dimmed. */
    fun setHiddenShadow(hidden: Boolean) {
        if (hidden) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun getStringResource(key: String?): String = languageString(key)
}
