/*
 * Holds a context and builds two things from it: a TransportComponent assembled through a builder
 * in get, and a background task started by initializeAsync. The constructor's mode decides whether
 * the stored context is the given one or its application context. get fills each builder slot that
 * is still null with a default before passing all slots to the TransportComponent constructor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CoreComponentFactory implements MetadataLoader, InstanceProvider
{
    /**
     * The context that get copies into the builder.
     */
    public final Context appContext;
    
    // Mode 1 keeps the given context; the other modes store its application context
    public CoreComponentFactory(final Context context, final int mode) {
        switch (mode) {
            case 1:
                this.appContext = context;
                return;
            case 2: {
                // Mode 2 checks both the argument and its application context, so a null result
                // from getApplicationContext is caught here rather than stored.
                ListsKt.checkNotNull(context);
                final Context applicationContext = context.getApplicationContext();
                ListsKt.checkNotNull(applicationContext);
                this.appContext = applicationContext;
                return;
            }
            default:
                // In the default mode a null context fails on this call with NullPointerException.
                this.appContext = context.getApplicationContext();
                return;
        }
    }
    
    @Override
    public void initializeAsync(final ContextColors contextColors) {
        final NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Zero core threads, at most one thread and an unbounded queue, so tasks run one at a
        // time; the single worker ends after 15 seconds idle.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The task receives this factory and the executor itself along with the argument.
        executor.execute(new TaskRunnable(this, contextColors, executor, 3));
    }
    
    @Override
    public Object get() {
        // Reading the static field forces TransportComponent's class initialization to run before
        // the build; the value itself is not used.
        final Object instance = TransportComponent.instance;
        final ComponentBuilder builder = new ComponentBuilder();
        (builder.context = this.appContext).getClass();
        if (builder.baseProvider == null) {
            builder.baseProvider = TransportComponent.defaultProvider;
        }
        if (builder.contextProvider == null) {
            final Context context = (Context)builder.context;
            final ContextHolder contextHolder = new ContextHolder();
            contextHolder.context = context;
            // The context goes into a fresh holder, which CachedProvider.of wraps as the context
            // provider.
            builder.contextProvider = CachedProvider.of(contextHolder);
        }
        if (builder.factory == null) {
            // The factory receives the builder itself, so it refers to the same object whose slots
            // are filled below.
            builder.factory = new IndexedFactory(5, builder);
        }
        if (builder.loadersProvider == null) {
            final Context context2 = (Context)builder.context;
            final ArrayList list = new ArrayList();
            final ResourceReader reader = new ResourceReader(context2);
            final ResourceLoader resourceLoader = new ResourceLoader(reader);
            new ConcurrentHashMap();
            // List order puts the resource-backed loader before DefaultLoader.
            Collections.addAll(list, new Loader[] { resourceLoader, new DefaultLoader() });
            builder.loadersProvider = CachedProvider.of(new IndexedSupplier(7, list));
        }
        if (builder.supplier == null) {
            // The supplier also receives the builder, after every other slot has been set.
            builder.supplier = new IndexedSupplier(6, builder);
        }
        // Each slot is cast back to its expected type; a slot holding another type throws
        // ClassCastException.
        return new TransportComponent((Context)builder.context, (InstanceProvider)builder.baseProvider, (InstanceProvider)builder.contextProvider, (IndexedFactory)builder.factory, (InstanceProvider)builder.loadersProvider, (IndexedSupplier)builder.supplier);
    }
}
