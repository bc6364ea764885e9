package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implementers return the holder's lifecycle through both getters below.
 */
@Deprecated
public interface LifecycleHolder extends LifecycleOwner {

    /**
     * @return The lifecycle of the holder.
     */
    @Override
    Lifecycle getLifecycle();

    /**
     * @return The lifecycle of the holder as {@link androidx.lifecycle.g}.
     */
    androidx.lifecycle.Lifecycle getLifecycleCompat();
}
