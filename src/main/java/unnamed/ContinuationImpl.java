/*
 * Resumes a suspended owner.run call: invokeSuspend stores the result, sets label's sign bit and
 * calls run again with this continuation.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationImpl2 {
   public int label;
   public final Owner owner;
   public Object result;

   public ContinuationImpl(Owner owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(0.0F, this);
   }
}
