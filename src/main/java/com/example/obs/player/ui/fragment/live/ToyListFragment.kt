/*
 * Shows the toys page. It wires only the refresh and send buttons, with no count button, so
 * `count` stays at the 1 that the base class sets, and each send is of one toy. The refresh button
 * calls `load` again, and each answer comes back through `ToyListResponseObserver` to `show`.
 */
package com.example.obs.player.ui.fragment.live

import android.os.Bundle
import android.view.View
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GiftListDto.RowsBean
import com.example.obs.player.component.net.MicroServerResponse

/** The toys page: one toy per send, paid from the wallet; the list can be fetched again. */
class ToyListFragment : GiftPanelFragment("/live-service/toy/list", "/live-service/toy/send") {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so a recreated view registers a new one
        // and does not stack up old ones.
        list.observe(viewLifecycleOwner, ToyListResponseObserver(this))
        button(R.id.refresh, ToyListThirdClickListener(this))
        button(R.id.send, ToyListSecondClickListener(this))
    }

    /**
     * A new listener is built on each bind. The toy is read back from the view's tag, which the
     * base class sets before calling this.
     */
    override fun bindItem(view: View, item: RowsBean, position: Int) = view.setOnClickListener(ToyListClickListener(this))

    companion object {
        @JvmStatic
        fun onToyResponse(fragment: ToyListFragment, response: MicroServerResponse<*>?) = fragment.show(response)

        /** A toy's view: selects it. */
        @JvmStatic
        fun onToyFirstClick(fragment: ToyListFragment, view: View) = fragment.select(view.tag as RowsBean)

        @JvmStatic
        fun onToySecondClick(fragment: ToyListFragment, view: View) = fragment.send()

        @JvmStatic
        fun onToyThirdClick(fragment: ToyListFragment, view: View) = fragment.load()
    }
}
