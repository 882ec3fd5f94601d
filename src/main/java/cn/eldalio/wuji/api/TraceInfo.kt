/*
 * Holds one trace record; addField swaps in a copied map with the new entry instead of mutating
 * the current one.
 */
package cn.eldalio.wuji.api

data class TraceInfo(
    var type: String = "",
    var code: String = "",
    var uid: String = "",
    var fields: Map<String, String> = mapOf()
) {
    fun addField(key: String, value: String) {
        val newMap = fields.toMutableMap()
        newMap[key] = value
        fields = newMap
    }
}
