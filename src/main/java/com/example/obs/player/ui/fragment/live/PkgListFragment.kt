/*
 * Shows the backpack page, listing items the user already holds; the base class shows each item's
 * remaining quantity. Every button gets its own listener wrapper, and the statics below route each
 * one to a `GiftPanelFragment` member. The "all" button sets the count to everything held of the
 * selected item. After a successful send, `onSent` reloads the list so the quantities are fresh.
 */
package com.example.obs.player.ui.fragment.live

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GiftListDto.RowsBean
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.ui.widget.dialog.GiftCountDialog

/** The backpack page: the items the user holds, sent times a count up to all of one item. */
class PkgListFragment : GiftPanelFragment("/live-service/backpack/list", "/live-service/backpack/send") {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.observe(viewLifecycleOwner, PkgListResponseObserver(this))
        button(R.id.all, PkgListFourthClickListener(this))
        button(R.id.count, PkgListThirdClickListener(this))
        button(R.id.send, PkgListSecondClickListener(this))
    }

    /**
     * A new listener is built on each bind. Because the base class sets the view's tag before
     * calling this, `onPkgFirstClick` can read the item from the tag.
     */
    override fun bindItem(view: View, item: RowsBean, position: Int) = view.setOnClickListener(PkgListClickListener(this))

    /** What is left has changed. */
    override fun onSent() = load()

    companion object {
        /** Shows the backpack; when empty, its note leads to the gifts. */
        @JvmStatic
        fun onPkgResponse(fragment: PkgListFragment, response: MicroServerResponse<*>?) {
            // This runs after `show` even when `show` reported a failure, so the note's text and
            // click are always set.
            fragment.show(response)
            // The shared empty note is given the backpack's wording and a click listener,
            // replacing whatever the layout gave it.
            fragment.requireView().findViewById<TextView>(R.id.empty).apply {
                setText(R.string.gift_pkg_empty)
                setOnClickListener(PkgListInitClickListener())
            }
        }

        @JvmStatic
        fun onInitDataClick(view: View) {
            (FragmentManager.findFragment<Fragment>(view).parentFragment as? GiftAndToyDialog)?.showPage(GiftAndToyDialog.PAGE_GIFT)
        }

        /** An item's view: selects it. */
        @JvmStatic
        fun onPkgFirstClick(fragment: PkgListFragment, view: View) = fragment.select(view.tag as RowsBean)

        @JvmStatic
        fun onPkgSecondClick(fragment: PkgListFragment, view: View) = fragment.send()

        @JvmStatic
        fun onPkgThirdClick(fragment: PkgListFragment, view: View) = fragment.openCountPopup(view, { popup ->
            GiftCountDialog.CountOnClickListener { fragment.pickCount(popup, it, PkgListMessageListener(fragment)) }
        }, PkgListDismissListener(fragment))

        /** All of the selected item. */
        @JvmStatic
        fun onPkgFourthClick(fragment: PkgListFragment, view: View) {
            // For example, if the selected item holds 5, the count becomes 5 and the button is
            // relabelled. If nothing is selected, a toast is shown and the count is unchanged.
            fragment.count = fragment.selected?.num ?: return toast(fragment.getString(R.string.gift_none_selected))
        }

        @JvmStatic
        fun onPkgCountMessage(fragment: PkgListFragment, dialog: DialogFragment, text: String?) = fragment.customCount(dialog, text)

        @JvmStatic
        fun onPkgPopupDismiss(fragment: PkgListFragment) = fragment.resetCountButton()
    }
}
