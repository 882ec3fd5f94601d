/*
 * Gives screens a view model that only shows toasts through the shared BaseRepository.
 */
package cn.eldalio.wuji.vm

import androidx.lifecycle.ViewModel
import cn.eldalio.wuji.hilt.respo.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppViewModel @Inject constructor(val baseRepository: BaseRepository) : ViewModel() {
    fun toast(msg: String) = baseRepository.toast(msg)
}
