package com.example.obs.player.ui.dialog.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A dialog fragment that rises from the bottom of the screen. */
open class BottomDialogFragment : BottomSheetDialogFragment()
