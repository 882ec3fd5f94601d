/*
 * Hilt module, installed in the singleton component, that builds the Room database once per
 * application and provides its three DAOs for injection. Each DAO provider receives that singleton
 * database, so every DAO works on the same instance. The DAO providers themselves are unscoped, so
 * the database's DAO getter is called again on each injection.
 */
package cn.eldalio.wuji.module.ware

import android.content.Context

import androidx.room.Room

import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao
import cn.eldalio.wuji.module.ware.dao.WareDataDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WareModule {
    @Singleton
    @Provides
    fun provideDb(@ApplicationContext appContext: Context): WareDatabase {
        // Uses the application context, so the database does not hold on to an Activity. The name
        // "Ware2" picks the on-disk file, so renaming it starts from an empty store.
        return Room.databaseBuilder(
                appContext,
                WareDatabase::class.java, "Ware2"
        ).build()
    }

    @Provides
    fun provideWareAppConfigDao(appDatabase: WareDatabase): WareAppConfigDao {
        return appDatabase.appConfigDao()
    }

    @Provides
    fun provideWareCatalogDao(appDatabase: WareDatabase): WareCatalogDao {
        return appDatabase.wareCatalogDao()
    }

    @Provides
    fun provideWareDataDao(appDatabase: WareDatabase): WareDataDao {
        return appDatabase.wareDataDao()
    }
}
