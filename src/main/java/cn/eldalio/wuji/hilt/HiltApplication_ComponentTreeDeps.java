/*
 * Empty marker class; it declares no members and holds no state.
 */
package cn.eldalio.wuji.hilt;

public final class HiltApplication_ComponentTreeDeps {

}
