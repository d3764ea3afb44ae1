/*
 * The products that each provider names as its own through product().
 */
package com.almenia.cloud.service

enum class CloudProduct {
    TAOXIN,
    GUAGUA
}
