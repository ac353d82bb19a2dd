/*
 * Builds a centered tip dialog from an inflated layout, filling the confirm button and message
 * text by resource key. builder() must run before any tap, because the confirm handler dismisses
 * the stored dialog and then forwards the click to mBtListener when one is set.
 */
package com.example.obs.player.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.CenterDialog;
import com.example.obs.player.utils.ResourceUtils;

/**
 * 自定义Dialog
 */
public class TipDialogLoginBuilder2 {

    /**
     * Package-visible, so code in this package can assign it; when null, the confirm tap only
     * closes the dialog.
     */
    View.OnClickListener mBtListener;
    CenterDialog centerDialog;

    Context context;

    public TipDialogLoginBuilder2(Context context) {
        this.context = context;
    }

    private View builderView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_login2, null, false);
        TextView mBtConfirm = view.findViewById(R.id.dialog_tip_bt);
        mBtConfirm.setText(ResourceUtils.getString("common.confirm"));
        TextView message = view.findViewById(R.id.text2);
        message.setText(ResourceUtils.getString("code_9945"));
        mBtConfirm.setOnClickListener(this::onConfirmClick);
        return view;
    }

    private void onConfirmClick(View view) {
       confirm(view);
    }

    /**
     * Dismissing comes first, so the listener runs with the dialog already closed.
     */
    private void confirm(View view) {
        centerDialog.dismiss();
        if (null != mBtListener) {
            mBtListener.onClick(view);
        }
    }

    public Dialog builder() {
        // A new dialog is made on every call, replacing the reference that confirm dismisses.
        centerDialog = new CenterDialog(context, R.style.NotTranslucentDialog);
        centerDialog.setContentView(builderView());
        return centerDialog;
    }
}
