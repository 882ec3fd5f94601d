/*
 * Keeps the test screen's selected page as Compose state so that TestMainView recomposes when a
 * tab changes it, and supplies the injected repository to BaseViewModel; both reload hooks do
 * nothing.
 */
package cn.eldalio.wuji.main.test

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TestMainViewViewModel @Inject constructor(
    val baseRepository: BaseRepository
) : BaseViewModel() {

    var pageType by mutableStateOf("home")

    override val repository: BaseRepository
        get() = baseRepository

    override fun reload() {
    }

    override fun reloadData(dataChanged: Boolean) {
    }
}
