/*
 * Keeps a picker's selected entry in Compose state, so readers recompose when it changes.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PickerState() {
    var selectedItem: String by mutableStateOf("")
}
