/*
 * Defines a key-value storage contract in which every call names a namespace, so one engine
 * instance serves many separate stores. Typed getters take a default that is returned when the key
 * is absent. Writes, removal, clearing and backup report success as a Boolean rather than
 * throwing. AppDataStoreFactory returns either the SharedPreferences or the MMKV implementation of
 * this contract.
 */
package com.evtedex.utils.datastore

import java.io.File

interface DataStoreEngine {

  fun getString(namespace: String, key: String, defaultValue: String): String

  fun getInt(namespace: String, key: String, defaultValue: Int): Int

  fun getLong(namespace: String, key: String, defaultValue: Long): Long

  fun getFloat(namespace: String, key: String, defaultValue: Float): Float

  fun getBoolean(namespace: String, key: String, defaultValue: Boolean): Boolean

  fun getStringSet(namespace: String, key: String, defaultValue: Set<String>): Set<String>

  fun putString(namespace: String, key: String, value: String): Boolean

  fun putInt(namespace: String, key: String, value: Int): Boolean

  fun putLong(namespace: String, key: String, value: Long): Boolean

  fun putFloat(namespace: String, key: String, value: Float): Boolean

  fun putBoolean(namespace: String, key: String, value: Boolean): Boolean

  fun putStringSet(namespace: String, key: String, value: Set<String>): Boolean

  fun remove(namespace: String, key: String): Boolean

  fun clear(namespace: String): Boolean

  fun contains(namespace: String, key: String): Boolean

  fun allKeys(namespace: String): Set<String>

  fun getAll(namespace: String): Map<String, *>

  /**
   * Copies one namespace's data into backupDir; both implementations return false when an
   * exception occurs or the directory cannot be created.
   */
  fun backup(namespace: String, backupDir: File): Boolean
}
