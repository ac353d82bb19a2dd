/*
 * Lists draw records from the server; load fetches the newest size records, and each row shows its
 * periods and number. A tap on a row writes the full record into the detail view. The select
 * button opens HisSelectDialog, and its pick becomes the new size and reloads the list.
 */
package com.example.obs.player.ui.dialog.game

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GoodsHisDto

/** The game's draw history from the server; a record's tap shows it; HisSelectDialog picks how many draws are listed. */
class GoodsHisDialog(context: Context) : GameParentDialog(context) {
    /**
     * The number of draws requested: 10 until a choice in HisSelectDialog replaces it, and kept
     * across reloads.
     */
    private var size = 10
    private val itemClick = GoodsHisItemClickListener(this)
    private val records = BindingAdapter().apply {
        addType<GoodsHisDto.Record>(R.layout.item_game_text)
        onBind {
            val record = getModel<GoodsHisDto.Record>()
            (itemView as TextView).text = "${record.periods}  ${record.number}"
            // A new listener is set on every bind, so a recycled row reports its current record
            // and position.
            itemView.setOnClickListener { itemClick.onItemOnClick(record, layoutPosition) }
        }
    }

    init {
        setContentView(R.layout.dialog_goods_his)
        findViewById<RecyclerView>(R.id.records).let { it.layoutManager = LinearLayoutManager(context); it.adapter = records }
        findViewById<View>(R.id.select).setOnClickListener { HisSelectDialog(context) { size = it; load() }.show() }
    }

    override fun load() {
        scope.serve<GoodsHisDto>("/game-service/wingo/history", "size" to size) { records.models = it.records }
    }

    companion object {
        @JvmStatic
        fun onRecordClick(dialog: GoodsHisDialog, record: GoodsHisDto.Record, position: Int) {
            dialog.findViewById<TextView>(R.id.detail).text =
                dialog.context.getString(R.string.his_record, record.periods, record.number, record.color, record.size)
        }
    }
}
