/*
 * Holds app-wide settings and the signed-in user's profile for the screens. A collector keeps
 * prefs in step with the DataStore, and kv reads string entries from that copy. saveKv and logout
 * write back, and the collector then sees the change. Profile edits go to shareApi; its answer is
 * stored as JSON under LOGIN_USER, and reloadData reads that back into loginUser.
 */
package cn.eldalio.wuji.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.api.ShareApi
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.main.setting.local.appDaos
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import com.alibaba.fastjson2.JSON
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built from stored strings each time appConfig is read.
 */
data class AppConfig(val darkTheme: Boolean = false)

/**
 * The fields are var so a form can edit them in place and the JSON parser can fill them.
 */
data class LoginUser(var nickname: String = "", var wechat: String = "", var qq: String = "", var city: String = "")

/**
 * App-wide settings, kept as string entries of the DataStore; kv reads the latest snapshot.
 */
@HiltViewModel
class AppSettingViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    private val shareApi: ShareApi
) : BaseViewModel() {
    override val repository: BaseRepository
        get() = baseRepository

    /**
     * Starts empty, so kv returns defaults until the first DataStore snapshot arrives.
     */
    private var prefs by mutableStateOf(emptyPreferences())
    /**
     * A new AppConfig on every read; only "true", in any letter case, makes darkTheme true.
     */
    val appConfig get() = AppConfig(kv("darkTheme", "false").toBoolean())
    var loginUser by mutableStateOf(LoginUser())
    var currentMode by mutableStateOf("")
    var webDAVUsers by mutableStateOf(listOf<WebDAVUser>())

    init {
        viewModelScope.launch {
            // Each DataStore change replaces prefs. loginUser is re-read unless
            // formType.isForm("edit") holds, so a profile being edited is not replaced mid-edit.
            baseRepository.datastore.data.collect {
                prefs = it
                if (!formType.isForm("edit")) reloadData()
            }
        }
    }

    /**
     * Reads the snapshot in prefs rather than the store, so a value written by saveKv shows only
     * after the collector receives it.
     */
    fun kv(key: String, default: String) = prefs[stringPreferencesKey(key)] ?: default

    /**
     * The write is asynchronous; the returned Job is the only handle on it.
     */
    fun saveKv(key: String, value: String) = viewModelScope.launch {
        baseRepository.datastore.edit { it[stringPreferencesKey(key)] = value }
    }

    override fun reload() {
        reloadData()
        // The account list is loaded from the local database inside viewModelScope.
        viewModelScope.launch { webDAVUsers = appDaos(baseRepository.context).webDAVUserDao().list() }
    }

    override fun reloadData(dataChanged: Boolean) {
        // With no stored user, "{}" gives a LoginUser with default fields.
        loginUser = JSON.parseObject(kv(LOGIN_USER, "{}"), LoginUser::class.java)
    }

    fun doUpdateInfo() {
        viewModelScope.launch {
            baseRepository.loading()
            try {
                // The network call runs on the IO dispatcher. What gets saved is the user the
                // server returns, not the edited loginUser.
                val user = withContext(Dispatchers.IO) { shareApi.updateInfo(loginUser) }
                saveKv(LOGIN_USER, JSON.toJSONString(user))
                resetForm()
                baseRepository.toast("保存成功")
            } catch (e: Exception) {
                baseRepository.toast("保存失败：${e.message}")
            }
            // Runs after both branches, pairing with loading() above.
            baseRepository.finish()
        }
    }

    fun logout() {
        resetForm()
        loginUser = LoginUser()
        // Once the key is removed, kv falls back to "{}", so the collector's reload also gives an
        // empty user.
        viewModelScope.launch { baseRepository.datastore.edit { it.remove(stringPreferencesKey(LOGIN_USER)) } }
    }

    companion object {
        const val LOGIN_USER = "loginUser"
    }
}
