// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into LambdaHolder.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Compose, kotlinx.coroutines and Material3 internals: draggable deltas, a
// waiter list and a subscriber registry cancel, a handler dispatch cancel, SaveableStateHolder effects and
// store, layout placement (Modifier.offset, padding, LazyList), semantics of a click label, the bottom
// sheet's predictive-back graphicsLayer, the RadioButton ring, a completion observer, the Recomposer
// shutdown, scroll velocity dispatch, a scaled size state, and an outline drawn with a brush, with the
// constructors of ids 27 and 19.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import app.modern.firewall.engine.FirewallService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;


/**
 * Each instance carries an id and two captured values, first and second, and invoke reads them as
 * whatever types that id's case expects.
 */
public abstract class LambdaHolderCopy {
    /**
     * Builds the id-27 holder: box goes to first, read by case 27 as the scale, and sizeAnim goes
     * to second, the size state that case writes.
     */
    public LambdaHolder(Owner item, Holder box, StateValue sizeAnim) {
        this.id = 27;
        this.first = box;
        this.second = sizeAnim;
    }

    /**
     * Builds the id-19 holder: the order is swapped, with the rules list in first and the
     * visibility state in second, as case 19 reads them.
     */
    public LambdaHolder(StateValue appVisibility, ArrayList rules) {
        this.id = 19;
        this.second = appVisibility;
        this.first = rules;
    }

    /**
     * Cases 11 and 12 return a DisposeHandle, case 13 a new SavedStateStore and case 28 the result
     * of drawBehind; every other case returns Unit.INSTANCE.
     */
    public final Object invoke(Object obj) {
        Decision decision = null;
        // Used only as the loop index of case 14.
        int i = 0;
        switch (this.id) {
            case 4: {
                ShapePath path = (ShapePath) this.first;
                FillBrush brush = (FillBrush) this.second;
                ContentDrawArea area = (ContentDrawArea) obj;
                // The content is drawn first, so the path is painted over it rather than under it.
                area.drawContent();
                DrawArea.drawPath(area, path, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 5: {
                PathOutline outline = (PathOutline) this.first;
                FillBrush brush = (FillBrush) this.second;
                ContentDrawArea area = (ContentDrawArea) obj;
                area.drawContent();
                DrawArea.drawPath(area, outline.path, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 6: {
                WaiterHolder holder = (WaiterHolder) this.first;
                Waiter waiter = (Waiter) this.second;
                Throwable cause = (Throwable) obj;
                ((WaiterList) holder.target).remove(waiter);
                return Unit.INSTANCE;
            }
            case 7: {
                DeltaSink sink = (DeltaSink) this.first;
                DraggableNode node = (DraggableNode) this.second;
                long scaled = Offsets.scale(1.0F, ((PackedVector) obj).packed);
                Axis axis = node.orientation;
                FlingConfig config = FlingDefaults.instance;
                // Picks the component along the drag axis from the packed pair.
                float delta = Float.intBitsToFloat((int) (axis == Axis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                // A sink of kind 0 passes the delta through its controller's consume and sends the
                // result into the controller's channel; any other kind hands the raw delta to the
                // handler's onDelta.
                switch (sink.kind) {
                    case 0: {
                        DragController controller = (DragController) sink.target;
                        Channels.send(controller.channel, controller.consume(delta));
                        break;
                    }
                    default: {
                        ((DragHandler) sink.target).onDelta.invoke(delta);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                SubscriberRegistry registry = (SubscriberRegistry) this.first;
                Subscription subscription = (Subscription) this.second;
                Throwable cause = (Throwable) obj;
                registry.unregister(subscription);
                return Unit.INSTANCE;
            }
            case 10: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                DispatchTask task = (DispatchTask) this.second;
                Throwable cause = (Throwable) obj;
                // Takes the pending task off the handler's queue, so a cancelled dispatch does not
                // run later.
                dispatcher.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 11: {
                ListenerHost host = (ListenerHost) this.first;
                Listener listener = (Listener) this.second;
                EffectScope effectScope = (EffectScope) obj;
                // The listener is added and active set to true before the handle is built; the
                // handle of kind 3 captures the same host and listener.
                host.listeners.add(listener);
                host.active.setValue(Boolean.TRUE);
                return new DisposeHandle(3, host, listener);
            }
            case 12: {
                SavedStateStore store = (SavedStateStore) this.first;
                Object key = this.second;
                EffectScope effectScope = (EffectScope) obj;
                // The key is tracked while the effect is active, and the returned handle of kind 4
                // captures the same store and key.
                store.entries.track(key);
                return new DisposeHandle(4, store, key);
            }
            case 13: {
                StoreFactory factory = (StoreFactory) this.first;
                StoreKey storeKey = (StoreKey) this.second;
                Map map = (Map) obj;
                return new SavedStateStore(factory, map, storeKey);
            }
            case 14: {
                List pieces = (List) this.first;
                MeasureRequest request = (MeasureRequest) this.second;
                Placer placer = (Placer) obj;
                // When measureAll returns null, nothing is placed.
                ArrayList list = LayoutUtil.measureAll(pieces, request.constraints);
                if (list != null) {
                    int size = list.size();
                    for (; i < size; i++) {
                        ValuePair pair = (ValuePair) list.get(i);
                        LayoutPiece piece = (LayoutPiece) pair.first;
                        ValueSource offset = (ValueSource) pair.second;
                        // A piece without an offset source is placed at packed offset 0L;
                        // otherwise the source is invoked for each placement.
                        Placer.placeAtOffset(placer, piece, offset != null ? ((PackedOffset) offset.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                String description = (String) this.first;
                ValueSource onClick = (ValueSource) this.second;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                PropertyRef[] properties = Semantics.properties;
                SemanticsKey order = SemanticsKeys.order;
                PropertyRef property = Semantics.properties[10];
                // Sets the order key to 1.0F before the description and the click action are
                // attached.
                order.setValue(receiver, 1.0F);
                Semantics.setDescription(receiver, description);
                ClickLambda click = new ClickLambda(onClick, 4);
                // The label slot is null, so only the wrapped onClick (ClickLambda kind 4) is
                // exposed as the action.
                receiver.set(SemanticsActions.onClick, new LabeledAction(null, click));
                return Unit.INSTANCE;
            }
            case 16: {
                PanelController panel = (PanelController) this.first;
                AnimatedFloat progress = (AnimatedFloat) this.second;
                LayerScope layer = (LayerScope) obj;
                float offset = panel.state.offset.current();
                // The height comes from the low 32 bits of the packed layer size.
                float height = Float.intBitsToFloat((int) (layer.size & 0xffffffffL));
                // The origin below divides by height, so a zero or NaN height, or a NaN offset,
                // leaves scale and origin untouched for this frame.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    float value = ((Number) progress.value()).floatValue();
                    layer.setScaleX(ScaleMath.scaleX(layer, value));
                    layer.setScaleY(ScaleMath.scaleY(layer, value));
                    // The vertical origin is (offset + height) / height, so a zero offset gives
                    // 1.0; for example, offset 100 and height 400 give 1.25.
                    layer.setTransformOrigin(Origins.of(0.5F, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                OffsetNode node = (OffsetNode) this.first;
                LayoutPiece piece = (LayoutPiece) this.second;
                Placer placer = (Placer) obj;
                // The offset packs x in the high 32 bits and y in the low 32 bits; for example, x
                // 10 and y 4 come out of the shifts as 10 and 4.
                long offset = ((PackedOffset) node.offset.invoke(placer)).packed;
                // rtlAware picks the relative placement call; otherwise the piece is placed with
                // placeWithLayer and no layer block.
                if (node.rtlAware) {
                    Placer.placeRelativeAt(placer, piece, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                } else {
                    Placer.placeWithLayer(placer, piece, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                PaddingOffsetNode node = (PaddingOffsetNode) this.first;
                LayoutPiece piece = (LayoutPiece) this.second;
                Placer placer = (Placer) obj;
                if (node.rtlAware) {
                    // Both branches round the node's x and y to pixels through the placer before
                    // placing.
                    Placer.placeRelativeRounded(placer, piece, placer.roundToPx(node.x), placer.roundToPx(node.y));
                } else {
                    placer.placeAt(piece, placer.roundToPx(node.x), placer.roundToPx(node.y), 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ReadableState state = (StateValue) this.second;
                ArrayList rules = (ArrayList) this.first;
                Placer placer = (Placer) obj;
                PlaceAll placeAll = new PlaceAll(1, rules);
                // active is true only while the rules are placed, and it is reset right after
                // placeAll returns.
                placer.active = true;
                placeAll.invoke(placer);
                placer.active = false;
                // The state's value is read after placing and is not used.
                state.getValue();
                return Unit.INSTANCE;
            }
            case 20: {
                ReadableState color = (ReadableState) this.first;
                ReadableState border = (ReadableState) this.second;
                DrawArea area = (DrawArea) obj;
                float stroke = area.toPx(Dimens.strokeWidth);
                long packedColor = ((ColorValue) color.getValue()).packed;
                float diameter = RingDimens.diameter;
                float two = 2;
                // The ring's radius is half the diameter minus half the stroke, so the stroke's
                // outer edge lands on the diameter; for example, at density 1 a 20 dp diameter and
                // a 2 dp stroke give radius 9, and the stroke covers 8 to 10.
                float radius = area.toPx(diameter / two);
                float halfStroke = stroke / two;
                DrawArea.drawCircle(area, packedColor, radius - halfStroke, 0L, new OutlineStroke(stroke, 0.0F, 0, 0, 30), 108);
                // The filled inner dot is drawn only when the border value is above 0, with that
                // value in px minus half the stroke as its radius.
                if (Float.compare(((DpValue) border.getValue()).value, 0) > 0) {
                    DrawArea.drawCircle(area, ((ColorValue) color.getValue()).packed,
                            area.toPx(((DpValue) border.getValue()).value) - halfStroke, 0L, SolidFill.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                CompletionTarget target = (CompletionTarget) this.first;
                ValueObserver observer = (ValueObserver) this.second;
                // The target is completed before the optional observer sees the same value; a null
                // observer is skipped.
                target.complete(obj);
                if (observer != null) {
                    observer.onValue(obj);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Coordinator coordinator = (Coordinator) this.first;
                Throwable closeCause = (Throwable) this.second;
                Throwable cause = (Throwable) obj;
                // The close cause and the ShutDown state are written together under the
                // coordinator's lock.
                synchronized (coordinator.lock) {
                    // A null close cause is stored as null whatever the cause. Otherwise a
                    // CancellationException cause is dropped, and any other cause is attached as
                    // suppressed. For example, an IOException close cause with an
                    // IllegalStateException cause keeps both; with a CancellationException cause
                    // only the IOException is stored.
                    if (closeCause != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                ErrorUtil.addSuppressed(closeCause, cause);
                            }
                        }
                    } else {
                        closeCause = null;
                    }
                    coordinator.closeCause = closeCause;
                    StateFlowValue stateFlow = coordinator.stateFlow;
                    CoordinatorState shutDown = CoordinatorState.ShutDown;
                    stateFlow.update(null, shutDown);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ScrollDispatcher dispatcher = (ScrollDispatcher) this.first;
                ScrollConfig config = (ScrollConfig) this.second;
                long velocity = ((PackedVector) obj).packed;
                dispatcher.dispatch(1, config.orientation == Axis.Horizontal
                        ? Offsets.copy(velocity, 0.0F, 1)
                        : Offsets.copy(velocity, 0.0F, 2));
                return Unit.INSTANCE;
            }
            case 27: {
                ReadableState scale = (ReadableState) this.first;
                StateValue sizeState = (StateValue) this.second;
                PackedSize size = (PackedSize) obj;
                float factor = ((Number) scale.getValue()).floatValue();
                float width = Float.intBitsToFloat((int) (size.packed >> 32)) * factor;
                float height = Float.intBitsToFloat((int) (size.packed & 0xffffffffL)) * factor;
                // The state is written only when the scaled width or height differs, so an
                // unchanged size causes no state write. For example, 100 by 50 with factor 0.5
                // writes 50 by 25 once, and a repeat call with the same size writes nothing.
                if (Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed >> 32)) != width
                        || Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed & 0xffffffffL)) != height) {
                    // The height's int bits are masked to 32 bits, because a negative int would
                    // otherwise sign-extend and overwrite the width in the high half.
                    long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    sizeState.setValue(new PackedSize(packed));
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ShapeSpec shape = (ShapeSpec) this.first;
                BrushProvider brush = (BrushProvider) this.second;
                CachedDrawScope scope = (CachedDrawScope) obj;
                // The outline is built once per cached draw from the shape, the size and the
                // layout direction; drawing goes to a holder with id 29, which no case lists, so
                // it runs the default branch.
                OutlineValue outline = shape.createOutline(scope.params.size(), scope.params.getLayoutDirection(), scope);
                LambdaHolder drawer = new LambdaHolder(29, outline, brush);
                return scope.drawBehind(new DrawBlock(7, drawer));
            }
            // This branch serves id 29, built by case 28, and any id without its own case: it
            // draws the captured outline with the provider's current brush.
            default: {
                OutlineValue outline = (OutlineValue) this.first;
                BrushProvider brush = (BrushProvider) this.second;
                OutlineDrawing.draw((DrawArea) obj, outline, brush.brush());
                return Unit.INSTANCE;
            }
        }
    }
}
