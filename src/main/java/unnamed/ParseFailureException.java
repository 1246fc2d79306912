/*
 * IOException subclass whose two constructors take either a message or a wrapped cause.
 */
package unnamed;

import java.io.IOException;

public final class ParseFailureException extends IOException {
   public ParseFailureException(String message) {
      super(message);
   }

   public ParseFailureException(Throwable cause) {
      super(cause);
   }
}
