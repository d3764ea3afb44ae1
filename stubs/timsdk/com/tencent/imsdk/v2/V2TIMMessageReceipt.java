package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, V2TIM API; the served 5.1.62 lacks these members): a value the listeners receive.
 */
public class V2TIMMessageReceipt {
}
