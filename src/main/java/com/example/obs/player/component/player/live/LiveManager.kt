/*
 * Runs one live room screen from entry to exit. Entry goes through subscribeIntoRoom and the view
 * model. Later server results, lifecycle events, timers and ZEGO room commands come back as
 * Runnables or listener objects that call the static handlers with this manager. The shared state
 * is roomInfoNew and the flags beside it: startPlay reads isInFeeDuration, isPreviewing,
 * isUseZegoPlayer and isZegoLoggedIn to decide what plays. Paths that change the window or the
 * login end in startPlay or stopPlay. Work is queued on the main-thread handler, which cleanup
 * empties when the room is left.
 */
package com.example.obs.player.component.player.live

import android.Manifest
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drake.channel.receiveTag
import com.drake.net.NetConfig
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GoodsDtoNew
import com.example.obs.player.component.net.SerializationConverter
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityLiveRoomBinding
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.model.AppUpdateModel
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.model.danmu.ChatUserBean
import com.example.obs.player.model.danmu.GiftBean
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.ui.dialog.game.DanMuSettingDialog
import com.example.obs.player.ui.dialog.game.OneMWinGoGameDialog
import com.example.obs.player.ui.dialog.game.PlayerGameSelectDialog
import com.example.obs.player.ui.dialog.game.RewardDialog
import com.example.obs.player.ui.dialog.game.UserOrderHisDialog
import com.example.obs.player.ui.dialog.game.serve
import com.example.obs.player.ui.dialog.live.LiveStreamRateDialog
import com.example.obs.player.ui.widget.BaseTipsView
import com.example.obs.player.ui.widget.dialog.BottomMessageInputDialog
import com.example.obs.player.ui.widget.dialog.ConfirmRechargeDialog
import com.example.obs.player.ui.widget.dialog.KeepWatchDialog
import com.example.obs.player.ui.widget.dialog.PlayerPayDialog
import com.example.obs.player.ui.widget.dialog.RemindFollowDialog
import com.example.obs.player.ui.widget.dialog.TipDialog
import com.example.obs.player.ui.widget.dialog.WebViewDialog
import com.example.obs.player.utils.AppsFlyerEvents
import com.permissionx.guolindev.PermissionX
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

/**
 * The live room on the live-room layout: enters a room through the server ([subscribeIntoRoom],
 * answered by [SubscribeIntoRoomCallback]) and runs its player, preview, paywall and tips.
 * The Java wrapper classes of this package call the bodies of its lambdas as statics of the
 * companion (or of [EventHandeV2]); it registers them on its controls, timers and callbacks.
 */
class LiveManager(val activity: AppCompatActivity, val binding: ActivityLiveRoomBinding) {
    /**
     * Room commands, lifecycle events and timers are posted here so views are touched on the main
     * thread; cleanup removes whatever is still queued.
     */
    val handler = Handler(Looper.getMainLooper())
    /** The room's own server calls; cancelled on leaving. */
    val scope = MainScope()
    /**
     * Scoped to the activity, so it is shared with anything else that asks the activity for
     * LiveRoomViewModel.
     */
    val mViewModel: LiveRoomViewModel = ViewModelProvider(activity).get(LiveRoomViewModel::class.java)
    /**
     * Null until the first entry answers. isInFeeDuration, startPlay and the pay dialog read it,
     * while following and the end of a window replace it with a copy.
     */
    var roomInfoNew: IntoRoomRefactor? = null
    var roomId = ""
    /**
     * Switches startPlay between the ZEGO view and the URL video view.
     */
    var isUseZegoPlayer = false
    var isVoiceChattingRoom = false
    /**
     * When true, a tap on the player asks for the microphone.
     */
    var isVoiceChatRoom = false
    var isEncryption = false
    var isAutoRewardEnabled = true
    var isGiftTip = true
    /**
     * True only from startPreview until previewEnd runs; it lets startPlay play a paid room before
     * it is bought.
     */
    var isPreviewing = false
    /**
     * Kept across entries; initAndJoinZegoChatRoom reuses it before asking the SDK for one.
     */
    var zegoEngine: ZegoExpressEngine? = null
    var zegoRoom: String? = null
    /**
     * Set from the login result. startPlay pulls the ZEGO stream only once this is true, and a
     * successful login calls startPlay itself, so playback begins whichever of entry and login
     * finishes last.
     */
    var isZegoLoggedIn = false
    var bgmPlayer: MediaPlayer? = null
    /** The one tip dialog showing (anchor info, maintenance, account disabled). */
    var tipDialog: TipDialog? = null
    var webDialog: WebViewDialog? = null
    /** The balance when the recharge page opened, to log what the recharge added. */
    var rechargeFrom: Double? = null
    /** Picks a file for the recharge page; its result enters the room again. */
    val pickFile = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )
    /**
     * A new ZegoUser on each read, named after the stored user name, or "guest" when that is
     * empty; onRequestResult builds the voice stream id from its userID.
     */
    val zegoUser get() = ZegoUser(UserConfig.userName.ifEmpty { "guest" })
    /** The pay dialog's "back" (tag "直播间返回") leaves the room; unregistered on cleanup. */
    private val backTag = receiveTag("直播间返回") { activity.finish() }

    /**
     * Built on first use and then reused, so its listener is wired once for every later preview
     * end and payment.
     */
    val payDialog: PlayerPayDialog by lazy {
        PlayerPayDialog(activity).apply {
            onPlayerPayListener = object : PlayerPayDialog.OnPlayerPayListener {
                override fun onPay(dialog: Dialog?, autoPay: Boolean) = pay()
                override fun onExcess(dialog: Dialog?) = recharge()
                override fun goTuiGuang(dialog: Dialog?) = share()
                // The checkbox only stores the preference; runManagerTask reads UserConfig.autoFee
                // when a paid window ends.
                override fun autoCheck(ischeck: Boolean) { UserConfig.autoFee = ischeck }
            }
        }
    }

    @Suppress("UNCHECKED_CAST") // the Java listener is raw
    val playerGameSelectDialog by lazy {
        PlayerGameSelectDialog(activity).apply {
            setItemOnClickListener(
                GameSelectItemClickListener(this, this@LiveManager) as BaseItemOnClickListener<GoodsDtoNew.GoodsEntity>
            )
        }
    }
    val bottomMessageInputDialog by lazy {
        // One instance for the room; onControlClick checks isAdded before showing it.
        BottomMessageInputDialog().apply { listener = MessageSendListener(this@LiveManager, this) }
    }

    /** Commands other clients send to the ZEGO room. */
    private val zegoEvents = object : IZegoEventHandler() {
        // Every custom command received in the ZEGO room goes to onRoomCommand, whatever its
        // sender.
        override fun onIMRecvCustomCommand(roomID: String, fromUser: ZegoUser, command: String) = onRoomCommand(command)
    }

    init {
        binding.btnFollow.setOnClickListener(ButtonClickListener(this))
        binding.btnGame.setOnClickListener(ActionClickListener(this))
        binding.btnMessage.setOnClickListener(ControlClickListener(this))
        binding.btnGift.setOnClickListener(ElementClickListener(this))
        binding.imgToy.setOnClickListener(ItemClickListener(this))
        binding.tvAnchorName.setOnClickListener(EntryClickListener(this))
        binding.tvPkName.setOnClickListener(TargetClickListener(this))
        binding.btnDanmuSetting.setOnClickListener(OptionClickListener(this))
        binding.clUpgradeVip.setOnClickListener(TriggerClickListener(this))
        binding.btnRecharge.setOnClickListener(WidgetClickListener(this))
        binding.btnClose.setOnClickListener(ViewClickListener(this))
        // This listener gets no manager; onStaticViewClick finds the activity from the view's
        // context instead.
        binding.btnBetHistory.setOnClickListener(StaticViewClickListener())
        binding.previewMask.setOnTouchListener(TouchListener())
        binding.shareGift.setOnClickListener { share() }
        binding.easySpan.listener = SpanOverListener(this)
        // In a voice-chat room a tap on the player asks for the microphone to join the chat.
        binding.zegoView.setOnClickListener {
            if (isVoiceChatRoom) {
                PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO)
                    .request(ZegoViewEventListener(this))
            }
        }
        // Each event is posted rather than handled inside the callback, so it runs after the
        // callback returns and in order with other queued work.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> handler.post(ResumeRunnable(this))
                Lifecycle.Event.ON_PAUSE -> handler.post(StopRunnable(this))
                Lifecycle.Event.ON_DESTROY -> handler.post(CleanupRunnable(this))
                else -> {}
            }
        })
        // The reminder fires once after REMIND_FOLLOW_MS; notifyUpdate shows it only for a loaded
        // room that is not followed.
        handler.postDelayed(NotifyRunnable(this), REMIND_FOLLOW_MS)
    }

    fun str(id: Int, vararg args: Any?): String = activity.getString(id, *args)

    /** Free rooms always; paid ones inside the window the server sold. */
    val isInFeeDuration: Boolean
        get() = roomInfoNew?.run { payType == 1 || nowTime in buyWatchStartTime until buyWatchEndTime } == true

    fun subscribeIntoRoom(roomId: String) {
        this.roomId = roomId
        // SubscribeIntoRoomCallback runs before the anchor names are read, so they come from
        // whatever roomInfoNew it leaves; a null room leaves them unchanged.
        mViewModel.intoRoom(roomId) { SubscribeIntoRoomCallback(this)(it); roomInfoNew?.let(::showAnchors) }
    }

    private fun showAnchors(room: IntoRoomRefactor) {
        binding.tvAnchorName.text = room.anchorNickName
        binding.tvPkName.text = room.pkAnchorNickName
        binding.tvPkName.visibility = if (room.isPk) View.VISIBLE else View.GONE
    }

    fun languageString(key: String) = com.example.obs.player.utils.languageString(key)

    /** Shows the room's interactive game or trend page; a room without one hides it. */
    fun loadInteractiveGameOrTrend(url: String?) {
        // A null or empty url posts the hiding runnable and any other url the loading one, so the
        // WebView is touched only on the main thread.
        handler.post(if (url.isNullOrEmpty()) InteractiveLoadRunnable(this) else InteractiveLoadKeyRunnable(this, url))
    }

    /** Loops the music that [bgm]'s "url" names. */
    fun playBgMusic(bgm: JsonObject?) {
        // With no bgm or no url key this returns before the old player is touched, so any music
        // already playing goes on.
        val url = bgm?.get("url")?.jsonPrimitive?.content ?: return
        // The previous player is released before a new one is made, so only one track loops at a
        // time.
        bgmPlayer?.release()
        bgmPlayer = MediaPlayer().apply {
            setDataSource(url)
            isLooping = true
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    /** PK rooms show the two anchors side by side in the upper part; others fill the screen. */
    fun reSizeVideoPlayer(room: IntoRoomRefactor?) {
        val params = binding.playerLayout.layoutParams
        params.height = if (room?.isPk == true) {
            // For example, a screen 1080 pixels wide gives a player 720 pixels high, a 3:2 area.
            activity.resources.displayMetrics.widthPixels * 2 / 3
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.playerLayout.layoutParams = params
    }

    fun initAndJoinZegoChatRoom(anchorId: String?, anchorMerchant: String, playStream: Boolean) {
        // Uses this manager's engine first, then one the SDK already holds, and only then creates
        // one, so entering again keeps a single engine.
        val engine = zegoEngine ?: ZegoExpressEngine.getEngine() ?: ZegoExpressEngine.createEngine(0, null, null)
        zegoEngine = engine
        engine.setEventHandler(zegoEvents)
        // Login is marked pending before either branch, so startPlay pulls no stream until
        // RoomLoginCallback reports success.
        isZegoLoggedIn = false
        // Joins merchant and anchor: merchant m1 and anchor 42 give m1_42, and a null anchorId
        // gives m1_null.
        val room = "${anchorMerchant}_$anchorId"
        // zegoRoom holds the new id at once, so cleanup logs out of it even before the login has
        // answered.
        val old = zegoRoom.also { zegoRoom = room }
        // Entering again leaves the room first and logs in again once out.
        if (old != null) {
            engine.logoutRoom(old, RoomLogoutCallback(engine, room, roomInfoNew?.liveId.orEmpty(), true, this))
        } else {
            engine.loginRoom(room, zegoUser, null, RoomLoginCallback(false, this))
        }
    }

    /** A room command: JSON {"type": …, and the fields of its bean}; each type is posted as its runnable. */
    fun onRoomCommand(command: String) {
        // A command that is not JSON throws here; a known type whose fields do not decode throws
        // from bean.
        val o = JSONObject(command)
        // Decodes the whole command as the bean, so its type key is skipped as an unknown key.
        fun <T> bean(s: KSerializer<T>) = SerializationConverter.json.decodeFromString(s, command)
        // Decoding happens before posting, and only the chosen Runnable is queued. A missing type
        // reads as an empty string and, like any unknown type, returns without posting.
        handler.post(when (o.optString("type")) {
            "gift" -> GiftRunnable(this, bean(GiftBean.serializer()))
            "chatUser" -> ChatUserRunnable(this, bean(ChatUserBean.serializer()))
            "rate" -> RateUpdateRunnable(
                this,
                bean(LiveStreamRateModel.serializer()).takeIf { it.rateName.isNotEmpty() }
            )
            "maintenance" -> MaintenanceDialogRunnable(bean(AppUpdateModel.serializer()), this)
            "count" -> ValueRunnable(this, o.optString("value"))
            "enter" -> Runnable {
                // Only 0 shows the entry line; any other value hides it.
                if (MultiUserConfig.isBlockEnterRoomEffect == 0) {
                    binding.easySpan.show(o.optString("nickName"), str(R.string.live_entered))
                }
            }
            "disabled" -> Runnable {
                tip(str(R.string.live_disabled), str(android.R.string.ok), DisableDialogClickListener(), false)
            }
            "pause" -> EventNotifyRunnable(this)
            "resume" -> EventUpdateRunnable(this)
            "paidEnd" -> EventValueRunnable(o.optLong("value"), this)
            "win" -> Runnable { if (MultiUserConfig.isWinTipsOpen == 1) RewardDialog(activity).show() }
            else -> return
        })
    }

    /** Shows [text] in the one [tipDialog], whose [sure] button runs [onSure]; one not [closable] has no close. */
    fun tip(
        text: CharSequence,
        sure: CharSequence,
        onSure: View.OnClickListener,
        closable: Boolean = true
    ) = TipDialog(activity, text, sure).also {
        // A new tip dismisses the one showing, so tipDialog always names the latest; onTipClick
        // compares bindings to act only on that one.
        tipDialog?.dismiss()
        tipDialog = it
        it.binding.tipSure.setOnClickListener(onSure)
        // A tip that is not closable also ignores back and outside taps, so its sure button is the
        // only way out.
        if (!closable) { it.binding.tipClose.visibility = View.GONE; it.setCancelable(false) }
        it.show()
    }

    /** Follows the anchor [anchorId] through the server, then runs [done]. */
    fun follow(anchorId: String?, done: () -> Unit) =
        scope.serve<JsonElement>(FOLLOW, "anchorId" to anchorId, "token" to UserConfig.token) { done() }

    /**
     * With no room data the follow call is sent with a null anchorId, and the copy leaves
     * roomInfoNew null.
     */
    fun followAnchor() = follow(roomInfoNew?.anchorId) {
        // focusOn true in the copy stops notifyUpdate from showing the reminder.
        roomInfoNew = roomInfoNew?.copy(focusOn = true)
        binding.btnFollow.visibility = View.GONE
    }

    /** Adds a line to the danmu layer, which keeps its last [DANMU_LINES]. */
    fun addDanmu(text: CharSequence) = (binding.danmuLayer as ViewGroup).run {
        addView(TextView(activity).apply { this.text = text; setTextColor(0xFFFFFFFF.toInt()) })
        if (childCount > DANMU_LINES) removeViewAt(0)
    }

    fun recharge() {
        ConfirmRechargeDialog(activity).let {
            it.binding.tipSure.setOnClickListener(RechargeConfirmClickListener(this, it))
            it.show()
        }
    }

    /** The recharge page; its close enters the room again (see [refresh]). */
    fun openRechargePage() {
        // The balance is read as the page opens, and refresh compares it with the balance after
        // the page closes. If the call gives no balance, rechargeFrom stays null and nothing is
        // logged.
        mViewModel.loadMemberWallets { rechargeFrom = it.data?.balance }
        webDialog = WebViewDialog(activity, NetConfig.host + RECHARGE_PAGE).apply {
            // A file request from the page launches an image picker; handleActivityResult hands
            // the pick back to the page.
            setmOnListener { pickFile.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) }
            // Closing the page in any way enters the room again through refresh.
            setOnDismissListener { handler.post(RefreshRunnable(this@LiveManager)) }
            show()
        }
    }

    /** Pulls the audio stream of one voice-chat user. */
    fun connectChatUserAudio(user: IntoRoomRefactor.VoiceChatUser) {
        // A user without a stream id is skipped; the stream is played with no view to draw into.
        user.streamId?.let { zegoEngine?.startPlayingStream(it) }
    }

    /** Starts playback; the player shows while the room may be watched (see [StartPlayBlock]). */
    fun startPlay() {
        // If the room is neither paid for nor previewing, nothing starts and the player keeps its
        // current visibility.
        if (!isInFeeDuration && !isPreviewing) return
        binding.playerLayout.visibility = View.VISIBLE
        binding.zegoView.visibility = if (isUseZegoPlayer) View.VISIBLE else View.GONE
        binding.videoView.visibility = if (isUseZegoPlayer) View.GONE else View.VISIBLE
        // The URL player starts at once; ZEGO waits for the login, whose success calls startPlay
        // again.
        if (!isUseZegoPlayer) {
            binding.videoView.setVideoURI(Uri.parse(roomInfoNew?.pullStreamUrl.orEmpty()))
            binding.videoView.start()
        } else if (isZegoLoggedIn) {
            zegoEngine?.startPlayingStream(roomInfoNew?.liveId.orEmpty(), binding.zegoView)
        }
    }

    fun stopPlay() {
        binding.videoView.stopPlayback()
        // Stops both players, whichever is in use; the ZEGO stream stopped is the one named by
        // liveId.
        zegoEngine?.stopPlayingStream(roomInfoNew?.liveId.orEmpty())
        binding.playerLayout.visibility = View.GONE
    }

    fun initDanMu() {
        binding.danmuLayer.visibility = View.VISIBLE
    }

    fun setPreviewInfo(headPortrait: String?, nickName: String?) {
        // The avatar is loaded at 72×72 pixels, with a placeholder when it fails to load.
        Glide.with(activity).load(headPortrait).override(72, 72).error(R.drawable.head_placeholder)
            .into(binding.ivPreviewHead)
        binding.tvPreviewName.text = nickName
    }

    /** A paid room plays for [seconds]; then the mask covers it and the pay dialog asks to pay. */
    fun startPreview(seconds: Int) {
        isPreviewing = true
        // A new preview replaces the pending end, so two calls run one timer from the later call;
        // a value of 30 gives 30,000 ms.
        handler.removeCallbacks(previewEnd)
        handler.postDelayed(previewEnd, seconds * 1000L)
    }

    /** Ends the preview, unless the room has been paid for since; the pay dialog shows the wallet against the price. */
    private val previewEnd = Runnable {
        isPreviewing = false
        // A purchase made during the preview keeps the stream playing, with no mask and no pay
        // dialog.
        if (isInFeeDuration) return@Runnable
        stopPlay()
        binding.previewMask.visibility = View.VISIBLE
        val price = roomInfoNew?.payPrice ?: 0.0
        // Title and price are set each time from the room as it is when the preview ends.
        payDialog.title = str(R.string.live_pay_title, roomInfoNew?.anchorNickName)
        payDialog.setPrice(activity.getString(R.string.live_pay_price, price))
        mViewModel.loadMemberWallets {
            val balance = it.data?.balance ?: 0.0
            // The shortfall never goes below zero. With a price of 50, a balance of 80 shows 0 and
            // a balance of 20 shows 30.
            payDialog.excess.set(str(R.string.live_pay_excess, balance, (price - balance).coerceAtLeast(0.0)))
            payDialog.show()
        }
    }

    /** Buys the room's watching time; the room is entered again to play once paid, else [refused] runs. */
    fun pay(refused: (Throwable?) -> Unit = { it?.message?.let(::showToast) }) {
        // On success refresh enters the room again, so the room data is read afresh before
        // playback is tried.
        mViewModel.buy(roomId) {
            if (it.isSuccess) {
                payDialog.dismiss()
                handler.post(RefreshRunnable(this))
            } else {
                refused(it.error)
            }
        }
    }

    /** Asks the user whether to pay for more watching or to leave. */
    fun keepWatch() = KeepWatchDialog(activity).setTitle(str(R.string.live_keep_watch))
        .setLeftBtText(str(R.string.live_leave))
        .setRightBtText(str(R.string.live_pay_price, roomInfoNew?.payPrice ?: 0.0))
        .setTipOnClickListener(object : KeepWatchDialog.TipOnClickListener {
            // Paying dismisses this dialog first; a refused payment then only shows its error by
            // the default refused handler.
            override fun onRightListener(dialog: Dialog) { dialog.dismiss(); pay() }
            override fun onLeftListener(dialog: Dialog) { dialog.dismiss(); activity.finish() }
        }).show()

    /** Opens the share sheet with an invitation to the room, carrying its invite code as the room shows it. */
    fun share() {
        val text = str(R.string.live_share, roomInfoNew?.anchorNickName, binding.roomId.text)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A chooser with no title, so the user picks the sharing app each time.
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** Counts down the paid window; at its end the player stops and the user is asked to go on. */
    fun startFeeCount(start: Long, now: Long, end: Long) {
        // A window already over starts no counter; for example, end 100 at now 100.
        if (end <= now) return
        // The counter gets the remaining span, end minus now, in the units of the server's times;
        // at its end ManagerRunnable runs runManagerTask.
        mViewModel.startLiveDurationCounter(end - now, ManagerRunnable(this))
    }

    /** The anchor has ended the live: the room closes. */
    fun onAnchorLiveFinished() {
        stopPlay()
        showToast(activity.getString(R.string.live_finished))
        activity.finish()
    }

    fun showQualityTipsExitAnimation(view: View) {
        // Alpha is restored after hiding, so the next quality tip appears fully opaque.
        view.animate().alpha(0f).setDuration(300).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }

    fun showTopGradeQualityTips(model: LiveStreamRateModel) {
        binding.clUpgradeVip.text = activity.getString(R.string.live_quality_tip, model.rateName)
        binding.clUpgradeVip.visibility = View.VISIBLE
        // Hidden again 5 seconds later, when HideRunnable runs hideViews.
        handler.postDelayed(HideRunnable(this), 5000)
    }

    /** Handlers of the room's events, which the Event*Runnable classes call as statics. */
    object EventHandeV2 {
        /** The anchor paused: the player stops under a notice. */
        @JvmStatic fun onEventNotify(manager: LiveManager) {
            manager.stopPlay()
            manager.binding.tipsView.show(manager.str(R.string.live_paused), SureTipsListener(manager))
        }

        /** The anchor resumed. */
        @JvmStatic fun onEventUpdate(manager: LiveManager) {
            // Hides the pause notice and tries playback again, which still needs a paid window or
            // a preview.
            manager.binding.tipsView.visibility = View.GONE
            manager.startPlay()
        }

        /**
         * A paid room's window has changed. The end a room command sends ([value]) sells nothing: the room asks
         * the server, and inside the window it sold the fee counter runs to its end and a notice tells when.
         */
        @JvmStatic fun onEventValue(value: Long, manager: LiveManager) = manager.run {
            // Only rooms with payType 2 react; free rooms, with payType 1, ignore the command.
            if (roomInfoNew?.payType != 2) return@run
            mViewModel.intoRoom(roomId) {
                // If the lookup has no data, roomInfoNew is kept and nothing else happens.
                roomInfoNew = it.data ?: return@intoRoom
                if (!isInFeeDuration) return@intoRoom
                val end = roomInfoNew!!.buyWatchEndTime
                startFeeCount(roomInfoNew!!.buyWatchStartTime, roomInfoNew!!.nowTime, end)
                binding.tipsView.show(str(R.string.live_paid_until, end), ConfirmTipsListener(manager))
            }
        }
    }

    companion object {
        /** Intent extra naming the room to enter. */
        const val EXTRA_ROOM_ID = "roomId"
        /** Watching time after which a viewer who does not follow the anchor is asked to. */
        const val REMIND_FOLLOW_MS = 30_000L
        const val DANMU_LINES = 8
        const val FOLLOW = "/live-service/anchor/follow"
        const val MESSAGE = "/live-service/room/message"
        const val GAMES = "/live-service/room/games"
        const val RECHARGE_PAGE = "/pay/recharge"

        /**
         * Walks the context chain from the view through each ContextWrapper's base context to the
         * first FragmentActivity; first() throws if there is none.
         */
        private fun activityOf(view: View) =
            generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<FragmentActivity>().first()

        // Controls
        @JvmStatic fun onButtonClick(manager: LiveManager, view: View) = manager.followAnchor()
        @JvmStatic fun onFollowClick(manager: LiveManager) = manager.followAnchor()
        /**
         * Each tap fetches the game list again and hands it, with the room, to the same lazy
         * dialog.
         */
        @JvmStatic fun onActionClick(manager: LiveManager, view: View) =
            manager.scope.serve<List<GoodsDtoNew.GoodsEntity>>(GAMES, "roomId" to manager.roomId) {
                manager.playerGameSelectDialog.run { setGameData(manager.roomInfoNew, it); show() }
            }
        @JvmStatic fun onGameItemClick(
            dialog: PlayerGameSelectDialog,
            manager: LiveManager,
            game: GoodsDtoNew.GoodsEntity,
            position: Int
        ) {
            dialog.dismiss()
            OneMWinGoGameDialog(manager.activity).show()
        }
        @JvmStatic fun onControlClick(manager: LiveManager, view: View) = manager.bottomMessageInputDialog.run {
            // Showing a DialogFragment that is already added throws, so a quick second tap is
            // ignored.
            if (!isAdded) show(manager.activity.supportFragmentManager, "message")
        }
        @JvmStatic fun onSendMessage(
            manager: LiveManager,
            dialog: BottomMessageInputDialog,
            fragment: DialogFragment,
            text: String?
        ) {
            // Blank text never reaches the server and leaves the input open.
            if (text.isNullOrBlank()) return
            manager.scope.serve<JsonElement>(
                MESSAGE,
                "roomId" to manager.roomId,
                "text" to text,
                "token" to UserConfig.token
            ) {
                // The line is added locally only after the server call answers, under the
                // profile's nickname or else the stored user name.
                val name = manager.mViewModel.userInfo?.nickName ?: UserConfig.userName
                manager.addDanmu(manager.str(R.string.live_danmu, name, text))
                fragment.dismiss()
            }
        }
        @JvmStatic fun onElementClick(manager: LiveManager, view: View) =
            GiftAndToyDialog.open(manager.activity.supportFragmentManager, manager.roomId)
        @JvmStatic fun onItemClick(manager: LiveManager, view: View) =
            GiftAndToyDialog.open(manager.activity.supportFragmentManager, manager.roomId, GiftAndToyDialog.PAGE_TOY)
        @JvmStatic fun onEntryClick(manager: LiveManager, view: View) = manager.run {
            tip(
                str(R.string.live_anchor_info, roomInfoNew?.anchorNickName, roomInfoNew?.anchorInviteCode),
                str(R.string.live_follow),
                AnchorInfoClickListener(manager)
            )
        }
        @JvmStatic fun onAnchorInfoClick(manager: LiveManager, view: View) {
            manager.tipDialog?.dismiss()
            manager.followAnchor()
        }
        @JvmStatic fun onTargetClick(manager: LiveManager, view: View) = manager.tip(
            manager.roomInfoNew?.pkAnchorNickName.orEmpty(),
            manager.str(R.string.live_follow),
            PkAnchorInfoClickListener(manager)
        )
        /**
         * Following the PK anchor leaves roomInfoNew untouched, so the follow button and the
         * reminder track only the room's own anchor.
         */
        @JvmStatic fun onPkAnchorInfoClick(manager: LiveManager, view: View) =
            manager.follow(manager.roomInfoNew?.pkAnchorId) {
                manager.tipDialog?.dismiss()
                showToast(manager.str(R.string.live_followed))
            }
        @JvmStatic fun onOptionClick(manager: LiveManager, view: View) = DanMuSettingDialog(manager.activity).show()
        @JvmStatic fun onTriggerClick(manager: LiveManager, view: View) =
            LiveStreamRateDialog(manager.activity).apply {
                // The chosen rate applies to the liveId read when the dialog opens.
                onRatePicked = PlayerTimeRateCallback(manager, manager.roomInfoNew?.liveId.orEmpty())
            }.show()
        @JvmStatic fun onWidgetClick(manager: LiveManager, view: View) = manager.recharge()
        @JvmStatic fun onRechargeConfirmClick(manager: LiveManager, dialog: ConfirmRechargeDialog, view: View) {
            dialog.dismiss()
            manager.openRechargePage()
        }
        /** The file picked for the recharge page goes to it; the room is entered again. */
        @JvmStatic fun handleActivityResult(manager: LiveManager, result: ActivityResult) {
            // The page's pending file callback gets the picked Uri, or null when nothing was
            // picked, and is then cleared so it answers only once.
            manager.webDialog?.run {
                uploadMessageAboveL?.onReceiveValue(result.data?.data?.let { arrayOf(it) })
                uploadMessageAboveL = null
            }
            manager.handler.post(RefreshRunnable(manager))
        }
        /**
         * Cleans up before finishing, so the ZEGO logout and the player stop do not wait for
         * ON_DESTROY.
         */
        @JvmStatic fun onViewClick(manager: LiveManager, view: View) { cleanup(manager); manager.activity.finish() }
        @JvmStatic fun onStaticViewClick(view: View) =
            UserOrderHisDialog().show(activityOf(view).supportFragmentManager, "UserOrderHisDialog")
        /**
         * Returning true consumes the touch, so while the preview mask is visible it keeps taps
         * from the player beneath.
         */
        @JvmStatic fun handleTouch(view: View, event: MotionEvent) = view.visibility == View.VISIBLE

        // Playback timers
        @JvmStatic fun onLiveStart(manager: LiveManager) = manager.startPlay()
        @JvmStatic fun resumeLive(manager: LiveManager) = manager.startPlay()
        @JvmStatic fun onStop(manager: LiveManager) = manager.stopPlay()
        /** Leaves the ZEGO room and releases the player, music, counters and calls of the room. */
        @JvmStatic fun cleanup(manager: LiveManager) = manager.run {
            // Engine and room are read before zegoRoom is cleared. relogin false makes the logout
            // result stop the stream without logging in again.
            val engine = zegoEngine
            val room = zegoRoom
            if (engine != null && room != null) {
                engine.logoutRoom(room, RoomLogoutCallback(engine, room, roomInfoNew?.liveId.orEmpty(), false, manager))
            }
            zegoRoom = null
            isZegoLoggedIn = false
            backTag()
            stopPlay()
            bgmPlayer?.release()
            bgmPlayer = null
            tipDialog?.dismiss()
            mViewModel.cancelLiveDurationCounter()
            // Cancels the room's pending server calls but keeps scope usable, since only its
            // children are cancelled.
            scope.coroutineContext.cancelChildren()
            // Drops every queued runnable, timers included (preview end, follow reminder, tip
            // hide), then posts StaticRunnable as the only work left.
            handler.removeCallbacksAndMessages(null)
            handler.post(StaticRunnable())
        }
        /** Enters the room again; after a recharge, logs what it added to the balance. */
        @JvmStatic fun refresh(manager: LiveManager) = manager.run {
            // Entering again reloads roomInfoNew. rechargeFrom is cleared before the wallet call,
            // so each opening of the page logs at most once.
            subscribeIntoRoom(roomId)
            val from = rechargeFrom ?: return@run
            rechargeFrom = null
            mViewModel.loadMemberWallets { w ->
                w.data?.balance?.minus(from)?.takeIf { it > 0 }?.let {
                    AppsFlyerEvents.logRechargeAsync(activity, it, str(R.string.currency))
                }
            }
        }
        /**
         * The paid window ended: the player stops. With auto-pay on the room pays again; without it, or refused,
         * the user is asked to go on.
         */
        @JvmStatic fun runManagerTask(manager: LiveManager) = manager.run {
            // Moving nowTime to the window's end makes isInFeeDuration false; with a window of 100
            // to 200, now 200 fails the until check, so startPlay will not restart.
            roomInfoNew = roomInfoNew?.run { copy(nowTime = buyWatchEndTime) }
            stopPlay()
            // With auto-pay on, a refused payment falls back to the keep-watch dialog; with it
            // off, the dialog shows at once.
            if (UserConfig.autoFee) pay { keepWatch() } else keepWatch()
        }
        @JvmStatic fun hideViews(manager: LiveManager) =
            manager.showQualityTipsExitAnimation(manager.binding.clUpgradeVip)
        @JvmStatic fun notifyUpdate(manager: LiveManager) {
            // Null room data does not equal false, so the reminder needs a loaded room that is not
            // followed and an activity that is not finishing.
            if (manager.roomInfoNew?.focusOn == false && !manager.activity.isFinishing) {
                RemindFollowDialog(manager.activity, manager.roomInfoNew?.anchorNickName).apply {
                    setGuanzhuListener(GuanzhuClickListener(manager))
                }.show()
            }
        }
        /** Clears the room-wide PK flag once the room is left. */
        @JvmStatic fun onStaticRun() { GiftAndToyDialog.pkLiveRoom = false }

        // ZEGO
        @JvmStatic fun onRoomLoginResult(
            reconnect: Boolean,
            manager: LiveManager,
            errorCode: Int,
            extendedData: JSONObject
        ) {
            // Only error code 0 counts as logged in, and only then is the stream pulled.
            manager.isZegoLoggedIn = errorCode == 0
            if (errorCode == 0) {
                manager.startPlay()
            } else {
                // A login made after leaving an old room reports with its own message, so failures
                // on entering again can be told apart.
                val error = if (reconnect) R.string.live_zego_relogin_error else R.string.live_zego_error
                showToast(manager.str(error, errorCode))
            }
        }
        /** Out of the room: its stream [streamId] stops; with [relogin] the engine logs in to [roomId]. */
        @JvmStatic fun onRoomLogoutResult(
            engine: ZegoExpressEngine,
            roomId: String,
            streamId: String,
            relogin: Boolean,
            manager: LiveManager,
            errorCode: Int,
            extendedData: JSONObject
        ) {
            // The stream is stopped whatever errorCode the logout reports, and the new login is
            // tried even after a failed logout.
            engine.stopPlayingStream(streamId)
            if (relogin) engine.loginRoom(roomId, manager.zegoUser, null, RoomLoginCallback(true, manager))
        }
        /** Joins the voice chat (publishes the user's voice) once the microphone is granted. */
        @JvmStatic fun onRequestResult(
            manager: LiveManager,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // The published stream id joins ZEGO room and user id; for example, m1_42_guest for an
            // unnamed user in room m1_42.
            if (allGranted) manager.zegoEngine?.startPublishingStream("${manager.zegoRoom}_${manager.zegoUser.userID}")
            else showToast(manager.str(R.string.live_denied, deniedList.joinToString()))
        }

        // Room events
        @JvmStatic fun showGift(manager: LiveManager, gift: GiftBean) {
            // Only 1 adds gift lines to the danmu layer.
            if (MultiUserConfig.isGiftEffectsOpen == 1) {
                manager.addDanmu(manager.str(R.string.live_gift_sent, gift.nickName, gift.giftName, gift.count))
            }
        }
        /**
         * The command's user is wrapped as a VoiceChatUser, so users from room data and from
         * commands share connectChatUserAudio.
         */
        @JvmStatic fun handleChatUser(manager: LiveManager, user: ChatUserBean) =
            manager.connectChatUserAudio(IntoRoomRefactor.VoiceChatUser(user.userId, user.streamId))
        @JvmStatic fun updateStreamRate(manager: LiveManager, model: LiveStreamRateModel?) =
            PlayerTimeRateCallback(manager, manager.roomInfoNew?.liveId.orEmpty()).invoke(model)
        @JvmStatic fun showMaintenance(model: AppUpdateModel, manager: LiveManager) =
            manager.tip(model.content, manager.str(R.string.live_update), MaintenanceUpdateClickListener(model)).run {
                binding.tipClose.setOnClickListener(MaintenanceTipClickListener(manager, binding))
            }
        @JvmStatic fun onTipClick(manager: LiveManager, binding: DialogTipBinding, view: View) =
            manager.tipDialog?.takeIf { it.binding === binding }?.dismiss()
        @JvmStatic fun onUpdateClick(model: AppUpdateModel, view: View) =
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.updateUrl)))
        @JvmStatic fun applyValue(manager: LiveManager, value: String) { manager.binding.countView.text = value }
        @JvmStatic fun onSpanOver(manager: LiveManager) { manager.binding.easySpan.visibility = View.GONE }
        /**
         * Finishing the activity is the only action of the disabled tip, which cannot be closed.
         */
        @JvmStatic fun onDisableDialogClick(view: View) = activityOf(view).finish()

        // Tips and the interactive page
        @JvmStatic fun onTipsSure(manager: LiveManager, view: BaseTipsView) { view.visibility = View.GONE }
        /** The notice of a new paid window: playback goes on in it. */
        @JvmStatic fun onTipsConfirm(manager: LiveManager, view: BaseTipsView) {
            view.visibility = View.GONE
            // Playback starts only if the player is hidden, so a stream that is already playing is
            // not restarted.
            if (manager.binding.playerLayout.visibility != View.VISIBLE) manager.startPlay()
        }
        @JvmStatic fun onLoad(manager: LiveManager) { manager.binding.gameWeb.visibility = View.GONE }
        /**
         * The page is made visible before loading, so a room without a page hides it and a room
         * with one shows it.
         */
        @JvmStatic fun onLoadKey(manager: LiveManager, key: String) = manager.binding.gameWeb.run {
            visibility = View.VISIBLE
            loadUrl(key)
        }
    }
}
