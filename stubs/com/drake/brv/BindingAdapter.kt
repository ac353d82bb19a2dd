// Stand-in for drake BRV's BindingAdapter: the RecyclerView adapter type and its holder, which the users subclass.
package com.drake.brv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
