/*
 * Keeps the app's settings in one private SharedPreferences file that is opened afresh through
 * sp(context) on each call. Booleans and strings are stored under keys the caller gives, and the
 * token under the file's own key. Every write goes through edit().apply(), so the disk write
 * happens in the background while a later read already sees the new value in memory.
 */
package com.dradeza.lexinglejian.util

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dradeza.lexinglejian.bean.TokenInfo

/**
 * The app's one SharedPreferences store. The token is kept as Gson JSON under the key LoginActivity
 * writes it to.
 */
object SharepresUtils {
    private const val SP_NAME = "sp_lxlj"
    private const val KEY_TOKEN = "sp_lxlj_token"

    /**
     * Looked up per call instead of cached, so the object holds no Context and any Context of the
     * app reaches the same file.
     */
    private fun sp(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, def: Boolean): Boolean {
        return sp(context).getBoolean(key, def)
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    fun putString(context: Context, key: String, value: String) {
        sp(context).edit().putString(key, value).apply()
    }

    fun setToken(context: Context, token: TokenInfo) {
        // Stored as Gson JSON under KEY_TOKEN, the same key clearToken removes.
        putString(context, KEY_TOKEN, GsonUtils.toJson(token))
    }

    fun clearToken(context: Context) {
        sp(context).edit().remove(KEY_TOKEN).apply()
    }
}
