/*
 * Holds a tip dialog's message text and two button texts, each found once by id; inflate builds
 * the layout without a parent.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/** Binding of layout dialog_tip, written by hand as the data-binding compiler would. */
public class DialogTipBinding extends ViewDataBinding {
    public final TextView tipText, tipClose, tipSure;

    public DialogTipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tipText = root.findViewById(R.id.tip_text);
        tipClose = root.findViewById(R.id.tip_close);
        tipSure = root.findViewById(R.id.tip_sure);
        // Tags the root so that DataBindingUtil finds this binding again.
        setRootTag(root);
    }

    public static DialogTipBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no params, so whoever adds the
        // view decides its size; the tree is never attached here.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }

    @Override protected void executeBindings() { }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
