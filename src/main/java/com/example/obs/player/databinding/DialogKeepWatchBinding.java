/*
 * Holds a dialog layout's title text, its left and right button texts and one plain view, each
 * found once under the root. With no inflate helper, a caller passes an already-inflated root or
 * goes through DataBindingUtil.
 */
package com.example.obs.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/** Binding of layout dialog_keep_watch, written by hand as the data-binding compiler would. */
public class DialogKeepWatchBinding extends ViewDataBinding {
    public final TextView dialogTipTitle;
    public final TextView dialogLeftBt;
    public final TextView dialogRightBt;
    public final View lin;

    public DialogKeepWatchBinding(DataBindingComponent component, View root) {
        // With no observable fields or variables, the overrides below are empty and report nothing
        // pending.
        super(component, root, 0);
        dialogTipTitle = root.findViewById(R.id.dialog_tip_title);
        dialogLeftBt = root.findViewById(R.id.dialog_left_bt);
        dialogRightBt = root.findViewById(R.id.dialog_right_bt);
        lin = root.findViewById(R.id.lin);
        // The root is tagged with this binding for later DataBindingUtil lookups.
        setRootTag(root);
    }

    @Override protected void executeBindings() { }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
