/*
 * Adapts bridge callbacks into one abstract log(tag, msg) call that subclasses implement, while
 * the lifecycle overrides defer to the base class. Server codes use the numeric code as the tag.
 * TCP errors use a prefixed tag and pass only the failure text. Error tags are narrowed to one of
 * three fixed tags.
 */
package logging;

import bridge.LoggerBridge;

import common.LogConstants.LogTags;

/**
 * Forwards bridge callbacks to {@link #log(String, String)} as tag and message pairs.
 */
public abstract class LogBridgeListener extends LoggerBridge.LoggerCallbackBase {
  public abstract void log(String tag, String msg);

  @Override
  public boolean isEnabled() {
    return super.isEnabled();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public boolean isStarted() {
    return super.isStarted();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onServerCode(int i, String s) {
    log(i + "", s);
  }

  @Override
  public void onTcpErrorCodes(String tag, String succPing, String failPing) {
    log(LogTags.TCP_ERROR_PREFIX + tag, failPing);
  }

  @Override
  public void onError(String tag, String msg) {
    if (LogTags.ERROR_TAG_PRIMARY.equals(tag)) {
      log(LogTags.ERROR_TAG_PRIMARY, msg);
    } else if (LogTags.ERROR_TAG_SECONDARY.equals(tag)) {
      log(LogTags.ERROR_TAG_SECONDARY, msg);
    } else {
      // Any tag other than the two known ones, null included, is logged under the default tag.
      log(LogTags.ERROR_TAG_DEFAULT, msg);
    }
  }

  @Override
  public void onServerError(String tag, String msg) {
    log(tag, msg);
  }

  @Override
  public void onSuccess() {
    // Success has no message text, so the subclass receives null as msg.
    log(LogTags.SUCCESS_TAG, null);
  }
}
