/*
 * Runs update requests for one named configuration on a task scope. The constructor builds a
 * deferred update source that refers back to this updater and a result source from config, then
 * queues an initial Step in pending under lock. update wraps the request in a Step with its own
 * executor-backed dispatcher, submits it with a lease callback on a direct executor, links
 * cancellation between the task future and the pending future, and maps the outcome, all inside a
 * trace span named after the updater.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class Updater {
   public final String name;
   public final TaskScope scope;
   public final Tracker tracker;
   public final Ticker ticker;
   public final Deferred updateFlow;
   public final Deferred resultFlow;
   public final Object lock = new Object();
   public List pending;
   public final UpdaterConfig config;

   public Updater(UpdaterConfig config, Ticker ticker) {
      SelfReference selfReference = new SelfReference();
      selfReference.updater = this;
      this.updateFlow = new Deferred(selfReference);
      this.pending = new ArrayList<>();
      this.config = config;
      this.ticker = ticker;
      this.name = (String) config.name;
      FlowSource flowSource = new FlowSource(12, config);
      this.resultFlow = new Deferred(flowSource);
      this.scope = new TaskScope(7);
      this.tracker = new Tracker(22);
      Step step = new Step(4, this);
      // The pending list is guarded by lock.
      synchronized (this.lock) {
         this.pending.add(step);
      }
   }

   public final UpdateResult update(UpdateRequest request, UpdateOptions options) {
      Step step = new Step(3, request);
      int dispatchValue = Dispatch.value;
      ExecutorHandle executor = ExecutorFactory.create();
      Dispatcher dispatcher = new Dispatcher(4, executor, step);
      NetworkIcons systemTicker = PlatformProviders.ticker;
      ColorLongs.checkNotNull(systemTicker, "ticker");
      systemTicker.read();
      String sectionName = "Update " + this.name;
      this.tracker.getClass();
      TraceSpan span = Tracker.begin(sectionName);
      UpdateResult result;
      try {
         PendingFuture pendingFuture = this.updateFlow.asFuture();
         TaskScope taskScope = this.scope;
         LeaseCallback leaseCallback = new LeaseCallback(pendingFuture);
         DirectExecutor direct = DirectExecutor.INSTANCE;
         taskScope.submit(leaseCallback, direct);
         ListenableFuture future = taskScope.submit(Dispatch.wrap(new UpdateTask(this, pendingFuture, dispatcher, options, 22)), direct);
         FuturesKt.propagateCancellation(future, pendingFuture);
         FuturesKt.verify(this.ticker);
         result = FuturesKt.transform(future, new ResultMapper(), direct);
         span.track(result);
      } catch (Throwable e) {
         try {
            span.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }
         throw e;
      }
      // Reached only on success; the catch path closes the span itself and rethrows.
      span.close();
      return result;
   }
}
