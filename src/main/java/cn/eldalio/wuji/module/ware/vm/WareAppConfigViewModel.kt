/*
 * View model for the ware settings form. reload fetches the stored config into editItem for
 * editing. save writes editItem back as a config, tells the repository to reload and then runs
 * onDismiss.
 */
package cn.eldalio.wuji.module.ware.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao
import cn.eldalio.wuji.module.ware.dto.WareAppConfigDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WareAppConfigViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    private val dao: WareAppConfigDao
) : BaseViewModel() {

    var editItem by mutableStateOf(WareAppConfigDTO())

    override val repository: BaseRepository
        get() = baseRepository

    override fun reload() {
        viewModelScope.launch {
            // Records the sid here as well, so a reload reached through reloadData keeps tryReload
            // from loading again for the same sid.
            oldSid = baseRepository.sid
            editItem = dao.get()
        }
    }

    override fun reloadData(dataChanged: Boolean) = reload()

    fun save(onDismiss: () -> Unit) {
        viewModelScope.launch {
            dao.set(editItem.toConfig())
            baseRepository.toast("保存成功")
            baseRepository.reload()
            onDismiss()
        }
    }
}
