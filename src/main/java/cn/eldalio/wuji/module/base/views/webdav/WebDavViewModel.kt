/*
 * Sends app backups to a WebDAV account, lists them and restores a chosen one. user and files are
 * Compose state for WebDavDataView; initUser sets user once and starts the first listing, and
 * every later operation goes through job, which returns at once while user is null.
 */
package cn.eldalio.wuji.module.base.views.webdav

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.main.setting.local.backupFileName
import cn.eldalio.wuji.main.setting.local.exportAppData
import cn.eldalio.wuji.main.setting.local.importAppData
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.util.MyWebdavTool
import com.alibaba.fastjson2.JSON
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Backups are exportAppData JSON files in the account's folder "wuji/". */
@HiltViewModel
class WebDavViewModel @Inject constructor(val baseRepository: BaseRepository) : ViewModel() {
    var user by mutableStateOf<WebDAVUser?>(null)
    var files by mutableStateOf(listOf<String>())

    fun initUser(json: String?) {
        // Later calls, and calls with null json, return early, so recomposition neither reparses
        // nor reloads.
        if (user != null || json == null) return
        user = JSON.parseObject(json, WebDAVUser::class.java)
        reload()
    }

    /** Runs a WebDAV job with the loading state; a failure shows its message. */
    private fun job(done: String, work: suspend (WebDAVUser) -> Unit) {
        val account = user ?: return
        viewModelScope.launch {
            baseRepository.loading()
            try {
                work(account)
                if (done.isNotEmpty()) baseRepository.toast(done)
            } catch (e: Exception) {
                baseRepository.toast(e.message ?: e.toString())
            }
            // Reached after both the done toast and the catch, so the loading state ends either
            // way; reload's empty done text shows no toast.
            baseRepository.finish()
        }
    }

    /** The account's backups, newest first; blocking. */
    private fun backups(account: WebDAVUser) = MyWebdavTool.list(account, DIR).filter { it.endsWith(".json") }.sortedDescending()

    fun reload() = job("") { account ->
        files = withContext(Dispatchers.IO) { backups(account) }
    }

    fun backup() = job("备份成功") { account ->
        val json = exportAppData(baseRepository.context)
        // Folder creation, upload and a fresh listing run in order on IO, so the new backup
        // appears in files.
        files = withContext(Dispatchers.IO) {
            MyWebdavTool.mkcol(account, DIR)
            MyWebdavTool.put(account, DIR + backupFileName(), json)
            backups(account)
        }
    }

    fun restore(name: String) = job("恢复成功") { account ->
        importAppData(baseRepository.context, withContext(Dispatchers.IO) { MyWebdavTool.get(account, DIR + name) })
        baseRepository.reload()
    }

    companion object {
        /**
         * The trailing slash lets paths be built by concatenation: DIR + "x.json" is
         * "wuji/x.json".
         */
        const val DIR = "wuji/"
    }
}
