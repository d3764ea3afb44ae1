/*
 * Static lookups that fetch capability interfaces from the shared ServiceRegistry singleton, each
 * keyed by the interface's class object, so callers never hold the registry themselves; the
 * private constructor means the class is only used through these methods.
 */
package com.almenia.data.router;

import com.almenia.cloud.service.ServiceRegistry;

/**
 * 面向业务模块的能力查找入口。
 */
public final class AppServices {
    private AppServices() {
    }

    public static LoginProvider findLogin() {
        return ServiceRegistry.getInstance().findService(LoginProvider.class);
    }

    public static PipService findPipService() {
        return ServiceRegistry.getInstance().findService(PipService.class);
    }

    public static WebProvider findWeb() {
        return ServiceRegistry.getInstance().findService(WebProvider.class);
    }

    public static StatisticsProvider findStatistics() {
        return ServiceRegistry.getInstance().findService(StatisticsProvider.class);
    }

    /**
     * Unlike the four other lookups, the Pre capability goes through requireService rather than
     * findService.
     */
    public static PreProvider requirePre() {
        return ServiceRegistry.getInstance().requireService(PreProvider.class);
    }
}
