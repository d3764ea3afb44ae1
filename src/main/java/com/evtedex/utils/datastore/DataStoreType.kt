/*
 * Names the storage back ends AppDataStoreFactory can build an engine for.
 */
package com.evtedex.utils.datastore

enum class DataStoreType {
  SHARED_PREFERENCES,
  MMKV
}
