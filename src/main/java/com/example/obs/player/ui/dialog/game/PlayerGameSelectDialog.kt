/*
 * Shows game items in a bottom sheet as a horizontally paged, snapping grid. Views and adapter are
 * built in the constructor, so data and click listeners can be set straight away. setGameData
 * marks, filters and sorts the list for the current room before handing it to the adapter, while
 * the layout manager's page callbacks keep pageIndicatorView in step.
 */
package com.example.obs.player.ui.dialog.game

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.adapter.PlayerGameSelectAdapter
import com.example.obs.player.component.data.dto.GoodsDtoNew
import com.example.obs.player.databinding.DialogPlayerGameSelectBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import com.example.obs.player.ui.widget.layoutmanager.PagerGridLayoutManager
import com.example.obs.player.ui.widget.layoutmanager.PagerGridSnapHelper
import sorting.SortHelper

class PlayerGameSelectDialog(context: Context?) : BottomSheetGridDialog(context),
    PagerGridLayoutManager.PageListener {

    // 游戏列表弹窗
    private lateinit var binding: DialogPlayerGameSelectBinding
    /**
     * Created in buildView, which runs from init, so the !! uses below hold once the constructor
     * returns.
     */
    private var adapter: PlayerGameSelectAdapter? = null


    init {
        setHiddenShadow(true)
        buildView()
    }

    fun buildView() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_player_game_select,
            null,
            false
        )
        setContentView(binding.root)
        adapter = PlayerGameSelectAdapter(context)

        val pageLayoutManager = PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL)
        binding.pageView.adapter = adapter
        // Registering this dialog makes onPageSelect and onPageSizeChanged receive the manager's
        // page events.
        pageLayoutManager.setPageListener(this)
        //禁止以Item为单位放手指的回弹
        pageLayoutManager.setAllowContinuousScroll(false)
        binding.pageView.layoutManager = pageLayoutManager
        val pageSnapHelper = PagerGridSnapHelper()
        pageSnapHelper.attachToRecyclerView(binding.pageView)
    }

    fun setItemOnClickListener(itemOnClickListener: BaseItemOnClickListener<GoodsDtoNew.GoodsEntity>) {
        this.adapter!!.setItemOnClickListener(itemOnClickListener)
    }

    override fun onPageSelect(pageIndex: Int) {
        binding.pageIndicatorView.updateIndex(pageIndex)
    }

    override fun onPageSizeChanged(pageSize: Int) {
        // Read before initView so the previous selection can be restored, clamped to the new last
        // page.
        val selectIndex = binding.pageIndicatorView.selectIndex
        binding.pageIndicatorView.initView(pageSize, context)
        // Example: index 3 with the page count falling to 2 gives 1; with 0 pages the range is
        // 0..0, so it stays at 0.
        binding.pageIndicatorView.updateIndex(selectIndex.coerceIn(0, (pageSize - 1).coerceAtLeast(0)))
    }

    override fun dismiss() {
        super.dismiss()
        this.adapter!!.dataList.clear()
    }

    fun setGameData(
        refactor: IntoRoomRefactor?,
        list: List<GoodsDtoNew.GoodsEntity>
    ) {
        val gameDataList = list
            .map {
                // Sets isLive on each incoming entity itself, true only where its gameId equals
                // the room's gameId.
                it.isLive = refactor?.gameId == it.gameId
                it
            }
            .filter {
                // Without a room, or in a cock-fighting room, every item is dropped and the grid
                // is left empty.
                refactor != null && !refactor.isCockFighting
            }.filter {
                // Interactive rooms show only their own game; other rooms hide items whose
                // liveGameType is 1.
                if (refactor != null && refactor.isInteractiveGame) {
                    refactor.gameId == it.gameId
                } else {
                    it.liveGameType != 1
                }
            }
            .sortedWith(PlayerGameSelectComparator(SortHelper))
            .toMutableList()

        adapter!!.setDataList(gameDataList)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * compareGoods reverses the Boolean order so live items come first: for a live first and
     * non-live second, false.compareTo(true) gives -1.
     */
    companion object {
        /** The live game first. */
        @JvmStatic
        fun compareGoods(sortHelper: SortHelper, first: Any?, second: Any?): Int =
            (second as GoodsDtoNew.GoodsEntity).isLive.compareTo((first as GoodsDtoNew.GoodsEntity).isLive)
    }
}
