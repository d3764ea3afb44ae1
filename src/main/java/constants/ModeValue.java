/*
 * Source-only annotation grouping three int mode constants, numbered 0 to 2.
 */
package constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeValue {
  int MODE_FIRST = 0;
  int MODE_SECOND = 1;
  int MODE_THIRD = 2;
}
