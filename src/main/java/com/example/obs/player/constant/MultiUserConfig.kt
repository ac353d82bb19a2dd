/*
 * Persists a few per-user display settings in MMKV through property delegates. Each property is
 * backed by an anonymous ReadWriteProperty whose getter and setter build a key from
 * UserConfig.userName, a slash and the Kotlin property name, then call MmkvStore.get or
 * MmkvStore.put. The key is rebuilt on every access, so after the user name changes, reads return
 * that user's stored value or the default, and writes go to whichever user is current at call
 * time.
 */
package com.example.obs.player.constant

import com.example.obs.player.model.DatePatternModel
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Per-user settings stored in MMKV, keyed by "<userName>/<propertyName>".
 */
object MultiUserConfig {

    /**
     * Evaluated when the object is initialized, so a null default instance throws before any
     * property here can be read; MMKV has to be initialized before this object is first touched.
     */
    private val datePatternMmkv = MMKV.defaultMMKV()
        ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    /**
     * Fallback returned when the current user has no stored pattern.
     */
    private val defaultDatePattern =
        DatePatternModel("yyyy-MM-dd HH:mm:ss")
    @JvmStatic
    var datePatternSelected by object : ReadWriteProperty<Any?, DatePatternModel> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): DatePatternModel {
            return MmkvStore.get(
                datePatternMmkv,
                "${UserConfig.userName}/${property.name}",
                DatePatternModel::class.java,
                defaultDatePattern
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: DatePatternModel) {
            MmkvStore.put(
                datePatternMmkv,
                "${UserConfig.userName}/${property.name}" to value
            )
        }
    }

    private val topUpMmkv = MMKV.defaultMMKV()
        ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    /**
     * One map instance is created once and passed as the default on every read.
     */
    private val defaultTopUpMap = HashMap<String, Long>()
    @JvmStatic
    var lastTopUpShowTimeMap by object : ReadWriteProperty<Any?, HashMap<String, Long>> {
        // The cast is unchecked because HashMap::class.java carries no type arguments, so the
        // stored entries are not checked to be String to Long.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): HashMap<String, Long> {
            return MmkvStore.get(
                topUpMmkv,
                "${UserConfig.userName}/${property.name}",
                HashMap::class.java,
                defaultTopUpMap
            ) as HashMap<String, Long>
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: HashMap<String, Long>) {
            MmkvStore.put(
                topUpMmkv,
                "${UserConfig.userName}/${property.name}" to value
            )
        }
    }

    private val inviteMmkv = MMKV.defaultMMKV()
        ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    private val defaultInviteShow = true
    @JvmStatic
    var isInviteRebateDialogShow by object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            // javaObjectType passes the boxed Boolean class rather than the primitive one.
            return MmkvStore.get(
                inviteMmkv,
                "${UserConfig.userName}/${property.name}",
                Boolean::class.javaObjectType,
                defaultInviteShow
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            MmkvStore.put(inviteMmkv, "${UserConfig.userName}/${property.name}" to value)
        }

    }

    private val giftMmkv = MMKV.defaultMMKV()
        ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    /**
     * Shared default of 1 for all three Int settings below: gift effects, win tips and the
     * enter-room effect block.
     */
    private val defaultOne = 1
    @JvmStatic
    var isGiftEffectsOpen by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            // Int::class.javaObjectType gives the boxed Integer class, matching the boxed default.
            return MmkvStore.get(
                giftMmkv,
                "${UserConfig.userName}/${property.name}",
                Int::class.javaObjectType,
                defaultOne
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            MmkvStore.put(giftMmkv, "${UserConfig.userName}/${property.name}" to value)
        }
    }

    private val winMmkv = MMKV.defaultMMKV()
        ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isWinTipsOpen by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            // Reuses defaultOne, so a user with nothing stored reads 1.
            return MmkvStore.get(
                winMmkv,
                "${UserConfig.userName}/${property.name}",
                Int::class.javaObjectType,
                defaultOne
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            MmkvStore.put(winMmkv, "${UserConfig.userName}/${property.name}" to value)
        }
    }


    private val blockMmkv = MMKV.defaultMMKV()
        ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isBlockEnterRoomEffect by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            // Same key scheme; only the property name tells these Int settings apart under one
            // user prefix.
            return MmkvStore.get(
                blockMmkv,
                "${UserConfig.userName}/${property.name}",
                Int::class.javaObjectType,
                defaultOne
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            // Writes under the current user's prefix only and leaves other users' values
            // untouched.
            MmkvStore.put(blockMmkv, "${UserConfig.userName}/${property.name}" to value)
        }
    }
}
