/*
 * View model for a list of ware catalog entries stored through WareCatalogDao, holding the loaded
 * list and the entry being edited as Compose state. Add, edit, delete and reorder each run in a
 * viewModelScope coroutine, and each is followed by reload, which refreshes datalist and records
 * the repository sid in oldSid. Save and delete also reload the repository and navigate back. Both
 * act on editItem, which initModel sets.
 */
package cn.eldalio.wuji.module.ware.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao
import cn.eldalio.wuji.module.ware.dao.WareDataDao
import cn.eldalio.wuji.module.ware.model.WareCatalogModel
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.goBack
import cn.eldalio.wuji.util.isOk
import cn.eldalio.wuji.util.uuid
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WareCatalogViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    val wareDataDao: WareDataDao,
    private val dao: WareCatalogDao
) : BaseViewModel() {

    var editItem by mutableStateOf(WareCatalogModel())

    var datalist by mutableStateOf(emptyList<WareCatalogModel>())


    init {
        reload()
    }

    override val repository: BaseRepository
        get() = baseRepository


    override fun reload() {
        viewModelScope.launch {
            oldSid = baseRepository.sid
            datalist = dao.list()
        }
    }

    override fun reloadData(dataChanged: Boolean) = reload()

    /**
     * Only the first call takes effect, so later calls do not replace edits already held in
     * editItem.
     */
    fun initModel(model: WareCatalogModel) {
        if (this.inited) {
            return
        }
        this.inited = true
        editItem = model
    }

    /**
     * An empty uuid marks an entry not yet stored; save assigns one on insert.
     */
    fun isAddPage(): Boolean {
        return editItem.uuid.equals("")
    }

    fun save(navHostController: NavHostController) {
        viewModelScope.launch {
            val valid = editItem.isValid()
            if (valid.isOk().not()) {
                baseRepository.toast(valid)
                return@launch
            }
            if (editItem.uuid.equals("").not()) {
                dao.update(editItem)
                reload()
                baseRepository.toast("编辑成功")
            } else {
                // Current millis as ordinal are far larger than the 0-based indexes doSort writes,
                // so a new entry gets a higher ordinal than reordered ones.
                editItem.apply {
                    gmtCreate = MyDateTool.toDateTimeString(Date())
                    uuid = uuid()
                    ordinal = System.currentTimeMillis()
                }
                dao.insert(editItem)
                baseRepository.toast("添加成功")
            }
            baseRepository.reload()
            formType = FormType()
            navHostController.goBack()
        }
    }

    fun doDelete(navHostController: NavHostController) {
        viewModelScope.launch {
            // Deletion is refused while any ware data references this catalog uuid; the form is
            // reset either way.
            if (wareDataDao.findByCatalog(editItem.uuid) > 0) {
                baseRepository.toast("该分类下有物品，禁止删除")
                resetForm()
                return@launch
            }
            dao.delete(editItem)
            resetForm()
            baseRepository.reload()
            reload()
            navHostController.goBack()
        }
    }

    fun doSort(newOrderList: List<String>) {
        viewModelScope.launch {
            for (item in datalist) {
                item.apply {
                    // Ordinal becomes the position in newOrderList, so [b, a] gives b 0 and a 1; a
                    // uuid absent from the list gets -1.
                    ordinal = newOrderList.indexOf(item.uuid).toLong()
                    dao.update(this)
                }
            }
            reload()
        }
    }

}
