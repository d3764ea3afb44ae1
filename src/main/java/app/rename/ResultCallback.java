/*
 * Callback that reports an integer action code together with a string result.
 */
package app.rename;

public interface ResultCallback {
    void onResult(int action, String result);
}
