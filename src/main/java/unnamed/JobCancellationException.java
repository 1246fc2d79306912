/*
 * CancellationException tied to a Job; equality and hash use the message, the job (null replaced
 * by NullJob.INSTANCE) and the cause, and the exception records no stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
   /**
    * Transient, so after deserialization it is null and compares as NullJob.INSTANCE.
    */
   public final transient Job job;

   public JobCancellationException(String message, Throwable cause, Job job) {
      super(message);
      this.job = job;
      // A null cause leaves the cause unset, so initCause can still be called on it later.
      if (cause != null) {
         this.initCause(cause);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof JobCancellationException) {
            JobCancellationException that = (JobCancellationException) other;
            if (Intrinsics.areEqual(that.getMessage(), this.getMessage())) {
               Object otherJob = that.job;
               Object otherKey = otherJob == null ? NullJob.INSTANCE : otherJob;
               Object ownJob = this.job;
               if (Intrinsics.areEqual(otherKey, ownJob == null ? NullJob.INSTANCE : ownJob)
                     && Intrinsics.areEqual(that.getCause(), this.getCause())) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Throwable fillInStackTrace() {
      // Records an empty trace instead of capturing one, so creating the exception skips walking
      // the stack.
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   @Override
   public final int hashCode() {
      String message = this.getMessage();
      // Requires a message: hashCode throws NullPointerException when it is null.
      Intrinsics.checkNotNull(message);
      int result = message.hashCode() * 31;
      Object jobKey = this.job;
      if (jobKey == null) {
         jobKey = NullJob.INSTANCE;
      }
      // Mirrors equals: ((message hash * 31) + job hash) * 31 + cause hash, with 0 for a missing
      // cause.
      int withJob = (result + (jobKey != null ? jobKey.hashCode() : 0)) * 31;
      Throwable cause = this.getCause();
      return withJob + (cause != null ? cause.hashCode() : 0);
   }

   @Override
   public final String toString() {
      Object jobKey = this.job;
      return super.toString() + "; job=" + (jobKey == null ? NullJob.INSTANCE : jobKey);
   }
}
