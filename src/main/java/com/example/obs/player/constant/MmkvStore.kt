/*
 * Reads and writes MMKV entries by turning values into JSON text on the way in and parsing that
 * text on the way out. Maps take a hand-built path in both directions; everything else goes
 * through a serializer chosen from the runtime class.
 */
package com.example.obs.player.constant

import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer

/**
 * Values in MMKV as JSON text: numbers, booleans, strings, @Serializable classes, and maps of
 * those simple values (a raw map type names no element types, so integral numbers come back as Long).
 */
object MmkvStore {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(mmkv: MMKV, key: String, type: Class<T>, default: T): T {
        // An absent key returns the default without parsing; stored text that is not valid JSON
        // throws.
        val json = Json.parseToJsonElement(mmkv.decodeString(key) ?: return default)
        if (Map::class.java.isAssignableFrom(type)) {
            // Every value must be a JSON primitive, which the cast enforces:
            // {"a":3,"b":2.5,"c":"3","d":true} gives 3L, 2.5, "3" and true, and a JSON null
            // becomes null.
            return HashMap(json.jsonObject.mapValues { (_, v) ->
                (v as JsonPrimitive).run { if (isString) content else longOrNull ?: doubleOrNull ?: booleanOrNull }
            }) as T
        }
        return Json.decodeFromJsonElement(serializer(type), json) as T
    }

    fun put(mmkv: MMKV, vararg entries: Pair<String, Any>) {
        for ((key, value) in entries) mmkv.encode(key, toJson(value).toString())
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        null -> JsonNull
        else -> Json.encodeToJsonElement(serializer(value.javaClass), value)
    }
}
