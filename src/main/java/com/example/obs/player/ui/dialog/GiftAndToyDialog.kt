/*
 * Shows gifts, the backpack and toys as three swipeable tabs in a bottom sheet. open stores the
 * room id and the starting page in the arguments, so both survive re-creation. onViewCreated
 * builds the pager and tabs and jumps to that page only on first creation, so a restored dialog
 * stays on the page it was showing. pkLiveRoom is a single static flag shared by all instances.
 */
package com.example.obs.player.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.ui.fragment.live.GiftListFragment
import com.example.obs.player.ui.fragment.live.PkgListFragment
import com.example.obs.player.ui.fragment.live.ToyListFragment
import com.google.android.material.tabs.TabLayoutMediator

/** The live room's gift and toy dialog: pages of gifts, the backpack and toys, which send to the room [roomId]. */
class GiftAndToyDialog : BottomDialogFragment() {
    /**
     * Read from the arguments on every access, so it is null when open was given null or when no
     * arguments were set.
     */
    val roomId: String? get() = arguments?.getString(ARG_ROOM)
    private lateinit var pager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_gift_and_toy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById(R.id.pager)
        // Passing the dialog itself ties the page fragments to its child fragment manager and its
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TITLES.size
            // Any position other than PAGE_GIFT or PAGE_PKG gets the toy list, so TITLES must keep
            // the order gifts, backpack, toys.
            override fun createFragment(position: Int) = when (position) {
                PAGE_GIFT -> GiftListFragment()
                PAGE_PKG -> PkgListFragment()
                else -> ToyListFragment()
            }
        }
        TabLayoutMediator(view.findViewById(R.id.tabs), pager) { tab, i -> tab.setText(TITLES[i]) }.attach()
        // requireArguments throws if the dialog was created without open; ViewPager2 clamps an
        // out-of-range page number.
        if (savedInstanceState == null) showPage(requireArguments().getInt(ARG_PAGE))
    }

    fun showPage(page: Int) = pager.setCurrentItem(page, false)

    companion object {
        const val PAGE_GIFT = 0
        const val PAGE_PKG = 1
        const val PAGE_TOY = 2
        private val TITLES = intArrayOf(R.string.gift_page_gifts, R.string.gift_page_pkg, R.string.gift_page_toys)
        private const val ARG_ROOM = "roomId"
        private const val ARG_PAGE = "page"

        /** The room is a PK room (set on entering a room); it goes with what is sent. */
        @JvmStatic
        var pkLiveRoom = false

        /** Opens the dialog for the room [roomId] on [page] (PAGE_GIFT, PAGE_PKG or PAGE_TOY). */
        @JvmStatic
        @JvmOverloads
        fun open(manager: FragmentManager, roomId: String?, page: Int = PAGE_GIFT) = GiftAndToyDialog().apply {
            arguments = bundleOf(ARG_ROOM to roomId, ARG_PAGE to page)
            show(manager, "GiftAndToyDialog")
        }
    }
}
