/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A message of the v1 API; the app only passes it through an Intent. */
public interface IMMessage extends Serializable {
}
