/*
 * Declares TraceApi, a class with no members; AppModule builds it with no arguments.
 */
package cn.eldalio.wuji.api

class TraceApi
