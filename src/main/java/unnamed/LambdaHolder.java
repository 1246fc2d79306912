/*
 * Bundles several unrelated single-argument lambda bodies into one Function1. The id given at
 * construction picks the body in invoke, and first and second hold the values that body captured,
 * cast to whatever that id expects. The argument's type also depends on the id: a LazyListScope
 * for ids 0 and 23, a Decision for 1, a DisposableEffectScope for 3, an AppEntry for 8 and a draw
 * scope for 26. Any other id throws, so an id and its captured values must always be chosen
 * together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.modern.firewall.engine.FirewallService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class LambdaHolder implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here, so a mismatched id and captures fail only later, as a
     * ClassCastException inside invoke.
     */
    public LambdaHolder(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Decision decision = null;
        int i = 0;
        switch (this.id) {
            // Feeds the whole list to the lazy scope in one items call, with the key and type
            // adapters built over the same list and each row drawn by ItemRowContent, which also
            // receives the shared MutableState.
            case 0: {
                List items = (List) this.first;
                MutableState state = (MutableState) this.second;
                LazyListScope scope = (LazyListScope) obj;
                IndexKey key = new IndexKey(1);
                int size = items.size();
                ItemKeyAdapter keys = new ItemKeyAdapter(0, key, items);
                ItemTypeAdapter types = new ItemTypeAdapter(1, items);
                ItemRowContent content = new ItemRowContent(items, state, 0);
                scope.items(size, keys, types, (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                return Unit.INSTANCE;
            }
            // Forwards the captured text and network, together with the chosen Decision, to
            // FirewallRepository.applyRule.
            case 1: {
                String text = (String) this.first;
                NetworkType network = (NetworkType) this.second;
                Decision verdict = (Decision) obj;
                Context context = FirewallRepository.appContext;
                FirewallRepository.applyRule(text, network, verdict);
                return Unit.INSTANCE;
            }
            // Registers a NetworkWatcher over the connected state through a handler on the main
            // looper, so its callbacks arrive on the main thread.
            case 3: {
                Context context = (Context) this.first;
                MutableState connected = (MutableState) this.second;
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                NetworkWatcher callback = new NetworkWatcher(0, connected);
                // Watches Wi-Fi networks only.
                NetworkRequest request = new NetworkRequest.Builder().addTransportType(1).build();
                // A failed registration goes to runCatching's failure instead of escaping, so the effect still
                // returns a handle.
                try {
                    connectivityManager.registerNetworkCallback(request, callback, new Handler(Looper.getMainLooper()));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return new DisposeHandle(effectScope, connectivityManager, callback);
            }
            // Answers with a boolean for the AppEntry's package on the captured network; every
            // early exit leaves i at 0, so only the paths that reach i = 1 return true.
            case 8: {
                NetworkRules engine = (NetworkRules) this.first;
                NetworkType network = (NetworkType) this.second;
                AppEntry event = (AppEntry) obj;
                String packageName = event.packageName;
                // The package "nonpkg.noname" is always answered false.
                if (!packageName.equals("nonpkg.noname")) {
                    Set monitored = engine.exemptPackages;
                    // Goes on only when exemptPackages is null or contains the package; a non-null
                    // set without it gives false.
                    if (monitored == null || monitored.contains(packageName)) {
                        ShieldConfig overrides = engine.shield;
                        // Any blocked host or port in the shield config gives false before any
                        // filter is read.
                        if (overrides.blockedHosts.isEmpty() && overrides.blockedPorts.isEmpty()) {
                            Iterator iterator = engine.generalFilters.iterator();
                            while (true) {
                                decided: {
                                    if (iterator.hasNext()) {
                                        FilterRule rule = (FilterRule) iterator.next();
                                        // The first general filter that does not allow this
                                        // network ends the scan with false, even when a later
                                        // filter would be a full wildcard.
                                        if (!rule.allows(network)) {
                                            break;
                                        }
                                        // An allowing filter decides true only as a full wildcard
                                        // (any port, Protocol.ANY and a WildcardHost matcher);
                                        // otherwise the scan moves on, so filters that allow and
                                        // then a wildcard give true at the second.
                                        if (!rule.anyPort() || rule.proto != Protocol.ANY
                                                || !Intrinsics.areEqual(rule.matcher.getValue(), WildcardHost.INSTANCE)) {
                                            continue;
                                        }
                                    } else {
                                        // Reached once every general filter allowed the network
                                        // without one being a full wildcard; the app's own rule,
                                        // if there is one, supplies the decision.
                                        AppRule appRule = (AppRule) engine.rulesByApp.get(packageName);
                                        if (appRule != null) {
                                            decision = appRule.decisionFor(network);
                                        }
                                        int branch;
                                        if (decision == null) {
                                            branch = -1;
                                        } else {
                                            branch = DecisionSwitch.$SwitchMap$unnamed$Decision[decision.ordinal()];
                                        }
                                        // A decision on switch branch 1 gives true, branches 2 and
                                        // 3 give false, and any other branch throws
                                        // NoWhenBranchMatchedException.
                                        if (branch != -1) {
                                            if (branch != 1) {
                                                if (branch != 2 && branch != 3) {
                                                    throw new kotlin.NoWhenBranchMatchedException();
                                                }
                                                break;
                                            }
                                        } else {
                                            // With no per-app decision, any default action other
                                            // than ALLOW gives false.
                                            if (engine.defaultAction != Action.ALLOW) {
                                                break;
                                            }
                                            // An empty postFilters list gives true; otherwise
                                            // every post filter must allow the network, and the
                                            // first one that does not gives false.
                                            List exceptions = engine.postFilters;
                                            if (exceptions == null || !exceptions.isEmpty()) {
                                                Iterator exceptionIterator = exceptions.iterator();
                                                do {
                                                    if (!exceptionIterator.hasNext()) {
                                                        break decided;
                                                    }
                                                } while (((FilterRule) exceptionIterator.next()).allows(network));
                                                break;
                                            }
                                        }
                                    }
                                }
                                i = 1;
                                break;
                            }
                        }
                    }
                }
                return i != 0;
            }
            // Follows the same pattern as id 0, but adds a fixed header item first so the rule
            // rows follow it, and RuleRowContent gets the captured RowHandler.
            case 23: {
                List rules = (List) this.first;
                RowHandler handler = (RowHandler) this.second;
                LazyListScope scope = (LazyListScope) obj;
                LazyScope.item(scope, null, RuleListItems.header, 3);
                RowKey key = new RowKey(23);
                int size = rules.size();
                ItemKeyAdapter keys = new ItemKeyAdapter(10, key, rules);
                ItemTypeAdapter types = new ItemTypeAdapter(8, rules);
                RuleRowContent content = new RuleRowContent(rules, handler, 2);
                scope.items(size, keys, types, (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                return Unit.INSTANCE;
            }
            // Draws the node's own content first, then draws one of the two captured images over
            // it.
            case 26: {
                ImageAsset narrow = (ImageAsset) this.first;
                ImageAsset image = (ImageAsset) this.second;
                ContentDrawArea area = new ContentDrawArea((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj);
                area.drawContent();
                CanvasState canvas = area.canvasState;
                // Narrow canvases use the alternative image.
                if (Float.intBitsToFloat((int) (canvas.size() >> 32)) < area.toPx(260)) {
                    image = narrow;
                }
                // Dividing by the bitmap width less 20 while shifting x by -10 source pixels trims
                // 10 pixels from each side, so the rest fills the width: a 1080 px canvas and a
                // 560 px bitmap give a scale of 2.0, drawn from x = -20 to 1100.
                float scaleX = Float.intBitsToFloat((int) (canvas.size() >> 32)) / (image.bitmap.getWidth() - 20.0F);
                // The vertical scale is capped by density: at density 3.0 the cap is 3.0 / 2.625 *
                // 1.25, about 1.43, so a horizontal scale of 2.0 becomes 1.43 vertically.
                float scaleY = Math.min(scaleX, canvas.density() / 2.625F * 1.25F);
                // Packs x into the high 32 bits and y into the low ones; the mask stops a negative
                // y, here -44 times the scale, from sign-extending over x.
                long topLeft = (long) MathKt.roundToInt(-10.0F * scaleX) << 32 | MathKt.roundToInt(-44.0F * scaleY) & 0xffffffffL;
                Bitmap bitmap = image.bitmap;
                DrawArea.drawImage(area, image, 0L, topLeft,
                        (long) MathKt.roundToInt(bitmap.getWidth() * scaleX) << 32 | MathKt.roundToInt(bitmap.getHeight() * scaleY) & 0xffffffffL, 0.0F,
                        null, 0, 998);
                return Unit.INSTANCE;
            }
            // The other ids are library bodies (LambdaHolderCopy.java) or app bodies not joined yet
            // (LambdaHolderPending.java); none is made here.
            default:
                throw new IllegalArgumentException("LambdaHolder id " + this.id);
        }
    }
}
