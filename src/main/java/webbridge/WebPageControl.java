/*
 * Declares two operations on a web page host: closing it and setting its title.
 */
package webbridge;

/**
 * web管理
 */

public interface WebPageControl {
    void close();
    void setTitle(String title);
}
