/*
 * Adapts the platform AccessibilityNodeProvider to delegate: node infos coming in are wrapped in
 * NodeInfoWrapper, wrappers coming back are unwrapped to their info, and a null wrapper becomes
 * null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
   public final FirewallHost delegate;

   public NodeProviderAdapter(FirewallHost delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      NodeInfoWrapper wrapper = new NodeInfoWrapper(info);
      // The delegate sees the platform node only through a new wrapper built around info.
      this.delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, wrapper, extraDataKey, arguments);
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      NodeInfoWrapper wrapper = this.delegate.createAccessibilityNodeInfo(virtualViewId);
      return wrapper == null ? null : wrapper.info;
   }

   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      this.delegate.getClass();
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int focus) {
      NodeInfoWrapper wrapper = this.delegate.findFocus(focus);
      return wrapper == null ? null : wrapper.info;
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      // The action id and arguments pass through unchanged, and the delegate's boolean is returned
      // as is.
      return this.delegate.performAction(virtualViewId, action, arguments);
   }
}
