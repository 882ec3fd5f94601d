/*
 * State string constants for wares, plus a check of which states require an end time.
 */
package cn.eldalio.wuji.module.ware.views.biz

object WareStatus {
    val USING              = "USING"
    val FREE               = "FREE"
    val GIFT               = "GIFT"
    val ERROR              = "ERROR"
    val SALE               = "SALE"
    val LOST               = "LOST"
    val UNOPENED           = "UNOPENED"
    val END                = "END"

    /**
     * Any non-empty state other than USING or UNOPENED, such as SALE or LOST, needs one; an empty
     * state returns false.
     */
    fun needEndTime(state: String): Boolean {
        return (state != "" && state != USING && state != UNOPENED)
    }
}
