/*
 * Keeps the list of local backup files and runs export and import. Export writes all data as JSON
 * under a time-stamped name and refreshes the list. Import replaces the stored data from a chosen
 * file, then bumps the repository's data-change id.
 */
package cn.eldalio.wuji.main.setting.local

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.hilt.respo.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Backups are JSON files of exportAppData in the app's external files folder "backup".
 */
@HiltViewModel
class LocalBackupViewModel @Inject constructor(val baseRepository: BaseRepository) : ViewModel() {
    val dir get() = File(baseRepository.context.getExternalFilesDir(null), "backup")
    var files by mutableStateOf(listOf<File>())

    init {
        reload()
    }

    fun reload() {
        // A missing folder makes listFiles return null and so gives an empty list; names carry a
        // fixed-width time stamp, so descending name order puts the newest file first.
        files = dir.listFiles()?.sortedByDescending { it.name } ?: listOf()
    }

    fun doExport() {
        viewModelScope.launch {
            val json = exportAppData(baseRepository.context)
            withContext(Dispatchers.IO) {
                // Creates the folder on the first export; later calls find it already there.
                dir.mkdirs()
                File(dir, backupFileName()).writeText(json)
            }
            reload()
            baseRepository.toast("导出成功")
        }
    }

    fun doImport(file: File) {
        viewModelScope.launch {
            try {
                // The file is read on the IO dispatcher; a failure while reading or importing is
                // caught below and shown in a toast with its message.
                importAppData(baseRepository.context, withContext(Dispatchers.IO) { file.readText() })
                baseRepository.reload()
                baseRepository.toast("导入成功")
            } catch (e: Exception) {
                baseRepository.toast("导入失败：${e.message}")
            }
        }
    }
}
