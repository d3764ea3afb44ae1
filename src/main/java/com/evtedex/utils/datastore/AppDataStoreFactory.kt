/*
 * Maps each DataStoreType to a new engine instance on every call; the exhaustive when fails to
 * compile until a new enum value gets a branch.
 */
package com.evtedex.utils.datastore

object AppDataStoreFactory {

  fun create(type: DataStoreType): DataStoreEngine {
    return when (type) {
      DataStoreType.SHARED_PREFERENCES -> SharedPreferencesDataStore()
      DataStoreType.MMKV -> MmkvDataStore()
    }
  }
}
