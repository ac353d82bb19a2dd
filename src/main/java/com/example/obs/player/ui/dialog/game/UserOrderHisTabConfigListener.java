/*
 * Lets TabLayoutMediator label its tabs by passing the stored titles list, the tab and its
 * position to UserOrderHisDialog.setTabTitle.
 */
package com.example.obs.player.ui.dialog.game;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class UserOrderHisTabConfigListener implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Holds the same list object given to the constructor, so later changes to that list show up
     * in tabs configured afterwards.
     */
    public final List titles;

    public UserOrderHisTabConfigListener(List titles) {
        this.titles = titles;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        UserOrderHisDialog.setTabTitle(this.titles, tab, position);
    }
}
