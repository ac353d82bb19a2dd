/*
 * Shows the user's bet history in a bottom dialog as three swipeable tabs, each a
 * UserOrderHisFragment given its own filter argument. onCreateView inflates the binding and then
 * wires the pager and tabs in initView, and TabLayoutMediator applies
 * UserOrderHisTabConfigListener to set up each tab. setTabTitle fills in a tab's title by its
 * position.
 */
package com.example.obs.player.ui.dialog.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.obs.player.adapter.TableFragmentAdapter
import com.example.obs.player.databinding.DialogUserOrderHisBinding
import com.example.obs.player.model.resource
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.ui.fragment.mine.UserOrderHisFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class UserOrderHisDialog : BottomDialogFragment() {
    private lateinit var binding: DialogUserOrderHisBinding

    private fun initView() {
        // 下注记录
        val tableTitleList = listOf(
            resource("common.all"),
            resource("game.record.enum.undraw"),
            resource("common.winning")
        )

        binding.viewPager.run {
            // activity!! requires the fragment to be attached when onCreateView runs.
            adapter = TableFragmentAdapter(activity!!).apply {
                setFragments(
                    listOf(
                        UserOrderHisFragment.newInstance(""),
                        UserOrderHisFragment.newInstance("0"),
                        UserOrderHisFragment.newInstance("2")
                    )
                )
            }

            // With three pages this keeps every tab's fragment alive, so switching tabs does not
            // recreate them.
            offscreenPageLimit = 3
        }

        binding.tabLayout.run {
            TabLayoutMediator(
                this,
                binding.viewPager,
                UserOrderHisTabConfigListener(tableTitleList)
            ).attach()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserOrderHisBinding.inflate(inflater, container, false)
        initView()
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        /**
         * position must lie within titles, or indexing throws.
         */
        @JvmStatic
        fun setTabTitle(titles: List<*>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position] as CharSequence?
        }
    }
}
