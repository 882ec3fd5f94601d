package cn.eldalio.wuji.module.base.model

abstract class BaseRoomModel {
  abstract var uuid: String

  // "ok" when valid, else the message to show
  abstract fun isValid(): String
}
