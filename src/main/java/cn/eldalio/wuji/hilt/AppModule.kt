/*
 * Provides the app's singletons to Hilt: one OkHttpClient shared by BaseApi and ShareApi, a
 * Preferences DataStore kept in the file "appCache", and the three API objects. Every provider is
 * installed in SingletonComponent and scoped @Singleton, so each injection point gets the same
 * instance for the life of the application.
 */
package cn.eldalio.wuji.hilt

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import cn.eldalio.wuji.api.BaseApi
import cn.eldalio.wuji.api.ShareApi
import cn.eldalio.wuji.api.TraceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * DataStore allows one active instance per file in a process, so this single provider is the
     * only owner of "appCache".
     */
    @Singleton
    @Provides
    fun provideAppCache(@ApplicationContext appContext: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { appContext.preferencesDataStoreFile("appCache") }

    @Singleton
    @Provides
    fun provideFestivalApiService(okHttpClient: OkHttpClient): BaseApi = BaseApi(okHttpClient)

    @Singleton
    @Provides
    fun provideShareApiService(okHttpClient: OkHttpClient): ShareApi = ShareApi(okHttpClient)

    @Singleton
    @Provides
    fun provideTraceApi(okHttpClient: OkHttpClient): TraceApi = TraceApi()
}
