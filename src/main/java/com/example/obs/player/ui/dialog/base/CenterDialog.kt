package com.example.obs.player.ui.dialog.base

import android.app.Dialog
import android.content.Context
import com.example.obs.player.R

/** A dialog in the middle of the screen. */
open class CenterDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.NotTranslucentDialog
) : Dialog(context, themeResId)
