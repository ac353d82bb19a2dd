/*
 * Holds a RecyclerView and a PageIndicatorView from one dialog layout, each looked up once by id.
 * Nothing here connects the indicator to the list's pages.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.R;
import com.example.obs.player.ui.widget.layoutmanager.PageIndicatorView;

/** Binding of layout dialog_player_game_select, written by hand as the data-binding compiler would. */
public class DialogPlayerGameSelectBinding extends ViewDataBinding {
    public final RecyclerView pageView;
    public final PageIndicatorView pageIndicatorView;

    public DialogPlayerGameSelectBinding(DataBindingComponent component, View root) {
        // Zero observable fields leaves nothing to watch, so onFieldChange and the other hooks
        // stay inert.
        super(component, root, 0);
        // A missing id leaves the field null rather than failing here.
        pageView = root.findViewById(R.id.page_view);
        pageIndicatorView = root.findViewById(R.id.page_indicator_view);
        setRootTag(root);
    }

    @Override protected void executeBindings() { }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
