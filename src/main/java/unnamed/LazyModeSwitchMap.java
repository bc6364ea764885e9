/*
 * Lookup table from LazyThreadSafetyMode ordinals to case numbers: the static initializer assigns
 * 1, 2 and 3 to SYNCHRONIZED, PUBLICATION and NONE, and any other slot stays 0.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

/**
 * Maps each {@link LazyThreadSafetyMode} ordinal to a switch case index.
 */
public final class LazyModeSwitchMap {
	public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

	static {
		$SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
		$SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
		$SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
	}
}
