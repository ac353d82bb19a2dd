/*
 * Provides the room's bottom chat input. It reuses the gift count layout, turns its field into a
 * plain text input with the message hint, and sends the typed text and the dialog to `listener`.
 */
package com.example.obs.player.ui.widget.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.BottomDialogFragment

/** The room's chat input: the text typed goes to [listener] with this dialog. */
class BottomMessageInputDialog : BottomDialogFragment() {
    var listener: OnMessageListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_gift_count_input, container, false).apply {
            // Setting the input type and hint here overrides the shared layout's field for chat
            // text.
            val input = findViewById<EditText>(R.id.input).apply { inputType = InputType.TYPE_CLASS_TEXT; setHint(R.string.live_message_hint) }
            // The dialog is neither cleared nor dismissed here, so the listener must do both if
            // wanted.
            findViewById<View>(R.id.send).setOnClickListener { listener?.onSendMessage(this@BottomMessageInputDialog, input.text.toString()) }
        }

    interface OnMessageListener {
        fun onSendMessage(dialogFragment: DialogFragment, text: String?)
    }
}
