/*
 * Unchecked exception for a value of an unexpected type, optionally carrying the originating
 * ClassCastException.
 */
package app.error;

public final class TypeMismatchException extends RuntimeException {
   public TypeMismatchException(String message) {
      super(message);
   }

   public TypeMismatchException(String message, ClassCastException cause) {
      super(message, cause);
   }
}
