/*
 * Binds the live room screen's views to fields once, in the constructor, by looking up each id
 * under the root. The layout has no binding variables, so the data-binding hooks below do nothing,
 * and inflate and bind only route through DataBindingUtil to get an instance. Callers reach the
 * views through these final fields alone.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.ui.widget.BaseTipsView;
import com.example.obs.player.ui.widget.EasySpan;

/** Binding of layout activity_live_room, written by hand as the generator would. */
public class ActivityLiveRoomBinding extends ViewDataBinding {
    /**
     * Each field takes the type declared here; when the layout holds a different widget under that
     * id, the generic findViewById cast throws ClassCastException in the constructor.
     */
    public final View playerLayout, constlayout, previewMask, shareGift, ivShareGiftTip, tvShareGiftTip, imgToy;
    public final View danmuLayer, zegoView;
    public final VideoView videoView;
    public final ImageView headPortrait, ivPreviewHead;
    public final TextView roomId, btnFollow, countView, clUpgradeVip, tvPreviewName;
    public final WebView gameWeb;
    public final View btnGame, btnMessage, btnGift, btnDanmuSetting, btnRecharge, btnBetHistory, btnClose;
    public final TextView tvAnchorName, tvPkName;
    public final EasySpan easySpan;
    public final BaseTipsView tipsView;

    public ActivityLiveRoomBinding(DataBindingComponent component, View root) {
        // Zero is the count of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(component, root, 0);
        // findViewById leaves a field null when the layout has no view with that id.
        playerLayout = root.findViewById(R.id.player_layout);
        videoView = root.findViewById(R.id.video_view);
        zegoView = root.findViewById(R.id.zego_view);
        constlayout = root.findViewById(R.id.constlayout);
        headPortrait = root.findViewById(R.id.head_portrait);
        roomId = root.findViewById(R.id.room_id);
        btnFollow = root.findViewById(R.id.btn_follow);
        countView = root.findViewById(R.id.count_view);
        danmuLayer = root.findViewById(R.id.danmu_layer);
        clUpgradeVip = root.findViewById(R.id.cl_upgrade_vip);
        gameWeb = root.findViewById(R.id.game_web);
        tvShareGiftTip = root.findViewById(R.id.tv_share_gift_tip);
        ivShareGiftTip = root.findViewById(R.id.iv_share_gift_tip);
        shareGift = root.findViewById(R.id.share_gift);
        imgToy = root.findViewById(R.id.img_toy);
        previewMask = root.findViewById(R.id.preview_mask);
        ivPreviewHead = root.findViewById(R.id.iv_preview_head);
        tvPreviewName = root.findViewById(R.id.tv_preview_name);
        btnGame = root.findViewById(R.id.btn_game);
        btnMessage = root.findViewById(R.id.btn_message);
        btnGift = root.findViewById(R.id.btn_gift);
        btnDanmuSetting = root.findViewById(R.id.btn_danmu_setting);
        btnRecharge = root.findViewById(R.id.btn_recharge);
        btnBetHistory = root.findViewById(R.id.btn_bet_history);
        btnClose = root.findViewById(R.id.btn_close);
        tvAnchorName = root.findViewById(R.id.tv_anchor_name);
        tvPkName = root.findViewById(R.id.tv_pk_name);
        easySpan = root.findViewById(R.id.easy_span);
        tipsView = root.findViewById(R.id.tips_view);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the same view
        // finds it instead of binding twice.
        setRootTag(root);
    }

    public static ActivityLiveRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, the inflated tree is added to parent; with false, parent only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_live_room, parent, attach);
    }

    public static ActivityLiveRoomBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every variable id is refused by returning false.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }
}
