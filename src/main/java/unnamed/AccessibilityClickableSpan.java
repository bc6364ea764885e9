/*
 * Turns a tap on a text span into an accessibility action: onClick puts the span id into a Bundle
 * and has the stored node perform the stored action id with it.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Clickable span that performs an accessibility action when clicked.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {

  private final int spanId;

  private final AccessibilityNodeInfoCompat performer;

  private final int actionId;

  public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat performer, int action) {
    this.spanId = spanId;
    this.performer = performer;
    this.actionId = action;
  }

  @Override
  public void onClick(View view) {
    Bundle arguments = new Bundle();
    // The span id travels in the action arguments under this fixed key.
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    performer.performAction(actionId, arguments);
  }
}
