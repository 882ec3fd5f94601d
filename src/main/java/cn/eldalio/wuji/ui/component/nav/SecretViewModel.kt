/*
 * Hilt view model that only exposes the injected BaseRepository and the application context to
 * screens; it has no logic of its own.
 */
package cn.eldalio.wuji.ui.component.nav

import android.content.Context
import androidx.lifecycle.ViewModel
import cn.eldalio.wuji.hilt.respo.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SecretViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    @ApplicationContext val context: Context
) : ViewModel()
