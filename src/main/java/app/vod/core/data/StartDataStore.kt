/*
 * Persists the startup JSON through SPUtils under one fixed key and parses it back with Gson. A
 * later save overwrites the earlier one, and the single shared instance means every caller reads
 * what the last save wrote.
 */
package app.vod.core.data

import cn.jaldera.vod.bean.StartBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Keeps the startup JSON that the start fetched from the API server.
 */
class StartDataStore private constructor() {
    fun save(json: String) = SPUtils.getInstance().put(KEY, json)

    /**
     * The stored startup data, or [json] parsed when nothing is stored; null when that is empty.
     */
    fun load(json: String): StartBean? =
        GsonUtils.fromJson(SPUtils.getInstance().getString(KEY, json), StartBean::class.java)

    companion object {
        private const val KEY = "startup"

        val instance = StartDataStore()
    }
}
