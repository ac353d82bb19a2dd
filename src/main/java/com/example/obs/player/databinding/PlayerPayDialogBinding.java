/*
 * Binds the pay dialog's layout: the constructor looks up each view in root once, and the single
 * watched value, excess, flows into tvExcess. setExcess registers the field and requests a rebind.
 * A later change to the field reaches onFieldChange, which marks the binding dirty.
 * executeBindings then copies the field's current text into tvExcess and clears dirty, so
 * hasPendingBindings reports true until the first bind.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of layout player_pay_dialog, written by hand as the data-binding compiler would: the
 * variable excess is shown in tvExcess and watched, so a later excess.set(...) shows too.
 */
public class PlayerPayDialogBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView tvExcess;
    public final View imgRecharge;
    public final View llRecharge;
    public final CheckBox autoCheck;
    public final View layoutPayBt;
    public final TextView payBt;
    public final View textView2;
    public final View layoutShare;
    public final View layoutClose;
    public final View tvBackRoom;
    private ObservableField<CharSequence> excess;
    private boolean dirty = true;

    public PlayerPayDialogBinding(DataBindingComponent component, View root) {
        // The 1 is the number of watched fields; id 0, used by setExcess, is the only slot.
        super(component, root, 1);
        title = root.findViewById(R.id.title);
        tvExcess = root.findViewById(R.id.tv_excess);
        imgRecharge = root.findViewById(R.id.img_recharge);
        llRecharge = root.findViewById(R.id.ll_recharge);
        autoCheck = root.findViewById(R.id.auto_check);
        layoutPayBt = root.findViewById(R.id.layout_pay_bt);
        payBt = root.findViewById(R.id.pay_bt);
        textView2 = root.findViewById(R.id.text_view2);
        layoutShare = root.findViewById(R.id.layout_share);
        layoutClose = root.findViewById(R.id.layout_close);
        tvBackRoom = root.findViewById(R.id.tv_back_room);
        // Tags root with this binding, which lets DataBindingUtil.getBinding return it for that
        // view.
        setRootTag(root);
    }

    public static PlayerPayDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.player_pay_dialog, null, false);
    }

    public ObservableField<CharSequence> getExcess() {
        return excess;
    }

    public void setExcess(ObservableField<CharSequence> excess) {
        this.excess = excess;
        // Watches the new field under id 0 and stops watching the previous one; a null field
        // leaves nothing watched.
        updateRegistration(0, excess);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null field, or one holding null, leaves tvExcess empty.
        tvExcess.setText(excess == null ? null : excess.get());
    }

    /**
     * Returning true tells the base class to schedule a rebind for this change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
}
