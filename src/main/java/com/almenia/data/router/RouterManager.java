package com.almenia.data.router;

import com.almenia.cloud.service.ServiceRegistry;

/**
 * 旧版跨模块 Provider 注册管理器。
 * <p>
 * 该类面向尚未迁移的历史契约保留。新的类型安全调用应通过
 * {@link AppServices} 或 {@link com.almenia.cloud.service.ServiceRegistry}
 * 获得能力接口。
 */
public class RouterManager {

    private final ServiceRegistry registry;

    public RouterManager() {
        this(ServiceRegistry.getInstance());
    }

    public RouterManager(ServiceRegistry registry) {
        this.registry = registry;
    }

    /**
     * Double-checked locking; it relies on manager being volatile so a fully built instance is
     * seen.
     */
    public static RouterManager getInstance() {
        if (manager == null){
            synchronized (RouterManager.class){
                if (manager == null){
                    manager = new RouterManager();
                }
            }
        }
        return manager;
    }

    /**
     * 注册 Provider 并使用其返回的名称作为查找键。
     *
     * @param provider 需要暴露给旧调用方的 Provider。
     */
    public void registerProvider(IProvider provider){
        // Null providers are skipped without error.
        if (provider != null){
            registry.registerLegacyService(provider.name(), provider);
        }
    }

    /**
     * 批量注册旧版 Provider。
     *
     * @param providerList {@link IProvider} 可变参数。
     */
    public void registerProvider(IProvider... providerList){
        // Null elements are skipped one by one, but a null array itself throws
        // NullPointerException here.
        for (IProvider provider: providerList){
            registerProvider(provider);
        }
    }

    public PreProvider getPreProvider(){
        // Throws ClassCastException if something other than a PreProvider is registered under
        // "PreProvider".
        return (PreProvider) getProvider(PreProvider.class.getSimpleName());
    }

    /**
     * 使用旧版键名查找 Provider。
     *
     * @param key 注册时返回的名称。
     * @return 找到的 Provider，或空。
     */
    public IProvider getProvider(String key){
        Object service = registry.findLegacyService(key);
        // A missing entry or one that is not an IProvider gives null rather than an exception.
        return service instanceof IProvider ? (IProvider) service : null;
    }

    /**
     * 查找使用旧版键名注册的静态 Provider。
     *
     * @return 静态 Provider。
     */
    public IProvider getStaticProvider(){
        // This literal must equal the name() of the provider registered for it.
        return getProvider("StaticProvider");
    }

    /**
     * 查找使用旧版键名注册的 Web Provider。
     *
     * @return Web Provider。
     */
    public IProvider getWebProvider(){
        return getProvider("WebProvider");
    }

    /**
     * 清空当前注册表中的旧版 Provider。
     */
    public void unRegisterProviders(){
        // Clears the wrapped registry; with the default constructor that is the shared
        // ServiceRegistry instance.
        registry.clearLegacyServices();
    }
    private static volatile RouterManager manager;
}
