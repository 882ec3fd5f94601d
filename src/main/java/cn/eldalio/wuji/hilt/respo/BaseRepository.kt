package cn.eldalio.wuji.hilt.respo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import cn.eldalio.wuji.api.BaseApi
import cn.eldalio.wuji.api.TraceApi
import cn.eldalio.wuji.main.setting.local.appDaos
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

private val REGIST = booleanPreferencesKey("regist")

/** App-wide state shared by all ViewModels: data-change id, toasts, loading, registration. */
@Singleton
class BaseRepository @Inject constructor(
    val datastore: DataStore<Preferences>,
    private val api: BaseApi,
    wareCatalogDao: WareCatalogDao,
    traceApi: TraceApi,
    @ApplicationContext val context: Context
) {
    /** Changes on every reload(); screens that saw another value reload their data. */
    var sid by mutableStateOf(UUID.randomUUID().toString())
    var focusId by mutableStateOf("")
    var isLoading by mutableStateOf(false)

    fun reload() {
        sid = UUID.randomUUID().toString()
    }

    fun toast(msg: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    fun loading(silent: Boolean = false) {
        isLoading = !silent
    }

    fun finish() {
        isLoading = false
    }

    fun hasRegist(): Boolean = runBlocking { datastore.data.first()[REGIST] == true }

    suspend fun makeRegist() {
        datastore.edit { it[REGIST] = true }
    }

    /** Asks the server whether a newer version exists; false when it can't be reached. */
    suspend fun tryUpgrade(): Boolean = withContext(Dispatchers.IO) {
        try {
            api.checkUpgrade(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        } catch (e: IOException) {
            false
        }
    }

    /** Saves the account as the only default one, in the row of an earlier bind of the same account. */
    suspend fun makeJgyUser(user: WebDAVUser) {
        val dao = appDaos(context).webDAVUserDao()
        dao.clearDefault()
        val old = dao.list().find { it.platform == user.platform && it.username == user.username }
        dao.insert(old?.let { user.copy(uuid = it.uuid) } ?: user)
    }
}
