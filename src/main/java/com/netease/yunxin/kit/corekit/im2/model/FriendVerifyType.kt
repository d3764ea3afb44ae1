/*
 * Maps integer verify codes to named verify types.
 */
package com.netease.yunxin.kit.corekit.im2.model

enum class FriendVerifyType {
    None,
    DirectAdd,
    VerifyRequest,
    AgreeAdd,
    RejectAdd;

    companion object {
        /**
         * Codes 1 to 4 map in declaration order. Any other value, including 0 or a negative,
         * yields None, so getFromValue(7) returns None.
         */
        fun getFromValue(value: Int) : FriendVerifyType {
            return when (value) {
                1 -> DirectAdd
                2 -> VerifyRequest
                3 -> AgreeAdd
                4 -> RejectAdd
                else -> None
            }
        }
    }
}
