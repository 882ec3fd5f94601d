/*
 * Callback that switches the shared view model to the "setting" page type when invoked.
 */
package cn.eldalio.wuji.module.ware.views

import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.vm.WareMasterViewModel
import kotlin.jvm.internal.Ref

internal class TimeworkMainViewSettingAction(
    private val viewModel: Ref.ObjectRef<WareMasterViewModel>
) : Function0<Unit> {
    override fun invoke() {
        // The view model is read at call time, so a reassigned referent is the one updated.
        viewModel.element.pageType = FormType("setting")
    }
}
