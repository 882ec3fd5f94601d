/*
 * Shows a 500 dp bottom dialog with one line of text about where the user's data is kept;
 * confirming replaces the shared view model's formType with a default FormType().
 */
package cn.eldalio.wuji.module.ware.views.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.vm.WareMasterViewModel
import cn.eldalio.wuji.ui.component.form.BottomDialogView

@Composable
fun DataDocView(viewModel: WareMasterViewModel) {
  BottomDialogView(
    title = "工时数据说明",
    height = 500.dp,
    onConfirm = { viewModel.formType = FormType() }
  ) {
    Text(text = "用户工时数据默认仅保存在手机本地")
  }
}
