/*
 * Tags a form with a mode string, tested against SORT, DELETE or any given type.
 */
package cn.eldalio.wuji.model

data class FormType(val type: String = "") {
  val isDelete get() = type == "DELETE"

  fun isForm(t: String) = type == t

  fun isSort() = type == "SORT"

  companion object {
    fun sort() = FormType("SORT")

    fun delete() = FormType("DELETE")
  }
}
