package cn.eldalio.wuji.api

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The API server's base URL; the system property "wuji.api.url" sets it at run time. */
fun apiUrl(): String = System.getProperty("wuji.api.url", "http://127.0.0.1:8686/")

/** Posts a body as JSON to a path under [apiUrl] and returns the JSON answer; blocking. */
open class JsonApi(private val client: OkHttpClient) {
    protected fun post(path: String, body: Any): JSONObject {
        val request = Request.Builder().url(apiUrl().trimEnd('/') + "/" + path)
            .post(JSON.toJSONString(body).toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            return JSON.parseObject(it.body!!.string())
        }
    }
}
