/*
 * Provides the shared body of the gift, backpack and toy pages. `onViewCreated` builds a
 * four-column grid, resets `count` to 1 and calls `load`, which posts the server's answer into
 * `list`. Each subclass observes `list` and passes the answer to `show`, which replaces `rows` and
 * re-highlights `selected`. Taps go through `select`, and then `send`. The count popup path runs
 * `openCountPopup`, then `pickCount`, then `customCount` if the user chose the custom entry, and
 * finally `resetCountButton` when the popup closes. `scope` runs every request on the main thread
 * and lives until `onDestroy`.
 */
package com.example.obs.player.ui.fragment.live

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GiftListDto
import com.example.obs.player.component.data.dto.GiftListDto.RowsBean
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.component.net.microServerCall
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.ui.widget.dialog.BottomGiftCountInputDialog
import com.example.obs.player.ui.widget.dialog.GiftCountDialog
import com.example.obs.player.ui.widget.dialog.GiftCountPopWindow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A page of [GiftAndToyDialog]: a grid of the items the server lists at [listPath]; the one
 * selected is sent to the dialog's room at [sendPath], [count] times. The pages' wrapper classes
 * reach these members through each page's statics.
 */
abstract class GiftPanelFragment(private val listPath: String, private val sendPath: String) : Fragment(R.layout.frg_gift_panel) {
    /**
     * Runs on the main dispatcher, so writing `list.value` and updating views from these
     * coroutines needs no thread switch.
     */
    private val scope = MainScope()
    /**
     * Each `load` replaces the value, and every observer receives the new answer.
     */
    val list = MutableLiveData<MicroServerResponse<GiftListDto>>()
    /**
     * The grid's adapter reads this list on every call. Replace the whole list, then notify the
     * adapter; never change it in place.
     */
    var rows = emptyList<RowsBean>()
    /**
     * This is matched against items by `==` when binding. `show` swaps it for the new list's item
     * with the same id.
     */
    var selected: RowsBean? = null
    /**
     * Setting this also relabels the count button when the view exists. Before `onViewCreated`
     * only the field changes, which is why `onViewCreated` sets it again.
     */
    var count = 1
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.count)?.text = getString(R.string.gift_count, value)
        }
    /**
     * This is set in `onViewCreated`. `show` and `select` throw if they are called before then.
     */
    private lateinit var grid: RecyclerView

    /** Sets the click of an item's view, whose tag is the item. */
    abstract fun bindItem(view: View, item: RowsBean, position: Int)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        grid = view.findViewById(R.id.grid)
        grid.layoutManager = GridLayoutManager(context, 4)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The size is read from `rows` at call time, which keeps the adapter in step with
            // whatever list `show` last stored.
            override fun getItemCount() = rows.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(8, 24, 8, 24) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder.itemView as TextView).run {
                val item = rows[position]
                // An item with a held quantity shows it in place of the price. For example, name
                // "Rose" with num 3 shows "Rose\n×3", while num 0 with price 10 shows "Rose\n10".
                text = if (item.num > 0) "${item.name}\n×${item.num}" else "${item.name}\n${item.price}"
                // The item is stored as the tag because the backpack and toy handlers read it back
                // from the clicked view.
                tag = item
                setBackgroundColor(if (item == selected) Color.LTGRAY else Color.TRANSPARENT)
                // This runs on every bind, so a recycled holder's click always follows the item it
                // now shows.
                bindItem(this, item, position)
            }
        }
        // Setting the count now, with the view present, labels the count button "1" on every new
        // view.
        count = 1
        load()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Buttons appear only when a page wires them here. Any button a page does not pass keeps the
     * visibility the layout gives it.
     */
    fun button(id: Int, listener: View.OnClickListener) = requireView().findViewById<View>(id).run {
        isVisible = true
        setOnClickListener(listener)
    }

    fun load() {
        // The user name is read once, before the request starts, so a later change does not alter
        // a request already in flight.
        val user = UserConfig.userName
        scope.launch { list.value = microServerCall { Post<GiftListDto>(listPath) { json("userName" to user) }.await() } }
    }

    /** Shows the items listed, keeping the selection while its item is still there; a failure is told. */
    fun show(response: MicroServerResponse<*>?) {
        // `toast` returns Unit, so this both reports the error and exits. On failure `rows` and
        // the grid stay as they were. A null response toasts a null message.
        if (response?.isSuccess != true) return toast(response?.error?.message)
        // The cast holds because `list`, the only source of responses, carries `GiftListDto`.
        rows = (response.data as GiftListDto).rows
        // For example, if selected id 7 is still listed, its new instance is kept. If it has gone,
        // `selected` becomes null and `send` refuses.
        selected = rows.find { it.id == selected?.id }
        grid.adapter!!.notifyDataSetChanged()
        // The empty note is shown exactly when the new list has no rows.
        requireView().findViewById<View>(R.id.empty).isVisible = rows.isEmpty()
    }

    fun select(item: RowsBean?) {
        selected = item
        // A full refresh is needed because the highlight moves away from the old item and onto the
        // new one.
        grid.adapter!!.notifyDataSetChanged()
    }

    /** Sends the selected item [count] times; refused when none is selected or by the server (e.g. unpaid). */
    fun send() {
        val item = selected ?: return toast(getString(R.string.gift_none_selected))
        // `roomId` is null when this page is not hosted by `GiftAndToyDialog`. The count is taken
        // now, so changing it while the request runs has no effect on it.
        val body = arrayOf("userName" to UserConfig.userName, "roomId" to (parentFragment as? GiftAndToyDialog)?.roomId,
            "id" to item.id, "count" to count, "pk" to GiftAndToyDialog.pkLiveRoom)
        scope.launch {
            // The response body is not used, only success or failure.
            val response = microServerCall { Post<Any>(sendPath) { json(*body) }.await() }
            toast(if (response.isSuccess) getString(R.string.gift_sent) else response.error?.message)
            // `onSent` runs only after a successful send, on the main thread.
            if (response.isSuccess) onSent()
        }
    }

    /**
     * Does nothing by default. The backpack page overrides it to reload its list.
     */
    open fun onSent() {}

    /** Opens the count popup by [anchor], which stays selected until the popup closes. */
    fun openCountPopup(anchor: View, listener: (GiftCountPopWindow) -> GiftCountDialog.CountOnClickListener, onDismiss: PopupWindow.OnDismissListener) {
        // `resetCountButton` clears the selected state by the `R.id.count` id, not through
        // `anchor`. That means `anchor` is expected to be the count button.
        anchor.isSelected = true
        // A new popup is made on each open. The factory receives it so that the listener it
        // returns can dismiss that same popup.
        GiftCountPopWindow(requireContext()).apply {
            setCountOnClickListener(listener(this))
            setOnDismissListener(onDismiss)
            showAsDropDown(anchor)
        }
    }

    /** A count entry picked: its count is taken, or the custom entry asks for one. */
    fun pickCount(popup: PopupWindow, view: View, custom: BottomGiftCountInputDialog.OnMessageListener) {
        // Dismissing first fires `onDismiss`, which unselects the count button before the count
        // changes.
        popup.dismiss()
        val n = view.tag as Int
        // Each entry's tag is its count, or 0 for the custom entry. A tag of 66 sets count to 66.
        // A tag of 0 opens the input dialog in `childFragmentManager` with `custom` as its
        // listener.
        if (n > 0) count = n else BottomGiftCountInputDialog().also { it.listener = custom }.show(childFragmentManager, null)
    }

    /** A typed count: a whole number above zero is taken and closes [dialog]; anything else is refused. */
    fun customCount(dialog: DialogFragment, text: String?) {
        // The text " 12 " gives 12. The values "0", "-3", "abc", null and numbers beyond the Int
        // range all give the toast, and the dialog stays open so the user can retry.
        val n = text?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: return toast(getString(R.string.gift_count_invalid))
        count = n
        dialog.dismiss()
    }

    fun resetCountButton() {
        // The view is accessed null-safely because the popup can be dismissed after the view is
        // gone.
        view?.findViewById<View>(R.id.count)?.isSelected = false
    }
}
