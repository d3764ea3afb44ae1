/*
 * Holds version 1 and the source (SharedPreferences) and target (MMKV) storage types as constants.
 */
package com.evtedex.utils.datastore

import kotlin.jvm.JvmField

object AppDataStoreConfig {

  const val MIGRATION_VERSION = 1

  /**
   * JvmField exposes the value to Java as a static field.
   */
  @JvmField
  val SOURCE: DataStoreType = DataStoreType.SHARED_PREFERENCES

  @JvmField
  val TARGET: DataStoreType = DataStoreType.MMKV
}
