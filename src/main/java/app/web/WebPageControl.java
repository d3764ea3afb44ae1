/*
 * Declares a two-method contract for setting a page title and closing.
 */
package app.web;

// 控制标题与关闭的接口
public interface WebPageControl {
    void setTitle(String title);

    void close();
}
