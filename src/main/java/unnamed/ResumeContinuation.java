/*
 * Continuation for a suspending call on SuspendingOwner: invokeSuspend stores the resumed result,
 * sets the top bit of label while keeping its lower bits, and re-enters owner.resume with a null
 * job and this object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl2 {
   public StateFrame frame;
   public final SuspendingOwner owner;
   public JobHandle job;
   public Object result;
   public int label;
   public SuspendingOwner state;

   public ResumeContinuation(SuspendingOwner owner, CallerContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.owner.resume((JobHandle) null, this);
   }
}
