/*
 * Implements the storage contract on Android SharedPreferences, using the namespace as the
 * preferences file name in private mode. Every write goes through a separate editor and commit, so
 * each put, remove and clear reports whether it was stored. Backup finds the preferences XML file
 * in the app's data directory and copies it into the backup directory. It then compares the bytes
 * of source and copy to confirm the backup.
 */
package com.evtedex.utils.datastore

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import java.io.File

class SharedPreferencesDataStore : DataStoreEngine {

  private fun preferences(namespace: String): SharedPreferences {
    // Utils.getApp supplies the application context, so callers need no Context of their own.
    return Utils.getApp().getSharedPreferences(namespace, Context.MODE_PRIVATE)
  }

  override fun getString(namespace: String, key: String, defaultValue: String): String {
    return preferences(namespace).getString(key, defaultValue) ?: defaultValue
  }

  override fun getInt(namespace: String, key: String, defaultValue: Int): Int {
    return preferences(namespace).getInt(key, defaultValue)
  }

  override fun getLong(namespace: String, key: String, defaultValue: Long): Long {
    return preferences(namespace).getLong(key, defaultValue)
  }

  override fun getFloat(namespace: String, key: String, defaultValue: Float): Float {
    return preferences(namespace).getFloat(key, defaultValue)
  }

  override fun getBoolean(namespace: String, key: String, defaultValue: Boolean): Boolean {
    return preferences(namespace).getBoolean(key, defaultValue)
  }

  override fun getStringSet(namespace: String, key: String, defaultValue: Set<String>): Set<String> {
    // toSet copies the framework's set so callers never hold or change the instance that
    // SharedPreferences keeps.
    return preferences(namespace).getStringSet(key, defaultValue)?.toSet() ?: defaultValue
  }

  override fun putString(namespace: String, key: String, value: String): Boolean {
    // commit writes synchronously and returns whether the disk write succeeded; each other write
    // here uses it for the same reason.
    return preferences(namespace).edit().putString(key, value).commit()
  }

  override fun putInt(namespace: String, key: String, value: Int): Boolean {
    return preferences(namespace).edit().putInt(key, value).commit()
  }

  override fun putLong(namespace: String, key: String, value: Long): Boolean {
    return preferences(namespace).edit().putLong(key, value).commit()
  }

  override fun putFloat(namespace: String, key: String, value: Float): Boolean {
    return preferences(namespace).edit().putFloat(key, value).commit()
  }

  override fun putBoolean(namespace: String, key: String, value: Boolean): Boolean {
    return preferences(namespace).edit().putBoolean(key, value).commit()
  }

  override fun putStringSet(namespace: String, key: String, value: Set<String>): Boolean {
    return preferences(namespace).edit().putStringSet(key, value).commit()
  }

  override fun remove(namespace: String, key: String): Boolean {
    // The result is the commit outcome, not whether the key existed.
    return preferences(namespace).edit().remove(key).commit()
  }

  override fun clear(namespace: String): Boolean {
    return preferences(namespace).edit().clear().commit()
  }

  override fun contains(namespace: String, key: String): Boolean {
    return preferences(namespace).contains(key)
  }

  override fun allKeys(namespace: String): Set<String> {
    // The key set is copied so callers get a snapshot separate from the map returned by all.
    return preferences(namespace).all.keys.toSet()
  }

  override fun getAll(namespace: String): Map<String, *> {
    return HashMap(preferences(namespace).all)
  }

  override fun backup(namespace: String, backupDir: File): Boolean {
    return runCatching {
      // mkdirs returns false for an existing directory, so it is only called when the directory is
      // missing.
      if (!backupDir.exists() && !backupDir.mkdirs()) {
        return@runCatching false
      }
      // Android stores a namespace's preferences at dataDir/shared_prefs/<namespace>.xml; for
      // example, namespace "user" gives shared_prefs/user.xml.
      val source = File(Utils.getApp().applicationInfo.dataDir, "shared_prefs/$namespace.xml")
      // A namespace that was never written has no file, so it is recorded with an empty marker; a
      // marker that already exists makes createNewFile return false.
      if (!source.exists()) {
        return@runCatching File(backupDir, EMPTY_BACKUP_MARKER).createNewFile()
      }
      val destination = File(backupDir, source.name)
      // overwrite = true replaces an earlier backup; without it copyTo throws if the destination
      // exists.
      source.copyTo(destination, overwrite = true)
      // The byte comparison becomes the result, so a copy that differs from its source reports
      // failure.
      source.readBytes().contentEquals(destination.readBytes())
    }.getOrDefault(false)
  }

  private companion object {
    /**
     * This marker name differs from the MMKV engine's, so markers from both engines in one
     * directory do not collide.
     */
    const val EMPTY_BACKUP_MARKER = "shared_preferences_empty"
  }
}
