/*
 * Declares the Room database holding only the WebDAVUser table at schema version 1, with its DAO
 * accessor.
 */
package cn.eldalio.wuji.module.base

import androidx.room.Database
import androidx.room.RoomDatabase
import cn.eldalio.wuji.module.base.dao.WebDAVUserDao
import cn.eldalio.wuji.module.base.model.WebDAVUser

@Database(entities = [WebDAVUser::class], version = 1)
abstract class BaseDatabase : RoomDatabase() {
    abstract fun webDAVUserDao(): WebDAVUserDao
}
