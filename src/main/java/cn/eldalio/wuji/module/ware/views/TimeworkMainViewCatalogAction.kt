/*
 * Callback that switches the view model held in the shared reference to the "catalog" page type
 * when run.
 */
package cn.eldalio.wuji.module.ware.views

import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.vm.WareMasterViewModel
import kotlin.jvm.internal.Ref

internal class TimeworkMainViewCatalogAction(
    private val viewModel: Ref.ObjectRef<WareMasterViewModel>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.element.pageType = FormType("catalog")
    }
}
