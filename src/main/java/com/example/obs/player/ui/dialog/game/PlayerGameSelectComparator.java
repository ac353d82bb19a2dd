/*
 * A raw Comparator whose ordering comes entirely from PlayerGameSelectDialog.compareGoods, which
 * gets the stored sortHelper and both elements unchanged.
 */
package com.example.obs.player.ui.dialog.game;

import java.util.Comparator;

public final class PlayerGameSelectComparator implements Comparator {
    public final sorting.SortHelper sortHelper;

    public PlayerGameSelectComparator(sorting.SortHelper sortHelper) {
        this.sortHelper = sortHelper;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The sign of the returned int decides the order: negative puts first before second.
        return PlayerGameSelectDialog.compareGoods(this.sortHelper, first, second);
    }
}
