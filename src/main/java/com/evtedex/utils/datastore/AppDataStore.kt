/*
 * Routes namespaced key-value reads and writes to one of two storage engines built from
 * AppDataStoreConfig, and in the main process copies each namespace from the source engine to the
 * target engine in the background. Reads go through access() and writes through write(); both
 * check a per-namespace success marker held in a multi-process MMKV store to pick the engine.
 * While a namespace is being copied, writes still land in the source under that namespace's
 * writeLock and are also queued. The migration replays the queue under the same lock, checks the
 * target against a fresh source read, then sets the marker, so later writes go to the target. Any
 * failure adds the namespace to failedNamespaces, which keeps it on the source for the rest of the
 * process.
 */
package com.evtedex.utils.datastore

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.evtedex.utils.log.MLog
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URLEncoder
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A process-wide singleton; the engines are lateinit, so every public entry point calls
 * ensureInitialized() before touching them.
 */
object AppDataStore {

    /**
     * normalize() turns a null or blank namespace into this one, so the calls without a namespace
     * argument and those with a blank one share this store.
     */
    const val DEFAULT_NAMESPACE = "SharedPreUtil"
    /**
     * When migrating from SharedPreferences to MMKV, this namespace is read on the source side
     * from the package's default preferences file instead of a file with this name.
     */
    const val SETTINGS_NAMESPACE = "app_set"

    private const val TAG = "AppDataStore"
    private const val SP_UTILS_NAMESPACE = "spUtils"
    private const val CLONE_NAMESPACE = "Clone"
    /**
     * This SharedPreferences file is checked only as a second fallback when looking up a migration
     * marker; nothing in this object writes to it.
     */
    private const val LEGACY_CONTROL_NAMESPACE = "app_data_store_control"
    /**
     * Used both as the MMKV ID for migration markers and as the name of a SharedPreferences file
     * that gets a copy of each marker.
     */
    private const val MIGRATION_META_NAMESPACE = "_app_data_store_meta"
    private const val MIGRATION_SUCCESS = "SUCCESS"
    /**
     * Target-side key that stands in for the empty key; a source holding both "" and this key
     * cannot be migrated.
     */
    private const val EMPTY_KEY_TARGET_KEY = "default"
    private const val LEGACY_DEFAULT_PREFERENCES_SUFFIX = "_preferences"
    /**
     * Resolved under the app's filesDir by createBackupDirectory().
     */
    private const val BACKUP_ROOT_DIR = "backup/app_data_store"
    private const val MIGRATION_LOG_FILE = "migration.log"

    /**
     * Set only inside initialize(); in the fallback path both engines refer to the same
     * SharedPreferences engine.
     */
    private lateinit var sourceEngine: DataStoreEngine
    private lateinit var targetEngine: DataStoreEngine

    /**
     * Volatile so the unlocked check in initialize() and ensureInitialized() sees the write made
     * inside initializationLock.
     */
    @Volatile
    private var initialized = false

    /**
     * Once true, shouldUseTarget() returns false and scheduleMigration() returns at once, so no
     * migration runs in this process.
     */
    @Volatile
    private var sourceOnlyFallback = false

    /**
     * True only when initialize() finished normally in the main process; other processes never
     * start a migration but still follow markers set elsewhere.
     */
    @Volatile
    private var migrationEnabled = false
    private val initializationLock = Any()

    /**
     * Added to from the executor thread and read from caller threads, hence the synchronized set;
     * nothing removes entries, so a failed namespace is not retried until the process restarts.
     */
    private val failedNamespaces: MutableSet<String> =
        Collections.synchronizedSet(LinkedHashSet())

    /**
     * One NamespaceMigration per namespace, created on demand by both scheduleMigration() and
     * write(), so they share one writeLock and one pending queue.
     */
    private val namespaceMigrations = ConcurrentHashMap<String, NamespaceMigration>()

    /**
     * A single worker runs namespaces one at a time in submission order; the daemon flag keeps
     * this thread from holding the process open.
     */
    private val migrationExecutor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "AppDataStore-Migration").apply {
            isDaemon = true
        }
    }

    /**
     * Sends each line to MLog at once but keeps the file copy in memory until flush(); a logger
     * belongs to one migration run on the executor thread, so its StringBuilder is not locked.
     */
    class MigrationLogger(
        private val backupDir: File,
        private val startedAtElapsedMs: Long
    ) {
        private val fileContent = StringBuilder()

        fun log(message: String, isError: Boolean = false) {
            if (isError) {
                MLog.e(TAG, message)
            } else {
                MLog.d(TAG, message)
            }
            // File lines carry wall-clock time, while elapsedMs() measures durations with the
            // monotonic clock.
            fileContent.append(System.currentTimeMillis())
                .append(' ')
                .append(message)
                .append('\n')
        }

        fun elapsedMs(): Long {
            // elapsedRealtime is not affected by wall-clock changes, so durations stay correct if
            // the user changes the time mid-migration.
            return SystemClock.elapsedRealtime() - startedAtElapsedMs
        }

        fun flush() {
            // Nothing logged means no directory or file is created.
            if (fileContent.isEmpty()) return
            try {
                // A directory that cannot be created throws into the catch below, so a log failure
                // is only reported and never fails the migration.
                if (!backupDir.exists() && !backupDir.mkdirs()) {
                    throw IllegalStateException("无法创建迁移日志目录")
                }
                val logFile = File(backupDir, MIGRATION_LOG_FILE)
                logFile.appendText(fileContent.toString(), Charsets.UTF_8)
            } catch (e: Throwable) {
                MLog.e(
                    TAG,
                    "迁移日志批量写入失败：path=${backupDir.absolutePath}, reason=${e.message}"
                )
            }
        }
    }

    /**
     * Binds a namespace to the object-level calls; each call is routed again through access() or
     * write(), so it follows the marker switch as it happens.
     */
    class NamespaceStore(private val namespace: String) {
        /**
         * Resolves to the object's three-argument put, since this class has none of its own.
         */
        fun put(key: String, value: String): Boolean = put(namespace, key, value)
        fun put(key: String, value: Set<String>): Boolean = put(namespace, key, value)
        fun put(key: String, value: Int): Boolean = put(namespace, key, value)
        fun put(key: String, value: Long): Boolean = put(namespace, key, value)
        fun put(key: String, value: Float): Boolean = put(namespace, key, value)
        fun put(key: String, value: Boolean): Boolean = put(namespace, key, value)
        @JvmOverloads
        fun getString(key: String, defaultValue: String = ""): String = getString(namespace, key, defaultValue)
        @JvmOverloads
        fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> = getStringSet(namespace, key, defaultValue)
        /**
         * The numeric defaults here are -1, while the object-level getInt, getLong and getFloat
         * default to 0.
         */
        @JvmOverloads
        fun getInt(key: String, defaultValue: Int = -1): Int = getInt(namespace, key, defaultValue)
        @JvmOverloads
        fun getLong(key: String, defaultValue: Long = -1): Long = getLong(namespace, key, defaultValue)
        @JvmOverloads
        fun getFloat(key: String, defaultValue: Float = -1f): Float = getFloat(namespace, key, defaultValue)
        @JvmOverloads
        fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = getBoolean(namespace, key, defaultValue)
        fun getAll(): Map<String, *> = getAll(namespace)
        fun allKeys(): Set<String> = allKeys(namespace)
        fun clear(): Boolean = clear(namespace)
        fun remove(key: String): Boolean = remove(namespace, key)
        fun contains(key: String): Boolean = contains(namespace, key)
    }

    /**
     * Double-checked initialization: the unlocked check skips the lock on later calls, and the
     * second check inside the lock stops two threads from creating engines twice.
     */
    @JvmStatic
    fun initialize() {
        if (initialized) return
        // Carries the decision out of the lock so prewarmKnownNamespaces(), which reads MMKV
        // markers, runs without holding initializationLock.
        var launchInitialMigrationcheck = false
        synchronized(initializationLock) {
            if (initialized) return
            try {
                // MMKV has to be initialized before any MMKV engine is created or
                // migrationMetaStorage() is opened.
                if (AppDataStoreConfig.SOURCE == DataStoreType.MMKV ||
                    AppDataStoreConfig.TARGET == DataStoreType.MMKV
                ) {
                    MMKV.initialize(Utils.getApp())
                }
                sourceEngine = AppDataStoreFactory.create(AppDataStoreConfig.SOURCE)
                targetEngine = AppDataStoreFactory.create(AppDataStoreConfig.TARGET)
            } catch (e: Throwable) {
                // The fallback only exists when the source is SharedPreferences; for any other
                // source no engine could serve reads, so the error is rethrown and initialized
                // stays false.
                if (AppDataStoreConfig.SOURCE != DataStoreType.SHARED_PREFERENCES) {
                    throw e
                }
                // Both engines share one SharedPreferences instance and migrationEnabled stays
                // false, so this process reads and writes the source only.
                sourceEngine = SharedPreferencesDataStore()
                targetEngine = sourceEngine
                sourceOnlyFallback = true
                // Marked initialized before returning so later calls do not retry the MMKV setup
                // that just failed.
                initialized = true
                Log.e(
                    TAG,
                    "MMKV初始化失败，本进程继续使用SharedPreferences",
                    e
                )
                return
            }
            initialized = true
            migrationEnabled = isMainProcess()
            // With the same type on both sides there is nothing to copy, so no prewarm is
            // scheduled.
            launchInitialMigrationcheck =
                migrationEnabled && AppDataStoreConfig.SOURCE != AppDataStoreConfig.TARGET
            MLog.d(
                TAG,
                "数据存储初始化完成：" +
                        "source=${AppDataStoreConfig.SOURCE}, " +
                        "target=${AppDataStoreConfig.TARGET}, " +
                        "version=1"
            )
        }
        if (launchInitialMigrationcheck) {
            // Only submits tasks; the copying happens on the migration thread.
            prewarmKnownNamespaces()
        }
    }

    /**
     * Compares this process's name with the package name; returns false when ActivityManager is
     * unavailable or this pid is not in runningAppProcesses, because a null name never equals the
     * package name.
     */
    private fun isMainProcess(): Boolean {
        val app = Utils.getApp()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE)
            as? ActivityManager
            ?: return false
        val pid = android.os.Process.myPid()
        val currentProcessName = activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == pid }
            ?.processName
        val isMainProcess = currentProcessName == app.packageName
        if (!isMainProcess) {
            MLog.d(
                TAG,
                "非主进程不执行数据迁移：process=$currentProcessName"
            )
        }
        return isMainProcess
    }

    private fun ensureInitialized() {
        if (!initialized) {
            initialize()
        }
    }

    /**
     * Example: null, "" and "   " all become "SharedPreUtil", while "app_set" is kept as is.
     */
    private fun normalize(namespace: String?): String =
        namespace?.takeIf { it.isNotBlank() } ?: DEFAULT_NAMESPACE

    /**
     * 获取命名空间迁移状态MMKV，和自身存储引擎无关
     */
    private fun migrationMetaStorage(): MMKV {
        // MULTI_PROCESS_MODE lets a marker written by the main process be read by other processes.
        return MMKV.mmkvWithID(MIGRATION_META_NAMESPACE, MMKV.MULTI_PROCESS_MODE)
    }

    private fun legacyMigrationMetaPreferences(): SharedPreferences {
        return Utils.getApp().getSharedPreferences(MIGRATION_META_NAMESPACE, Context.MODE_PRIVATE)
    }

    private fun legacyControlPreferences(): SharedPreferences {
        return Utils.getApp().getSharedPreferences(LEGACY_CONTROL_NAMESPACE, Context.MODE_PRIVATE)
    }

    /**
     * The source and target types are part of the key, so a marker stored for one pair, such as
     * "1:<source>:<target>:app_set", is not reused after the configured pair changes.
     */
    private fun migrationKey(namespace: String): String {
        return "1:" +
                "${AppDataStoreConfig.SOURCE}:" +
                "${AppDataStoreConfig.TARGET}:" +
                namespace
    }

    /**
     * Only the source side is renamed; the target keeps "app_set", and access() and write() call
     * this only when they pick the source engine.
     */
    private fun sourceNamespace(namespace: String): String {
        // app_set的旧数据文件名为 包名_preferences
        return if (namespace == SETTINGS_NAMESPACE &&
            AppDataStoreConfig.SOURCE == DataStoreType.SHARED_PREFERENCES &&
            AppDataStoreConfig.TARGET == DataStoreType.MMKV
        ) {
            "${Utils.getApp().packageName}$LEGACY_DEFAULT_PREFERENCES_SUFFIX"
        } else {
            namespace
        }
    }

    /**
     * Returns null when both "" and "default" exist, since both would land on one target key and
     * one value would be lost; otherwise {"": "a", "x": 1} becomes {"default": "a", "x": 1} in the
     * source's iteration order.
     */
    private fun mapSourceValues(sourceValues: Map<String, *>): Map<String, Any?>? {
        if (sourceValues.containsKey("") && sourceValues.containsKey(EMPTY_KEY_TARGET_KEY)) {
            return null
        }
        val mappedValues = LinkedHashMap<String, Any?>()
        sourceValues.forEach { (key, value) ->
            mappedValues[if (key.isEmpty()) EMPTY_KEY_TARGET_KEY else key] = value
        }
        return mappedValues
    }

    /**
     * 是否执行了旧数据命名空间迁移
     */
    private fun isMigrationSuccessful(namespace: String): Boolean {
        // Called on every read and write through shouldUseTarget(), so the MMKV lookup is the
        // common path and the SharedPreferences files are read only when it misses.
        val key = migrationKey(namespace)
        val mmkv = migrationMetaStorage()

        if (mmkv.decodeString(key, null) == MIGRATION_SUCCESS) {
            return true
        }

        val sources = arrayOf(
            MIGRATION_META_NAMESPACE to legacyMigrationMetaPreferences(),
            LEGACY_CONTROL_NAMESPACE to legacyControlPreferences()
        )

        for ((legacyNamespace, preferences) in sources) {
            // A marker found only in a legacy SharedPreferences file still counts as success.
            if (preferences.getString(key, null) != MIGRATION_SUCCESS) continue
            // Copies the legacy marker into MMKV so later checks, in this and other processes, hit
            // the fast path.
            if (mmkv.encode(key, MIGRATION_SUCCESS)) {
                mmkv.sync()
                MLog.d(
                    TAG,
                    "旧迁移状态已同步到多进程MMKV：" +
                            "namespace=$namespace, legacyNamespace=$legacyNamespace"
                )
            } else {
                MLog.e(
                    TAG,
                    "旧迁移状态同步到多进程MMKV失败，本次仍沿用旧状态：" +
                            "namespace=$namespace, legacyNamespace=$legacyNamespace"
                )
            }
            // Returns true even when the copy failed, because the legacy marker still proves the
            // migration finished.
            return true
        }
        return false
    }

    /**
     * Returns early when migration is off, falls back to the source, is not needed, already done,
     * or failed before; otherwise it starts at most one background task per namespace.
     */
    private fun scheduleMigration(namespace: String) {
        if (!migrationEnabled ||
            sourceOnlyFallback ||
            AppDataStoreConfig.SOURCE == AppDataStoreConfig.TARGET ||
            isMigrationSuccessful(namespace) ||
            failedNamespaces.contains(namespace)
        ) {
            return
        }
        // Kotlin's getOrPut on a ConcurrentMap puts only when the key is absent, so concurrent
        // callers end up with the same NamespaceMigration.
        val migration = namespaceMigrations.getOrPut(namespace) {
            NamespaceMigration()
        }
        if (migration.started) return
        synchronized(migration.writeLock) {
            // Checked again under writeLock so two threads that passed the unlocked check cannot
            // both submit.
            if (migration.started) return
            // A run that finished just before this point has set its marker and reset started, so
            // this check keeps it from being copied again.
            if (isMigrationSuccessful(namespace)) return
            // Set before submitting, so source writes made from now on are queued for replay even
            // before the task reads its snapshot; a write caught in both is replayed in order onto
            // the copied value, and the final check catches any mismatch.
            migration.started = true
            try {
                migrationExecutor.execute {
                    runBackgroundMigration(namespace, migration)
                }
                MLog.d(
                    TAG,
                    "后台迁移任务已提交：namespace=$namespace, " +
                            "callerThread=${Thread.currentThread().name}"
                )
            } catch (e: Throwable) {
                // execute() can throw, for example when the executor rejects the task; the
                // namespace then stays on the source for this process.
                migration.started = false
                failedNamespaces.add(namespace)
                MLog.e(
                    TAG,
                    "后台迁移任务提交失败，继续使用旧数据源：" +
                            "namespace=$namespace, reason=${e.message}"
                )
            }
        }
    }

    /**
     * Runs on the migration thread; any throwable from migrateAndVerify() marks the namespace
     * failed rather than leaving the executor thread.
     */
    private fun runBackgroundMigration(
        namespace: String,
        migration: NamespaceMigration
    ) {
        val success = try {
            migrateAndVerify(namespace, migration)
        } catch (e: Throwable) {
            failedNamespaces.add(namespace)
            MLog.e(
                TAG,
                "命名空间后台迁移异常，继续使用旧数据源：" +
                        "namespace=$namespace, reason=${e.message}"
            )
            false
        }
        // After success or failure, writes stop queuing; after success the marker routes them to
        // the target, and after failure failedNamespaces stops a new run.
        synchronized(migration.writeLock) {
            migration.started = false
            migration.pendingMutations.clear()
        }
        MLog.d(
            TAG,
            "后台迁移任务结束：namespace=$namespace, success=$success, " +
                    "thread=${Thread.currentThread().name}"
        )
    }

    /**
     * Order: read a source snapshot, back it up, clear the target and copy into it, then under
     * writeLock replay queued writes, read the source again, verify, and store the markers;
     * returns false with the namespace marked failed at the first failing step.
     */
    private fun migrateAndVerify(
        namespace: String,
        migration: NamespaceMigration
    ): Boolean {
        val migrationStartedAtElapsedMs = SystemClock.elapsedRealtime()
        val sourceNamespace = sourceNamespace(namespace)
        val sourceReadStartedAtElapsedMs = SystemClock.elapsedRealtime()
        // Read before the logger exists, so an exception here leaves no log file and is reported
        // by runBackgroundMigration().
        val sourceValues = sourceEngine.getAll(sourceNamespace)
        val sourceReadDurationMs =
            SystemClock.elapsedRealtime() - sourceReadStartedAtElapsedMs
        // Builds the path only; flush() creates the directory if it is still missing.
        val backupDir = createBackupDirectory(namespace)
        val migrationLogger = MigrationLogger(
            backupDir = backupDir,
            startedAtElapsedMs = migrationStartedAtElapsedMs
        )
        return try {
            migrationLogger.log(
                "开始数据迁移：namespace=$namespace, sourceNamespace=$sourceNamespace, " +
                        "source=${AppDataStoreConfig.SOURCE}, " +
                        "target=${AppDataStoreConfig.TARGET}, count=${sourceValues.size}, " +
                        "sourceReadDurationMs=$sourceReadDurationMs, " +
                        "thread=${Thread.currentThread().name}"
            )

            val backupStartedAtElapsedMs = SystemClock.elapsedRealtime()
            migrationLogger.log(
                "开始迁移前备份：namespace=$namespace, sourceNamespace=$sourceNamespace, " +
                        "path=${backupDir.absolutePath}"
            )
            // The backup has to succeed before the target is touched; otherwise the run stops with
            // the source unchanged.
            if (!sourceEngine.backup(sourceNamespace, backupDir)) {
                return migrationFailed(
                    namespace,
                    "迁移前备份失败：path=${backupDir.absolutePath}",
                    migrationLogger
                )
            }
            migrationLogger.log(
                "迁移前备份完成：namespace=$namespace, count=${sourceValues.size}, " +
                        "durationMs=${SystemClock.elapsedRealtime() - backupStartedAtElapsedMs}, " +
                        "path=${backupDir.absolutePath}"
            )

            val mappedSourceValues = mapSourceValues(sourceValues)
                ?: return migrationFailed(
                    namespace,
                    "空key映射冲突：源数据已存在key=$EMPTY_KEY_TARGET_KEY",
                    migrationLogger
                )
            if (sourceValues.containsKey("")) {
                migrationLogger.log(
                    "空key字段已映射：namespace=$namespace, targetKey=$EMPTY_KEY_TARGET_KEY"
                )
            }

            val writeStartedAtElapsedMs = SystemClock.elapsedRealtime()
            // Clears leftovers from an earlier failed attempt, which would otherwise make the key
            // sets differ in verifyValues().
            if (!targetEngine.clear(namespace)) {
                return migrationFailed(namespace, "目标命名空间清理失败", migrationLogger)
            }

            var writeCount = 0
            // The return inside this inline forEach leaves migrateAndVerify() itself, and the
            // finally block still flushes the log.
            mappedSourceValues.forEach { (key, value) ->
                if (!writeValue(
                        engine = targetEngine,
                        namespace = namespace,
                        key = key,
                        value = value
                    )
                ) {
                    // The target may now be half filled, but no marker is set, so reads and writes
                    // stay on the source.
                    return migrationFailed(
                        namespace,
                        "存在不支持或写入失败的字段：key=$key",
                        migrationLogger
                    )
                }
                writeCount += 1
                migrationLogger.log(
                    "字段迁移成功：namespace=$namespace, key=$key, " +
                            "type=${value?.javaClass?.simpleName}, " +
                            "progress=$writeCount/${mappedSourceValues.size}"
                )
            }
            migrationLogger.log(
                "字段写入完成：namespace=$namespace, count=$writeCount, " +
                        "durationMs=${SystemClock.elapsedRealtime() - writeStartedAtElapsedMs}"
            )

            // Starts as the snapshot size and is replaced by the size of the final source read.
            var migratedCount = mappedSourceValues.size
            // 在写锁内重放迁移期间的增量写入并做最终校验
            synchronized(migration.writeLock) {
                val replayStartedAtElapsedMs = SystemClock.elapsedRealtime()
                // Queued mutations hold the caller's raw key, so mapEmptyKey is true to match the
                // bulk copy's mapping of "" to "default".
                migration.pendingMutations.forEach { mutation ->
                    val replaySuccess = applyMutation(
                        engine = targetEngine,
                        namespace = namespace,
                        mutation = mutation,
                        mapEmptyKey = true
                    )
                    // Returning from inside the inline synchronized block still releases
                    // writeLock.
                    if (!replaySuccess) {
                        return migrationFailed(
                            namespace,
                            "迁移期间增量重放失败：mutation=${mutation.javaClass.simpleName}",
                            migrationLogger
                        )
                    }
                }
                migrationLogger.log(
                    "迁移期间增量重放完成：namespace=$namespace, " +
                            "count=${migration.pendingMutations.size}, " +
                            "durationMs=${SystemClock.elapsedRealtime() - replayStartedAtElapsedMs}"
                )

                // write() needs this same lock, so no write through this object can change the
                // source during this read; it is the state the target has to equal.
                val finalSourceValues = mapSourceValues(sourceEngine.getAll(sourceNamespace))
                    ?: return migrationFailed(
                        namespace,
                        "最终校验发现空key映射冲突：源数据已存在key=$EMPTY_KEY_TARGET_KEY",
                        migrationLogger
                    )
                migratedCount = finalSourceValues.size

                // 字段校验
                val verifyStartedAtElapsedMs = SystemClock.elapsedRealtime()
                val verifyError = verifyValues(targetEngine, namespace, finalSourceValues)
                if (verifyError != null) {
                    return migrationFailed(namespace, "迁移校验不一致：$verifyError", migrationLogger)
                }
                migrationLogger.log(
                    "迁移校验完成：namespace=$namespace, count=${finalSourceValues.size}, " +
                            "durationMs=${SystemClock.elapsedRealtime() - verifyStartedAtElapsedMs}"
                )

                // SP保存标记
                val legacySaveSuccess = legacyMigrationMetaPreferences()
                    .edit()
                    .putString(migrationKey(namespace), MIGRATION_SUCCESS)
                    .commit()

                // The SharedPreferences marker is committed synchronously first; if the MMKV
                // marker below then fails, isMigrationSuccessful() still finds this one on a later
                // check.
                if (!legacySaveSuccess) {
                    return migrationFailed(namespace, "迁移兼容状态保存失败", migrationLogger)
                }
                // Once this marker exists, shouldUseTarget() returns true, and writes waiting on
                // writeLock go to the target.
                val saveSuccess = migrationMetaStorage()
                    .encode(migrationKey(namespace), MIGRATION_SUCCESS)
                if (!saveSuccess) {
                    return migrationFailed(namespace, "多进程迁移成功状态保存失败", migrationLogger)
                }
                // Pushes the marker to the shared MMKV file for other processes.
                migrationMetaStorage().sync()
            }

            migrationLogger.log(
                "命名空间迁移成功并已原子切换：namespace=$namespace, count=${migratedCount}, " +
                        "durationMs=${migrationLogger.elapsedMs()}, backup=${backupDir.absolutePath}"
            )
            true
        } catch (e: Throwable) {
            migrationLogger.log(
                "迁移执行异常：namespace=$namespace, durationMs=${migrationLogger.elapsedMs()}, " +
                        "reason=${e.message}",
                true
            )
            // Rethrown after logging so runBackgroundMigration() marks the namespace failed.
            throw e
        } finally {
            // Runs on the early returns as well, since they are all inside this try.
            migrationLogger.flush()
        }
    }

    /**
     * Returns false so call sites can write return migrationFailed(...).
     */
    private fun migrationFailed(
        namespace: String,
        reason: String,
        migrationLogger: MigrationLogger
    ): Boolean {
        failedNamespaces.add(namespace)
        migrationLogger.log(
            "命名空间迁移失败，继续使用旧数据源：namespace=$namespace, " +
                    "durationMs=${migrationLogger.elapsedMs()}, reason=$reason",
            true
        )
        return false
    }

    /**
     * Returns null on a match, otherwise a message for the first difference; example: source {"a":
     * 1} against target keys {"a", "b"} gives "source=1, target=2" before any value is read.
     */
    private fun verifyValues(
        engine: DataStoreEngine,
        namespace: String,
        sourceValues: Map<String, *>
    ): String? {
        val targetKeys = engine.allKeys(namespace)
        if (sourceValues.keys != targetKeys) {
            return "字段集合不同，source=${sourceValues.size}, target=${targetKeys.size}"
        }
        // The type of each source value decides which getter reads the target; a null or any other
        // type is reported as unsupported.
        sourceValues.forEach { (key, value) ->
            val targetValue: Any? = when (value) {
                is String -> engine.getString(namespace, key, "")
                is Int -> engine.getInt(namespace, key, 0)
                is Long -> engine.getLong(namespace, key, 0L)
                is Float -> engine.getFloat(namespace, key, 0f)
                is Boolean -> engine.getBoolean(namespace, key, false)
                is Set<*> -> engine.getStringSet(namespace, key, emptySet())
                else -> return "存在不支持的字段类型：key=$key"
            }
            // Compares by equals, so string sets match whatever their iteration order.
            if (value != targetValue) {
                return "字段值不同：key=$key"
            }
        }
        return null
    }

    /**
     * Example path:
     * filesDir/backup/app_data_store/migration_1/<source>_to_<target>/<millis>_<namespace>, with
     * the namespace URL-encoded so a "/" becomes "%2F" and stays one path segment.
     */
    private fun createBackupDirectory(namespace: String): File {
        val encodedNamespace = URLEncoder.encode(namespace, Charsets.UTF_8.name())
        return File(
            File(
                File(
                    File(Utils.getApp().filesDir, BACKUP_ROOT_DIR),
                    "migration_1"
                ),
                "${AppDataStoreConfig.SOURCE}_to_${AppDataStoreConfig.TARGET}"
            ),
            "${System.currentTimeMillis()}_$encodedNamespace"
        )
    }

    /**
     * Only these five namespaces are scheduled at startup; any other namespace starts migrating on
     * its first read or write.
     */
    private fun prewarmKnownNamespaces() {
        val namespaces = listOf(
            DEFAULT_NAMESPACE,
            SP_UTILS_NAMESPACE,
            Utils.getApp().packageName,
            CLONE_NAMESPACE,
            SETTINGS_NAMESPACE
        )
        namespaces.forEach(::scheduleMigration)
    }

    /**
     * When the source and target types are the same, the target engine is used without a marker.
     */
    private fun shouldUseTarget(namespace: String): Boolean {
        if (sourceOnlyFallback) return false
        return AppDataStoreConfig.SOURCE == AppDataStoreConfig.TARGET ||
                isMigrationSuccessful(namespace)
    }

    /**
     * Every read schedules a migration as a side effect, then picks the engine from the marker;
     * reads take no lock, so one made just after the marker is set already sees the target.
     */
    private fun access(namespace: String?): StorageAccess {
        ensureInitialized()
        val actualNamespace = normalize(namespace)
        scheduleMigration(actualNamespace)
        val engine = if (shouldUseTarget(actualNamespace)) targetEngine else sourceEngine
        val storageNamespace = if (engine === sourceEngine) {
            sourceNamespace(actualNamespace)
        } else {
            actualNamespace
        }
        return StorageAccess(engine, storageNamespace)
    }

    /**
     * The identity check against sourceEngine means no mapping in the fallback, where both engines
     * are the same object; example: after migration, getString(ns, "") reads "default".
     */
    private fun StorageAccess.storageKey(key: String): String {
        // The bulk copy stores the empty key under EMPTY_KEY_TARGET_KEY in the target.
        return if (key.isEmpty() && engine !== sourceEngine &&
            AppDataStoreConfig.SOURCE != AppDataStoreConfig.TARGET
        ) {
            EMPTY_KEY_TARGET_KEY
        } else {
            key
        }
    }

    /**
     * Picks the engine and applies the write under writeLock, so a write cannot fall between the
     * final replay and the marker switch.
     */
    private fun write(
        namespace: String?,
        mutation: PendingMutation
    ): Boolean {
        ensureInitialized()
        val actualNamespace = normalize(namespace)
        scheduleMigration(actualNamespace)
        // Same instance that scheduleMigration() stores, so this lock is the one the migration
        // takes for replay.
        val migration = namespaceMigrations.getOrPut(actualNamespace) {
            NamespaceMigration()
        }
        return synchronized(migration.writeLock) {
            val useTarget = shouldUseTarget(actualNamespace)
            val engine = if (useTarget) targetEngine else sourceEngine

            val engineNamespace = if (!useTarget) {
                sourceNamespace(actualNamespace)
            } else {
                actualNamespace
            }

            // The empty key is mapped only when writing to a migrated target, to match the bulk
            // copy.
            val success = applyMutation(
                engine,
                engineNamespace,
                mutation,
                mapEmptyKey = useTarget && AppDataStoreConfig.SOURCE != AppDataStoreConfig.TARGET
            )
            // Only source writes made while a migration runs are queued; target writes need no
            // replay.
            if (success && !useTarget && migration.started) {
                migration.pendingMutations.add(mutation)
            }
            success
        }
    }

    private fun applyMutation(
        engine: DataStoreEngine,
        namespace: String,
        mutation: PendingMutation,
        mapEmptyKey: Boolean = false
    ): Boolean {
        return when (mutation) {
            is PendingMutation.Put -> {
                val key = if (mapEmptyKey && mutation.key.isEmpty()) {
                    EMPTY_KEY_TARGET_KEY
                } else {
                    mutation.key
                }
                writeValue(engine, namespace, key, mutation.value)
            }

            is PendingMutation.Remove -> {
                val key = if (mapEmptyKey && mutation.key.isEmpty()) {
                    EMPTY_KEY_TARGET_KEY
                } else {
                    mutation.key
                }
                engine.remove(namespace, key)
            }

            // Clear ignores mapEmptyKey since it has no key.
            PendingMutation.Clear -> engine.clear(namespace)
        }
    }

    /**
     * Returns false, without writing, for null or any type outside the six the engines accept.
     */
    private fun writeValue(
        engine: DataStoreEngine,
        namespace: String,
        key: String,
        value: Any?
    ): Boolean {
        return when (value) {
            is String -> engine.putString(namespace, key, value)
            is Int -> engine.putInt(namespace, key, value)
            is Long -> engine.putLong(namespace, key, value)
            is Float -> engine.putFloat(namespace, key, value)
            is Boolean -> engine.putBoolean(namespace, key, value)
            is Set<*> -> {
                // Example: a set holding "a" and 1 gives {"a"}, sizes 1 and 2 differ, and nothing
                // is written.
                val strings = value.filterIsInstance<String>().toSet()
                strings.size == value.size &&
                        engine.putStringSet(namespace, key, strings)
            }
            else -> false
        }
    }

    /**
     * The engine chosen by access() with the namespace as it is named on that engine.
     */
    data class StorageAccess(
        val engine: DataStoreEngine,
        val namespace: String
    )

    /**
     * A write kept for replay, in the order it was applied to the source.
     */
    sealed class PendingMutation {
        data class Put(val key: String, val value: Any) : PendingMutation()
        data class Remove(val key: String) : PendingMutation()
        object Clear : PendingMutation()
    }

    /**
     * started is volatile because it is read outside writeLock; pendingMutations is only touched
     * while holding writeLock.
     */
    class NamespaceMigration {
        @Volatile
        var started = false
        val writeLock = Any()
        val pendingMutations = ArrayList<PendingMutation>()
    }

    /**
     * Normalizes once here; the NamespaceStore then passes the normalized name on every call.
     */
    @JvmStatic
    fun with(namespace: String): NamespaceStore = NamespaceStore(normalize(namespace))

    @JvmStatic
    fun settings(): NamespaceStore = with(SETTINGS_NAMESPACE)

    /**
     * The calls without a namespace all target DEFAULT_NAMESPACE.
     */
    @JvmStatic
    fun put(key: String, value: String): Boolean = put(DEFAULT_NAMESPACE, key, value)
    @JvmStatic
    fun put(key: String, value: Set<String>): Boolean = put(DEFAULT_NAMESPACE, key, value)
    @JvmStatic
    fun put(key: String, value: Int): Boolean = put(DEFAULT_NAMESPACE, key, value)
    @JvmStatic
    fun put(key: String, value: Long): Boolean = put(DEFAULT_NAMESPACE, key, value)
    @JvmStatic
    fun put(key: String, value: Float): Boolean = put(DEFAULT_NAMESPACE, key, value)
    @JvmStatic
    fun put(key: String, value: Boolean): Boolean = put(DEFAULT_NAMESPACE, key, value)

    @JvmStatic
    fun put(namespace: String, key: String, value: String): Boolean =
        write(namespace, PendingMutation.Put(key, value))

    /**
     * toSet() takes a copy, so later changes to the caller's set do not change a queued mutation.
     */
    @JvmStatic
    fun put(namespace: String, key: String, value: Set<String>): Boolean =
        write(namespace, PendingMutation.Put(key, value.toSet()))

    @JvmStatic
    fun put(namespace: String, key: String, value: Int): Boolean =
        write(namespace, PendingMutation.Put(key, value))

    @JvmStatic
    fun put(namespace: String, key: String, value: Long): Boolean =
        write(namespace, PendingMutation.Put(key, value))

    @JvmStatic
    fun put(namespace: String, key: String, value: Float): Boolean =
        write(namespace, PendingMutation.Put(key, value))

    @JvmStatic
    fun put(namespace: String, key: String, value: Boolean): Boolean =
        write(namespace, PendingMutation.Put(key, value))

    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String =
        getString(DEFAULT_NAMESPACE, key, defaultValue)

    @JvmStatic
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> =
        getStringSet(DEFAULT_NAMESPACE, key, defaultValue)

    /**
     * Defaults to 0, unlike NamespaceStore.getInt, which defaults to -1.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0): Int =
        getInt(DEFAULT_NAMESPACE, key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L): Long =
        getLong(DEFAULT_NAMESPACE, key, defaultValue)

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float = 0f): Float =
        getFloat(DEFAULT_NAMESPACE, key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        getBoolean(DEFAULT_NAMESPACE, key, defaultValue)

    @JvmStatic
    fun getAll(): Map<String, *> = getAll(DEFAULT_NAMESPACE)
    @JvmStatic
    fun clear(): Boolean = clear(DEFAULT_NAMESPACE)
    @JvmStatic
    fun remove(key: String): Boolean = remove(DEFAULT_NAMESPACE, key)
    @JvmStatic
    fun contains(key: String): Boolean = contains(DEFAULT_NAMESPACE, key)

    /**
     * Each keyed read goes through access() for the engine and namespace and storageKey() for the
     * empty-key mapping.
     */
    @JvmStatic
    fun getString(namespace: String, key: String, defaultValue: String): String =
        access(namespace).let { it.engine.getString(it.namespace, it.storageKey(key), defaultValue) }

    @JvmStatic
    fun getStringSet(namespace: String, key: String, defaultValue: Set<String>): Set<String> =
        access(namespace).let { it.engine.getStringSet(it.namespace, it.storageKey(key), defaultValue) }

    @JvmStatic
    fun getInt(namespace: String, key: String, defaultValue: Int): Int =
        access(namespace).let { it.engine.getInt(it.namespace, it.storageKey(key), defaultValue) }

    @JvmStatic
    fun getLong(namespace: String, key: String, defaultValue: Long): Long =
        access(namespace).let { it.engine.getLong(it.namespace, it.storageKey(key), defaultValue) }

    @JvmStatic
    fun getFloat(namespace: String, key: String, defaultValue: Float): Float =
        access(namespace).let { it.engine.getFloat(it.namespace, it.storageKey(key), defaultValue) }

    @JvmStatic
    fun getBoolean(namespace: String, key: String, defaultValue: Boolean): Boolean =
        access(namespace).let { it.engine.getBoolean(it.namespace, it.storageKey(key), defaultValue) }

    /**
     * Keys come back as stored, so after migration an empty source key shows up as "default".
     */
    @JvmStatic
    fun getAll(namespace: String): Map<String, *> =
        access(namespace).let { it.engine.getAll(it.namespace) }

    @JvmStatic
    fun allKeys(namespace: String): Set<String> =
        access(namespace).let { it.engine.allKeys(it.namespace) }

    /**
     * A clear is queued and replayed like any other write while a migration runs.
     */
    @JvmStatic
    fun clear(namespace: String): Boolean =
        write(namespace, PendingMutation.Clear)

    @JvmStatic
    fun remove(namespace: String, key: String): Boolean =
        write(namespace, PendingMutation.Remove(key))

    /**
     * Uses the same key mapping as the getters, so contains(ns, "") after migration checks
     * "default".
     */
    @JvmStatic
    fun contains(namespace: String, key: String): Boolean =
        access(namespace).let { it.engine.contains(it.namespace, it.storageKey(key)) }
}
