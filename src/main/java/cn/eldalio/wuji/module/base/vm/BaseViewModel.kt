/*
 * Base for view models that load from a BaseRepository: tryReload stores the repository's sid and
 * calls the subclass's reload only when that sid differs from the one last stored. resetForm
 * replaces formType, which is observable Compose state, with a fresh FormType.
 */
package cn.eldalio.wuji.module.base.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.model.FormType

abstract class BaseViewModel : ViewModel() {
  abstract val repository: BaseRepository
  var oldSid: String? = null
  var inited = false
  var formType by mutableStateOf(FormType())

  abstract fun reload()

  abstract fun reloadData(dataChanged: Boolean = false)

  // Called from composition: reloads only when the repository's sid moved since the last load.
  fun tryReload(tag: String = "") {
    if (oldSid == repository.sid) return
    oldSid = repository.sid
    reload()
  }

  fun resetForm() {
    formType = FormType()
  }
}
