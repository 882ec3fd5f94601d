/*
 * Holds a selected date as Compose state and formats it for display; the repository comes from
 * Hilt and is handed to BaseViewModel.
 */
package cn.eldalio.wuji.main.test

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import cn.eldalio.wuji.util.dateStr
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

/**
 * The page rebuilds its month grid from currentDate.
 */
@HiltViewModel
class V2ViewModel @Inject constructor(
    val baseRepository: BaseRepository
) : BaseViewModel() {
    override val repository: BaseRepository
        get() = baseRepository

    var currentDate by mutableStateOf(Date())
    /**
     * A getter, so each read formats whatever currentDate holds at that moment.
     */
    val currentDateStr get() = dateStr(currentDate)

    override fun reload() {
    }

    override fun reloadData(dataChanged: Boolean) {
    }
}
