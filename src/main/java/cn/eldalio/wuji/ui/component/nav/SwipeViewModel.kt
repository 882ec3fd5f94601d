package cn.eldalio.wuji.ui.component.nav

import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// Keeps one swipe row open at a time: the row last swiped is the repository's focusId
@HiltViewModel
class SwipeViewModel @Inject constructor(val baseRepository: BaseRepository) : BaseViewModel() {
    override val repository: BaseRepository
        get() = baseRepository

    override fun reload() {
    }

    override fun reloadData(dataChanged: Boolean) {
    }

    fun change(sid: String) {
        baseRepository.focusId = sid
    }
}
