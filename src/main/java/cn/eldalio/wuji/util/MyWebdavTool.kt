package cn.eldalio.wuji.util

import cn.eldalio.wuji.R
import cn.eldalio.wuji.module.base.model.WebDAVUser
import java.io.IOException
import java.net.URLDecoder
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** A WebDAV client on OkHttp; every call blocks. Paths are relative to the account's url. */
object MyWebdavTool {
    const val JGY = "坚果云"
    val PLATFORMS = listOf(JGY, "Nextcloud", "其他")
    private val client = OkHttpClient()
    private val HREF = Regex("<(?:\\w+:)?href>([^<]+)</", RegexOption.IGNORE_CASE)

    /** Jianguoyun's WebDAV address; the system property "wuji.jgy.url" sets it at run time. */
    fun jgyUrl(): String = System.getProperty("wuji.jgy.url", "https://dav.jianguoyun.com/dav/")

    fun getWebDAVIcon(platform: String): Int = when (platform) {
        JGY -> R.drawable.webdav_jgy
        "Nextcloud" -> R.drawable.webdav_nextcloud
        else -> R.drawable.webdav_other
    }

    private fun call(user: WebDAVUser, path: String, method: String, body: RequestBody? = null): Response {
        val request = Request.Builder().url(user.url.trimEnd('/') + "/" + path).method(method, body)
            .header("Authorization", Credentials.basic(user.username, user.password))
        if (method == "PROPFIND") request.header("Depth", if (path.isEmpty()) "0" else "1")
        return client.newCall(request.build()).execute()
    }

    /** The answer's body; a refused login throws with the message the screens show. */
    private fun send(user: WebDAVUser, path: String, method: String, body: RequestBody? = null, ok: Int = 0): String =
        call(user, path, method, body).use {
            if (it.code == 401) throw IOException("账号或密码错误")
            if (!it.isSuccessful && it.code != ok) throw IOException("WebDAV ${it.code}")
            it.body!!.string()
        }

    /** True when the account's url answers with the given credentials. */
    fun check(user: WebDAVUser): Boolean = try {
        call(user, "", "PROPFIND").use { it.isSuccessful }
    } catch (e: Exception) {
        false
    }

    /** Names of the files in folder [dir] (ending in "/"); none when it doesn't exist. */
    fun list(user: WebDAVUser, dir: String): List<String> =
        HREF.findAll(send(user, dir, "PROPFIND", ok = 404)).map { URLDecoder.decode(it.groupValues[1], "UTF-8") }
            .filter { !it.endsWith("/") }.map { it.substringAfterLast('/') }.toList()

    fun mkcol(user: WebDAVUser, dir: String) {
        send(user, dir, "MKCOL", ok = 405)
    }

    fun put(user: WebDAVUser, path: String, text: String) {
        send(user, path, "PUT", text.toRequestBody("application/json".toMediaType()))
    }

    fun get(user: WebDAVUser, path: String): String = send(user, path, "GET")
}
