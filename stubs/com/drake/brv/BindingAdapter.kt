// Stand-in for drake BRV's BindingAdapter (it stays a stand-in): a RecyclerView adapter over a list of models,
// each model type's rows inflated from its layout and bound by onBind.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Model class → row layout. */
    val typePool = HashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    var models: List<Any?>? = null
        set(value) { field = value; notifyDataSetChanged() }

    inline fun <reified M> addType(layout: Int) { typePool[M::class.java] = layout }

    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }

    override fun getItemCount() = models?.size ?: 0
    override fun getItemViewType(position: Int) = typePool.getValue(models!![position]!!.javaClass)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) { onBind?.invoke(holder) }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = models!![layoutPosition] as M
    }
}
