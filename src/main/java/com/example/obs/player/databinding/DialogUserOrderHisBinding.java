/*
 * Holds a TabLayout and a ViewPager2 from one dialog layout, each looked up once by id. Nothing
 * here connects the tabs to the pager's pages, and the layout has no variables, so the binding
 * hooks are inert.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.obs.player.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout dialog_user_order_his, written by hand as the data-binding compiler would. */
public class DialogUserOrderHisBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public DialogUserOrderHisBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        // Tagging the root lets DataBindingUtil return this same binding for the view.
        setRootTag(root);
    }

    public static DialogUserOrderHisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only borrows root's layout params, and a
        // null root gives none.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_order_his, root, attachToRoot);
    }

    @Override protected void executeBindings() { }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
