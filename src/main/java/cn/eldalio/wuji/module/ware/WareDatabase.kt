/*
 * Declares the Room database with three entity tables, for ware records, catalogs and the app
 * configuration, at schema version 1. It exposes one DAO per table, and Room generates their
 * implementations.
 */
package cn.eldalio.wuji.module.ware

import androidx.room.Database
import androidx.room.RoomDatabase

import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao
import cn.eldalio.wuji.module.ware.dao.WareDataDao
import cn.eldalio.wuji.module.ware.model.WareAppConfig
import cn.eldalio.wuji.module.ware.model.WareCatalogModel
import cn.eldalio.wuji.module.ware.model.WareDataModel

/**
 * Changing any entity's columns needs a higher version and a migration, or Room refuses to open
 * the existing database file.
 */
@Database(
    entities = [WareDataModel::class, WareCatalogModel::class, WareAppConfig::class],
    version = 1
)
abstract class WareDatabase : RoomDatabase() {
    abstract fun wareDataDao(): WareDataDao
    abstract fun wareCatalogDao(): WareCatalogDao
    abstract fun appConfigDao(): WareAppConfigDao
}
