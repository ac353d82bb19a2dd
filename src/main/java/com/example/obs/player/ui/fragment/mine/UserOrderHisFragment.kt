/*
 * Lists bet records for a single status. Each new view builds its own `MainScope`, which fetches
 * the records once and fills a plain `ListView` with one two-line row per record. The scope is
 * cancelled in `onDestroyView`, so a fetch still in flight never touches a view that is gone. The
 * status comes from the arguments set by `newInstance`.
 */
package com.example.obs.player.ui.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.drake.net.Post
import com.drake.tooltip.toast
import com.example.obs.player.component.net.microServerCall
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * One page of the user's bet records, those of one status ("" all, "0" undrawn, "2" winning) as
 * the server gives them, with times in the user's date pattern.
 */
class UserOrderHisFragment : Fragment() {

    /**
     * Every field has a default, so a record missing a field still decodes. A missing `createTime`
     * of 0 prints as the epoch date.
     */
    @Serializable
    data class OrderRecord(
        val gameName: String = "",
        val betContent: String = "",
        val betAmount: String = "",
        val status: String = "",
        val createTime: Long = 0
    )

    /**
     * A new scope is made per view and cancelled with that view, so it is null before the first
     * view is created.
     */
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Nested scrolling is enabled so the list can scroll inside a scrolling parent.
        val list = ListView(requireContext()).apply { isNestedScrollingEnabled = true }
        // A missing status argument is sent as an empty string.
        val status = requireArguments().getString(STATUS).orEmpty()
        scope = MainScope().apply {
            launch {
                val answer = microServerCall { Post<List<OrderRecord>>(PATH) { json("userName" to UserConfig.userName, "status" to status) }.await() }
                // The date pattern is read on every load, so a changed pattern takes effect from
                // the next view onwards.
                val format = SimpleDateFormat(MultiUserConfig.datePatternSelected.pattern, Locale.getDefault())
                // A failed call leaves `data` null, which gives no rows. For example, one record
                // renders as "gameName  betContent  betAmount" on the first line and the formatted
                // time on the second.
                val rows = answer.data.orEmpty().map {
                    "${it.gameName}  ${it.betContent}  ${it.betAmount}\n${format.format(Date(it.createTime))}"
                }
                // The adapter is set even on failure, so the list shows empty rather than stale
                // rows before the toast appears.
                list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, rows)
                if (!answer.isSuccess) toast(answer.error?.message)
            }
        }
        return list
    }

    override fun onDestroyView() {
        scope?.cancel()
        super.onDestroyView()
    }

    companion object {
        /** The server path of the user's bet records; the body names the user and the status. */
        const val PATH = "order/bet/records"
        private const val STATUS = "status"

        @JvmStatic
        fun newInstance(status: String) = UserOrderHisFragment().apply {
            arguments = Bundle().apply { putString(STATUS, status) }
        }
    }
}
