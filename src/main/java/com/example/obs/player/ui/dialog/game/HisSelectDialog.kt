/*
 * A centered list of counts: every child of options is a tap target whose text, parsed as an
 * integer, goes to onSelect before the dialog closes.
 */
package com.example.obs.player.ui.dialog.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.CenterDialog

/** Picks how many of the latest draws the history lists; [onSelect] gets the number. */
class HisSelectDialog(context: Context, private val onSelect: (Int) -> Unit) : CenterDialog(context) {
    init {
        setContentView(R.layout.dialog_his_select)
        findViewById<ViewGroup>(R.id.options).children.forEach { it.setOnClickListener(HisSelectClickListener(this)) }
    }

    companion object {
        @JvmStatic
        fun onHisSelectClick(dialog: HisSelectDialog, view: View) {
            // A child whose text is not a whole number throws NumberFormatException here, before
            // dismiss runs.
            dialog.onSelect((view as TextView).text.toString().toInt())
            dialog.dismiss()
        }
    }
}
