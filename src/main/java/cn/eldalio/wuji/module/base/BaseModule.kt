/*
 * Supplies the Room database and its WebDAVUser DAO to Hilt's application-wide component.
 */
package cn.eldalio.wuji.module.base

import android.content.Context
import androidx.room.Room
import cn.eldalio.wuji.module.base.dao.WebDAVUserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BaseModule {
    /**
     * Singleton keeps one BaseDatabase for the app; the unscoped DAO provider below gets that same
     * instance at each injection, and with it the DAO the database caches.
     */
    @Singleton
    @Provides
    fun provideDb(@ApplicationContext appContext: Context): BaseDatabase {
        return Room.databaseBuilder(appContext, BaseDatabase::class.java, "Base").build()
    }

    @Provides
    fun provideWebDAVUserDao(appDatabase: BaseDatabase): WebDAVUserDao = appDatabase.webDAVUserDao()
}
