package cn.eldalio.wuji.api

import okhttp3.OkHttpClient

class BaseApi(client: OkHttpClient) : JsonApi(client) {
    /** True when the server has a newer version than [version]. */
    fun checkUpgrade(version: String): Boolean =
        post("app/upgrade", mapOf("version" to version)).getBooleanValue("upgrade")
}
