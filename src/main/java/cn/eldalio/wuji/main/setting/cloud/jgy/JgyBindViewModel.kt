/*
 * Binds a WebDAV account for the JGY platform: the UI edits loginUser, and doBind validates it on
 * the IO dispatcher, checks the credentials with MyWebdavTool, then stores a default bound user
 * and reloads.
 */
package cn.eldalio.wuji.main.setting.cloud.jgy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.util.MyWebdavTool
import cn.eldalio.wuji.util.isOk

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class JgyBindViewModel @Inject constructor(
    val baseRepository: BaseRepository
) : ViewModel() {
    /**
     * Compose state, so readers redraw when the whole user is replaced. doBind changes url in
     * place.
     */
    var loginUser by mutableStateOf(WebDAVUser())

    fun doBind(onDismiss: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The address comes before isValid(), which needs one.
            loginUser.url = MyWebdavTool.jgyUrl()
            // A failed check is shown as a toast and ends the coroutine before loading starts.
            loginUser.isValid().let {
                if (!it.isOk()) {
                    baseRepository.toast(it)
                    return@launch
                }
            }
            baseRepository.loading()
            if (!MyWebdavTool.check(loginUser)) {
                baseRepository.toast("账号或密码错误")
            } else {
                // The copy keeps the entered credentials and url, and sets the name, platform and
                // flags.
                baseRepository.makeJgyUser(loginUser.copy(name = "坚果云", platform = MyWebdavTool.JGY, isDefault = true, bind = true))
                baseRepository.reload()
                baseRepository.toast("绑定成功")
                onDismiss()
            }
            // Runs after either check outcome, pairing with loading above.
            baseRepository.finish()
        }
    }
}
