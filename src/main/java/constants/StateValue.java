/*
 * Source-only annotation grouping six int state constants, numbered 0 through 5, in declaration
 * order.
 */
package constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateValue {
  int STATE_FIRST = 0;
  int STATE_SECOND = 1;
  int STATE_THIRD = 2;
  int STATE_FOURTH = 3;
  int STATE_FIFTH = 4;
  int STATE_SIXTH = 5;
}
