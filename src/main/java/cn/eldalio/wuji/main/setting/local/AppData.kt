package cn.eldalio.wuji.main.setting.local

import android.content.Context
import cn.eldalio.wuji.module.base.dao.WebDAVUserDao
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao
import cn.eldalio.wuji.module.ware.dao.WareDataDao
import cn.eldalio.wuji.module.ware.model.WareAppConfig
import cn.eldalio.wuji.module.ware.model.WareCatalogModel
import cn.eldalio.wuji.module.ware.model.WareDataModel
import com.alibaba.fastjson2.JSON
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The DAOs of all app data, for code whose constructor only gets the repository.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppDataEntryPoint {
    fun wareDataDao(): WareDataDao
    fun wareCatalogDao(): WareCatalogDao
    fun wareAppConfigDao(): WareAppConfigDao
    fun webDAVUserDao(): WebDAVUserDao
}

fun appDaos(context: Context): AppDataEntryPoint =
    EntryPointAccessors.fromApplication(context, AppDataEntryPoint::class.java)

/**
 * The app's data as one JSON document, shared by the local and the WebDAV backup.
 */
class AppData(
    var wares: List<WareDataModel> = listOf(),
    var catalogs: List<WareCatalogModel> = listOf(),
    var config: WareAppConfig? = null,
    var webdavUsers: List<WebDAVUser> = listOf()
)

suspend fun exportAppData(context: Context): String = with(appDaos(context)) {
    JSON.toJSONString(AppData(wareDataDao().list(), wareCatalogDao().list(), wareAppConfigDao().find(), webDAVUserDao().list()))
}

/** File name of a new backup, local or WebDAV, stamped with the time it is made. */
fun backupFileName(): String = "wuji-${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}.json"

/**
 * Replaces the stored data with an export; an unreadable document throws before anything changes.
 */
suspend fun importAppData(context: Context, json: String) = with(appDaos(context)) {
    val data = JSON.parseObject(json, AppData::class.java)
    wareDataDao().list().forEach { wareDataDao().delete(it) }
    data.wares.forEach { wareDataDao().insert(it) }
    wareCatalogDao().list().forEach { wareCatalogDao().delete(it) }
    data.catalogs.forEach { wareCatalogDao().insert(it) }
    wareAppConfigDao().clearAll()
    data.config?.let { wareAppConfigDao().set(it) }
    webDAVUserDao().list().forEach { webDAVUserDao().delete(it) }
    data.webdavUsers.forEach { webDAVUserDao().insert(it) }
}
