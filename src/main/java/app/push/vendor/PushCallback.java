package app.push.vendor;

/**
 * Handed to PushClient.register by the caller that starts push registration; each vendor client
 * keeps it for its own results.
 */
public interface PushCallback {
}
