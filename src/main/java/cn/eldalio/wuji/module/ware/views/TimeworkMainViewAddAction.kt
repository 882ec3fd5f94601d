/*
 * Callback that switches the shared view model to the "add" page type each time it is invoked.
 */
package cn.eldalio.wuji.module.ware.views

import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.vm.WareMasterViewModel
import kotlin.jvm.internal.Ref

internal class TimeworkMainViewAddAction(
    private val viewModel: Ref.ObjectRef<WareMasterViewModel>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.element.pageType = FormType("add")
    }
}
