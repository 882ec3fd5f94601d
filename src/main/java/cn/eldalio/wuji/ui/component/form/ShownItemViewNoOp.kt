/*
 * Empty callback that does nothing when invoked, for a shown-item slot.
 */
package cn.eldalio.wuji.ui.component.form

object ShownItemViewNoOp : () -> Unit {
    override fun invoke() {}
}
