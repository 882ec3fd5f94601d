/*
 * Closed set of navigation destinations, each object carrying its own route string.
 */
package cn.eldalio.wuji.module.ware.route

sealed class WareRouter(val route: String) {
    object WareEdit : WareRouter("WareEdit")

    object WareCatalogEdit : WareRouter("WareCatalogEdit")
}
