/*
 * Shows the gifts page, whose items are paid for and sent the chosen number of times. It watches
 * `list` with `GiftListResponseObserver`. One `GiftListClickListener` serves both the count and
 * send buttons. The static callbacks below forward every event to `GiftPanelFragment`'s shared
 * members.
 */
package com.example.obs.player.ui.fragment.live

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GiftListDto.RowsBean
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.ui.widget.dialog.GiftCountPopWindow

/** The gifts page: gifts paid from the wallet, sent times the count picked in the popup or typed. */
class GiftListFragment : GiftPanelFragment("/live-service/gift/list", "/live-service/gift/send") {
    /**
     * A single listener is built with this fragment and shared by every grid item; `bindItem`
     * passes it the item and position.
     */
    private val itemClick = GiftListItemClickListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.observe(viewLifecycleOwner, GiftListResponseObserver(this))
        // Both buttons get the same listener instance, so `onGiftViewClick` must tell them apart
        // by view id.
        GiftListClickListener(this).let { button(R.id.count, it); button(R.id.send, it) }
    }

    override fun bindItem(view: View, item: RowsBean, position: Int) = view.setOnClickListener { itemClick.onItemOnClick(item, position) }

    companion object {
        @JvmStatic
        fun onGiftResponse(fragment: GiftListFragment, response: MicroServerResponse<*>?) = fragment.show(response)

        @JvmStatic
        fun onGiftItemClick(fragment: GiftListFragment, item: RowsBean?, position: Int) = fragment.select(item)

        /** The send button sends; the count button opens the count popup. */
        @JvmStatic
        fun onGiftViewClick(fragment: GiftListFragment, view: View) {
            // Any view other than send is taken to be the count button. The factory builds a fresh
            // `GiftCountClickListener` for each popup, so every listener holds the popup it must
            // dismiss.
            if (view.id == R.id.send) fragment.send()
            else fragment.openCountPopup(view, { GiftCountClickListener(it, fragment) }, GiftListDismissListener(fragment))
        }

        @JvmStatic
        fun onGiftCountClick(popup: GiftCountPopWindow, fragment: GiftListFragment, view: View) =
            fragment.pickCount(popup, view, GiftListMessageListener(fragment))

        @JvmStatic
        fun onGiftCountMessage(fragment: GiftListFragment, dialog: DialogFragment, text: String?) = fragment.customCount(dialog, text)

        @JvmStatic
        fun onGiftPopupDismiss(fragment: GiftListFragment) = fragment.resetCountButton()
    }
}
