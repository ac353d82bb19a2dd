/*
 * Shows games as centred text cells, and reports a tap with its game and current adapter position
 * to the listener set through setItemOnClickListener. setDataList replaces the contents without
 * notifying the adapter, so its caller must refresh the list afterwards.
 */
package com.example.obs.player.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.component.data.dto.GoodsDtoNew.GoodsEntity
import com.example.obs.player.interfaces.BaseItemOnClickListener

/** The games of the game-select dialog, one name per cell; a tap reaches the item listener. */
class PlayerGameSelectAdapter(private val context: Context) : RecyclerView.Adapter<PlayerGameSelectAdapter.Holder>() {

    /**
     * setDataList copies elements into this list, so later changes to the caller's list do not
     * reach it.
     */
    val dataList: MutableList<GoodsEntity> = ArrayList()
    private var itemOnClickListener: BaseItemOnClickListener<GoodsEntity>? = null

    fun setDataList(list: MutableList<GoodsEntity>) {
        dataList.clear()
        dataList.addAll(list)
    }

    fun setItemOnClickListener(listener: BaseItemOnClickListener<GoodsEntity>) {
        itemOnClickListener = listener
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(context).apply { gravity = Gravity.CENTER })

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        holder.name.text = item.gameName
        holder.name.setOnClickListener {
            // The position is read at tap time, so it follows moves made since binding; it is
            // NO_POSITION if the holder is no longer bound.
            itemOnClickListener?.onItemOnClick(item, holder.bindingAdapterPosition)
        }
    }
}
