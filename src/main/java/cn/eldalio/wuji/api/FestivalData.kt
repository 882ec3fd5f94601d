/*
 * Declares FestivalData, a class with no fields, constructor parameters or methods.
 */
package cn.eldalio.wuji.api

class FestivalData
