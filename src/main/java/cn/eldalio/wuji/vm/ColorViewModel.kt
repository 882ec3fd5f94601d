/*
 * Keeps the colour picker's favourite colours in a Compose state list. The list is loaded once
 * from the DataStore and written back as one "^"-joined string after each addition.
 */
package cn.eldalio.wuji.vm

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.hilt.respo.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private val COLLECT_COLORS = stringPreferencesKey("collect_colors")

/** Favourite colours of the colour picker, kept in the app's DataStore. */
@HiltViewModel
class ColorViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    @ApplicationContext val context: Context
) : ViewModel() {
    val collectColors = mutableStateListOf<String>()

    init {
        viewModelScope.launch {
            // Only the first snapshot is read. Empty pieces from the split are dropped, so an
            // empty stored string gives no colours.
            baseRepository.datastore.data.first()[COLLECT_COLORS]?.let { saved -> collectColors.addAll(saved.split("^").filter { it != "" }) }
        }
    }

    /** False when the colour is empty or already a favourite. */
    fun addCollectColor(color: String): Boolean {
        // Duplicates are checked by exact text, so "#ff0000" and "#FF0000" are both kept.
        if (color == "" || collectColors.contains(color)) return false
        collectColors.add(color)
        // The string is built before launching, so the write saves this exact list; ["#FF0000",
        // "#00FF00"] is stored as "#FF0000^#00FF00".
        val saved = collectColors.joinToString("^")
        viewModelScope.launch { baseRepository.datastore.edit { it[COLLECT_COLORS] = saved } }
        return true
    }

    fun toast(msg: String) = baseRepository.toast(msg)
}
