package com.almenia.cloud.service

import java.util.EnumMap
import java.util.HashMap
import java.util.logging.Logger

/**
 * 云产品服务注册表，负责产品服务的注册和查询。
 *
 * 同时承载进程级服务注册表和兼容 RouterManager 的 legacy 服务注册表。
 * 调用 freeze() 后注册表冻结，冻结后不能再注册任何服务。查找采用 fail-fast 语义，未注册直接失败。
 */
class ServiceRegistry {

    companion object {
        private val LOGGER = Logger.getLogger(ServiceRegistry::class.java.name)

        /**
         * Created once when the companion initializes; getInstance always returns this same
         * object.
         */
        private val instance: ServiceRegistry = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = instance
    }

    /** 按产品和契约 Class 索引的服务实现映射 */
    private val providers: EnumMap<CloudProduct, MutableMap<Class<*>, CloudProductProvider>> =
        EnumMap(CloudProduct::class.java)

    /** 进程级服务映射，按契约 Class 索引，不区分产品 */
    private val services: HashMap<Class<*>, Any> = HashMap()

    /** legacy 服务映射，按名称索引，仅供 RouterManager 兼容过渡使用 */
    private val legacyServices: HashMap<String?, Any> = HashMap()

    /** 注册表是否已冻结 */
    private var frozen: Boolean = false

    /**
     * 注册产品的服务实现。
     *
     * 如果注册表已冻结、实现未实现对应契约、同产品同契约重复注册，则抛出异常。
     *
     * @param T 契约类型，必须继承 CloudProductProvider
     * @param contract 服务契约的 Class 对象
     * @param provider 服务实现，必须同时实现 contract 指定的契约接口
     */
    @Synchronized
    fun <T : CloudProductProvider> register(contract: Class<T>, provider: T) {
        // Read before the frozen check, so product() is still called on a frozen registry and may
        // throw first.
        val product: CloudProduct = provider.product()

        if (frozen) {
            LOGGER.severe(
                "注册失败：注册表已冻结，product=$product, contract=${contract.simpleName}"
            )
            throw IllegalStateException("ServiceRegistry 已冻结")
        }

        // T is erased at runtime, so a caller using raw types can still pass a provider that does
        // not implement contract.
        if (!contract.isInstance(provider)) {
            LOGGER.severe(
                "注册失败：实现不符合契约，product=$product, contract=${contract.simpleName}"
            )
            throw IllegalArgumentException("服务实现不符合契约：${contract.name}")
        }

        // The product's map is created on first use and stays in place even if the duplicate check
        // below throws.
        val productProviders =
            providers.getOrPut(product) { HashMap<Class<*>, CloudProductProvider>() }

        // Uniqueness is per product: the same contract can be registered once for each
        // CloudProduct.
        if (productProviders.containsKey(contract)) {
            LOGGER.severe(
                "注册失败：服务已存在，product=$product, contract=${contract.simpleName}"
            )
            throw IllegalStateException(
                "服务重复注册：product=$product, contract=${contract.name}"
            )
        }

        productProviders[contract] = provider
        LOGGER.fine("注册云产品服务：product=$product, contract=${contract.simpleName}")
    }

    /**
     * 查询产品的服务实现。未注册时直接抛出异常。
     *
     * @param T 契约类型
     * @param product 目标产品
     * @param contract 服务契约的 Class 对象
     * @return 服务实现实例，保证非 null
     */
    @Synchronized
    fun <T : CloudProductProvider> require(product: CloudProduct, contract: Class<T>): T {
        // Same monitor as find; Kotlin's synchronized lock is reentrant, so this nested call
        // cannot block itself.
        val provider: T? = find(product, contract)
        if (provider == null) {
            LOGGER.severe(
                "查找失败：服务未注册，product=$product, contract=${contract.simpleName}"
            )
            throw IllegalStateException(
                "服务未注册：product=$product, contract=${contract.name}"
            )
        }
        return provider
    }

    /**
     * 查询产品的服务实现。未注册时返回 null。
     *
     * @param T 契约类型
     * @param product 目标产品
     * @param contract 服务契约的 Class 对象
     * @return 服务实现实例，未找到时返回 null
     */
    @Synchronized
    fun <T : CloudProductProvider> find(product: CloudProduct, contract: Class<T>): T? {
        val productProviders: MutableMap<Class<*>, CloudProductProvider>? = providers[product]

        if (productProviders == null) {
            return null
        }

        val provider: CloudProductProvider? = productProviders[contract]

        if (provider == null) {
            return null
        }

        // Entries only come from register, which checked isInstance for this key, so the cast
        // matches.
        return contract.cast(provider)
    }

    /**
     * 注册进程级服务实现，注册后不属于任何产品。
     *
     * 如果注册表已冻结、实现未实现对应契约、同契约重复注册，则抛出异常。
     * 与 register<T>() 共享同一个冻结标志，确保冻结语义一致。
     *
     * @param T 服务类型
     * @param contract 服务契约的 Class 对象
     * @param service 服务实现，必须是 contract 的实例
     */
    @Synchronized
    fun <T : Any> registerService(contract: Class<T>, service: T) {
        if (frozen) {
            LOGGER.severe("注册失败：注册表已冻结，contract=${contract.simpleName}")
            throw IllegalStateException("ServiceRegistry 已冻结")
        }

        if (!contract.isInstance(service)) {
            LOGGER.severe("注册失败：进程级服务实现不符合契约，contract=${contract.simpleName}")
            throw IllegalArgumentException("服务实现不符合契约：${contract.name}")
        }

        // Keys are exact Class objects; a lookup by a supertype of the registered contract returns
        // null.
        if (services.containsKey(contract)) {
            LOGGER.severe("注册失败：进程级服务已存在，contract=${contract.simpleName}")
            throw IllegalStateException("服务重复注册：contract=${contract.name}")
        }

        services[contract] = service
        LOGGER.fine("注册进程级服务：contract=${contract.simpleName}")
    }

    /**
     * 查询进程级服务。未注册时返回 null。
     *
     * @param T 服务类型
     * @param contract 服务契约的 Class 对象
     * @return 服务实现实例，未找到时返回 null
     */
    @Synchronized
    fun <T : Any> findService(contract: Class<T>): T? {
        val service: Any? = services[contract]

        if (service == null) {
            return null
        }

        return contract.cast(service)
    }

    /**
     * 查询进程级服务。未注册时直接抛出异常。
     *
     * @param T 服务类型
     * @param contract 服务契约的 Class 对象
     * @return 服务实现实例，保证非 null
     */
    @Synchronized
    fun <T : Any> requireService(contract: Class<T>): T {
        val service: T? = findService(contract)

        if (service == null) {
            LOGGER.severe("查找失败：进程级服务未注册，contract=${contract.simpleName}")
            throw IllegalStateException("服务未注册：contract=${contract.name}")
        }

        return service
    }

    /**
     * 冻结注册表。冻结后不能再注册任何服务。
     */
    @Synchronized
    fun freeze() {
        // There is no way to unfreeze, and calling freeze twice has no further effect. Legacy
        // registration is not affected.
        this.frozen = true
        LOGGER.fine("ServiceRegistry 已冻结")
    }

    /**
     * 判断注册表是否已冻结。
     *
     * @return true 表示已冻结，false 表示未冻结
     */
    @Synchronized
    fun isFrozen(): Boolean = frozen

    /**
     * 注册 legacy 服务，仅供 RouterManager 兼容过渡使用。
     *
     * 按名称索引，不做冻结校验，不做类型校验，直接覆盖写入。
     * 该方法不影响 freeze 标志和现有 register<T>() / registerService / require / find / requireService / findService 方法语义。
     *
     * @param name 服务名称
     * @param service 服务实例
     */
    @Deprecated("仅供 RouterManager 兼容门面使用")
    @Synchronized
    fun registerLegacyService(name: String?, service: Any) {
        // HashMap allows a null key, so a null name is its own slot. An existing entry is replaced
        // without logging the old one.
        legacyServices[name] = service
        LOGGER.fine("注册 legacy 服务：name=$name")
    }

    /**
     * 按名称查询 legacy 服务，不存在返回 null。
     *
     * 该方法不做类型校验，不影响新服务查询方法的语义。
     *
     * @param name 服务名称
     * @return 服务实例，未找到时返回 null
     */
    @Deprecated("仅供 RouterManager 兼容门面使用")
    @Synchronized
    fun findLegacyService(name: String?): Any? {
        return legacyServices[name]
    }

    /**
     * 清空全部 legacy 服务。
     *
     * 不影响新服务注册表的任何状态，也不影响冻结标志。
     */
    @Deprecated("仅供 RouterManager 兼容门面使用")
    @Synchronized
    fun clearLegacyServices() {
        // Leaves providers, services and the frozen flag unchanged.
        legacyServices.clear()
        LOGGER.fine("已清空 legacy 服务")
    }
}
