/*
 * Keeps a bit mask per key in a HashMap and reports whether the requested bits were all clear
 * before they are merged in. A key seen for the first time counts as having no bits.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CallFlagTracker {
    private Map<String, Integer> callFlags = new HashMap<String, Integer>();

    /**
     * 为给定键记录标记位。
     * 返回true表示这些标记位此前都未设置，false表示其中已有标记位被设置过
     */
    public boolean approveCall(String callId, int flag) {
        Integer storedFlags = callFlags.get(callId);
        int existingFlags;
        if (storedFlags != null) {
            existingFlags = storedFlags;
        } else {
            existingFlags = 0;
        }
        boolean alreadySign = (existingFlags & flag) != 0;
        // Bits are merged even when they are already present. For example, flag 4 twice on one key
        // returns true, then false.
        callFlags.put(callId, existingFlags | flag);
        return !alreadySign;
    }
}
