/*
 * Reports whether an unread message exists, with no link to any product.
 */
package com.almenia.cloud.service

interface CloudUnreadMessageProvider {
    fun hasUnreadMessage(): Boolean
}
