/*
 * A Hilt view model that holds the injected repository, API and application context for the code
 * that uses it, with no behaviour of its own.
 */
package cn.eldalio.wuji.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import cn.eldalio.wuji.api.BaseApi
import cn.eldalio.wuji.hilt.respo.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class FestivalViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    val festivalApi: BaseApi,
    @ApplicationContext val context: Context
) : ViewModel()
