package com.almenia.data.router;

/**
 * 旧版跨模块 Provider 所需保留的最小契约。
 * <p>
 * 类型安全的跨模块调用优先通过 {@link com.almenia.cloud.service.ServiceRegistry}
 * 使用能力接口完成。
 */
public interface IProvider {

    /**
     * 服务名，用作注册与查找的键
     */
    String name();

    /**
     * 单个服务的通用调用入口
     */
    Object invoke(Object... args);
}
