/*
 * Edits and stores WebDAV accounts. initUser loads the account being edited, and save checks its
 * fields, tests the connection off the main thread and stores the account with the outcome. reload
 * refreshes the stored list in users.
 */
package cn.eldalio.wuji.module.base.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.dao.WebDAVUserDao
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.util.MyWebdavTool
import cn.eldalio.wuji.util.isOk
import com.alibaba.fastjson2.JSON
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WebDAVUserViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    private val dao: WebDAVUserDao
) : ViewModel() {
    var users by mutableStateOf(listOf<WebDAVUser>())
    var user by mutableStateOf(WebDAVUser())
    /**
     * Set on the first initUser call, so later calls do not overwrite edits made since then.
     */
    private var inited = false

    fun reload() {
        viewModelScope.launch { users = dao.list() }
    }

    /** Takes the account to edit from its JSON, once. */
    fun initUser(json: String?) {
        if (inited) return
        inited = true
        // A null json leaves the blank default account in place.
        json?.let { user = JSON.parseObject(it, WebDAVUser::class.java) }
    }

    /** Saves the account with the result of a connection check; leaves only when it connects. */
    fun save(onSaved: () -> Unit) {
        viewModelScope.launch {
            val valid = user.isValid()
            if (!valid.isOk()) {
                baseRepository.toast(valid)
                return@launch
            }
            baseRepository.loading()
            // The connection check runs on the IO dispatcher and its result becomes the stored
            // bind flag, so an account that fails the check is still saved, with bind false.
            val item = user.copy(bind = withContext(Dispatchers.IO) { MyWebdavTool.check(user) })
            dao.insert(item)
            // Pairs with loading() above and runs whether or not the check succeeded.
            baseRepository.finish()
            baseRepository.reload()
            if (item.bind) {
                baseRepository.toast("保存成功")
                onSaved()
            } else {
                baseRepository.toast("账号或密码错误")
            }
        }
    }
}
