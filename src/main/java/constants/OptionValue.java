/*
 * Source-only annotation grouping three int option constants, numbered 0 to 2.
 */
package constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OptionValue {
  int OPTION_FIRST = 0;
  int OPTION_SECOND = 1;
  int OPTION_THIRD = 2;
}
