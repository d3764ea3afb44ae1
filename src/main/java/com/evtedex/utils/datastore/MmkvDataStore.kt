/*
 * Implements the storage contract on MMKV, opening the store whose ID is the namespace on every
 * call. Reads fall back to the caller's default. MMKV's remove and clear return no status, so this
 * class checks the store afterwards to compute one. Backup flushes the store first, then either
 * copies it with MMKV's backup call or writes a marker file when it is empty.
 */
package com.evtedex.utils.datastore

import com.tencent.mmkv.MMKV
import java.io.File

class MmkvDataStore : DataStoreEngine {

  /**
   * Multi-process mode lets several app processes read and write the same store.
   */
  private fun storage(namespace: String): MMKV {
    return MMKV.mmkvWithID(namespace, MMKV.MULTI_PROCESS_MODE)
  }

  override fun getString(namespace: String, key: String, defaultValue: String): String {
    // decodeString may return null, so the default is applied again here.
    return storage(namespace).decodeString(key, defaultValue) ?: defaultValue
  }

  override fun getInt(namespace: String, key: String, defaultValue: Int): Int {
    return storage(namespace).decodeInt(key, defaultValue)
  }

  override fun getLong(namespace: String, key: String, defaultValue: Long): Long {
    return storage(namespace).decodeLong(key, defaultValue)
  }

  override fun getFloat(namespace: String, key: String, defaultValue: Float): Float {
    return storage(namespace).decodeFloat(key, defaultValue)
  }

  override fun getBoolean(namespace: String, key: String, defaultValue: Boolean): Boolean {
    return storage(namespace).decodeBool(key, defaultValue)
  }

  override fun getStringSet(namespace: String, key: String, defaultValue: Set<String>): Set<String> {
    // toSet copies the decoded set into a Kotlin set; a null result falls back to the default.
    return storage(namespace).decodeStringSet(key, defaultValue)?.toSet() ?: defaultValue
  }

  override fun putString(namespace: String, key: String, value: String): Boolean {
    return storage(namespace).encode(key, value)
  }

  override fun putInt(namespace: String, key: String, value: Int): Boolean {
    return storage(namespace).encode(key, value)
  }

  override fun putLong(namespace: String, key: String, value: Long): Boolean {
    return storage(namespace).encode(key, value)
  }

  override fun putFloat(namespace: String, key: String, value: Float): Boolean {
    return storage(namespace).encode(key, value)
  }

  override fun putBoolean(namespace: String, key: String, value: Boolean): Boolean {
    return storage(namespace).encode(key, value)
  }

  override fun putStringSet(namespace: String, key: String, value: Set<String>): Boolean {
    return storage(namespace).encode(key, value)
  }

  override fun remove(namespace: String, key: String): Boolean {
    // removeValueForKey returns nothing, so success is computed by checking afterwards that the
    // key is gone.
    storage(namespace).removeValueForKey(key)
    return !contains(namespace, key)
  }

  override fun clear(namespace: String): Boolean {
    storage(namespace).clearAll()
    // clearAll returns no status either; success means the entry count is zero afterwards.
    return storage(namespace).count() == 0L
  }

  override fun contains(namespace: String, key: String): Boolean {
    return storage(namespace).containsKey(key)
  }

  override fun allKeys(namespace: String): Set<String> {
    return storage(namespace).allKeys()?.toSet().orEmpty()
  }

  override fun getAll(namespace: String): Map<String, *> {
    return HashMap(storage(namespace).all)
  }

  override fun backup(namespace: String, backupDir: File): Boolean {
    return runCatching {
      // The exists check matters because mkdirs returns false for a directory that already exists.
      if (!backupDir.exists() && !backupDir.mkdirs()) {
        return@runCatching false
      }
      val mmkv = storage(namespace)
      // sync flushes pending writes to disk so the backup holds the latest values.
      mmkv.sync()
      // An empty store is recorded by a marker file instead of a backup
      if (mmkv.count() == 0L) {
        // createNewFile returns false when the marker already exists, so repeating an empty backup
        // into the same directory reports failure.
        return@runCatching File(backupDir, EMPTY_BACKUP_MARKER).createNewFile()
      }
      // Passing null as the root path makes MMKV look for the store in its default directory.
      return@runCatching MMKV.backupOneToDirectory(namespace, backupDir.absolutePath, null)
    }.getOrDefault(false)
  }

  private companion object {
    const val EMPTY_BACKUP_MARKER = "mmkv_empty"
  }
}
