package cn.eldalio.wuji.api

import okhttp3.OkHttpClient

class ShareApi(client: OkHttpClient) : JsonApi(client) {
    /** Sends the profile and returns it as the server keeps it. */
    fun <T : Any> updateInfo(info: T): T = post("user/update", info).to(info.javaClass)
}
