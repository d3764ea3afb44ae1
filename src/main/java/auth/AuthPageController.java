/*
 * Lifecycle contract for an authorization page: configure, resume, release.
 */
package auth;

/**
 * 描述 授权页面控制器接口
 */
public interface AuthPageController {

    /**
     * 初始化配置
     */
    void configAuthPage();

    void onResume();

    void release();

}
