package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Gives the started app (FirewallApp, behind the protected asset) the app rules and the default
 * action a test needs, through the app's own settings and rule calls, and waits for the policy.
 */
public final class TestRepository {
    private TestRepository() {
    }

    public static void setUp(Map<String, AppRule> rules, Action defaultAction) throws InterruptedException {
        // The start-up work queued on the repository's thread (the migration resets the rules) goes first.
        await(BuildersKt.launch(FirewallRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> Unit.INSTANCE));
        FirewallRepository.getSettings().update(s -> s.copy(s.startOnBoot, defaultAction, s.notifyRequests, s.boosterPackage,
                s.bootAllowed, s.logRetentionDays, s.autostartEnabled, s.pinSet, s.refreshEnabled, s.appLockEnabled,
                s.lastRewardAt, s.adsPausedUntil, s.premiumToken));
        for (AppRule rule : rules.values()) {
            await(FirewallRepository.applyRule(rule.packageName, null, rule.wifi));
        }
        for (int i = 0; i < 200; i++) {
            NetworkRules policy = FirewallRepository.getPolicy().source.getValue();
            if (policy.defaultAction == defaultAction && policy.rulesByApp.equals(FirewallRepository.policyFlow.getValue())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the policy did not follow the rules");
    }

    private static void await(Job job) throws InterruptedException {
        for (int i = 0; i < 200 && !job.isCompleted(); i++) {
            Thread.sleep(50);
        }
    }
}
