/*
 * Defers one call on a measurement service until the task runs; the type chosen at construction
 * picks which service method execute calls with the stored argument. Type 0 passes a Bundle to
 * setConditionalUserProperty, type 1 passes a Boolean to setMeasurementEnabled, type 2 starts
 * batch retrieval with a callback, type 3 logs a data-collection error, and any other value
 * registers an event listener. The timestamp from the base class is passed along only for types 0
 * and 1.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ServiceCallTask extends ListenerTask
{
    public final int type;
    public final Object argument;
    public final MeasurementHost host;
    
    public ServiceCallTask(final MeasurementHost host, final Object argument, final int type) {
        // Passes true to the base class, as the Boolean constructor does; only the Exception
        // constructor passes false.
        super(host, true);
        this.type = type;
        this.argument = argument;
        this.host = host;
    }
    
    public ServiceCallTask(final MeasurementHost host, final Boolean argument) {
        super(host, true);
        this.type = 1;
        this.argument = argument;
        // Only this constructor rejects a null host up front.
        Objects.requireNonNull(host);
        this.host = host;
    }
    
    public ServiceCallTask(final MeasurementHost host, final Exception argument) {
        super(host, false);
        // Always type 3, so an exception argument always reaches the error-logging branch.
        this.type = 3;
        this.argument = argument;
        this.host = host;
    }
    
    @Override
    public final void execute() {
        final int type = this.type;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        final MeasurementService service = this.host.service;
                        // Every branch needs host.service to be set when execute runs, since it is
                        // read at that moment and not at construction.
                        ListsKt.checkNotNull(service);
                        service.registerOnMeasurementEventListener((MeasurementEventListener)this.argument);
                    }
                    else {
                        final MeasurementService service2 = this.host.service;
                        ListsKt.checkNotNull(service2);
                        final Exception error = (Exception)this.argument;
                        // The exception is wrapped as the first of three objects; the other two
                        // wrap null.
                        service2.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject(error), new WrappedObject(null), new WrappedObject(null));
                    }
                }
                else {
                    final MeasurementService service3 = this.host.service;
                    ListsKt.checkNotNull(service3);
                    final BatchCallback callback = (BatchCallback)this.argument;
                    // The receiver holds both this task and the caller's callback, so batch
                    // results can be routed back.
                    service3.retrieveAndUploadBatches(new BatchResultReceiver(this, callback));
                }
            }
            else {
                final MeasurementService service4 = this.host.service;
                ListsKt.checkNotNull(service4);
                service4.setMeasurementEnabled((Boolean)this.argument, super.timestamp);
            }
        }
        else {
            final MeasurementService service5 = this.host.service;
            ListsKt.checkNotNull(service5);
            service5.setConditionalUserProperty((Bundle)this.argument, super.timestamp);
        }
    }
}
