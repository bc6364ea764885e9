/*
 * Wraps the platform VolumeProvider behind Object so callers can create one and update its current
 * volume, with volume requests forwarded to a VolumeCallback.
 */
package unnamed;

import android.media.VolumeProvider;

import androidx.annotation.NonNull;

class VolumeProviderHelper {

    private VolumeProviderHelper() {
        // Prevent instantiation
    }

    public interface VolumeCallback {
        void onAdjustVolume(int direction);
        void onSetVolumeTo(int volume);
    }

    @NonNull
    public static Object createVolumeProvider(
            int volumeControl, int maxVolume, int currentVolume,
            final VolumeCallback callback) {
        // The anonymous provider passes each adjust or set request to callback unchanged; a null
        // callback fails on the first request.
        return new VolumeProvider(volumeControl, maxVolume, currentVolume) {
            @Override
            public void onAdjustVolume(int direction) {
                callback.onAdjustVolume(direction);
            }

            @Override
            public void onSetVolumeTo(int volume) {
                callback.onSetVolumeTo(volume);
            }
        };
    }

    /**
     * obj must be a value returned by createVolumeProvider; anything else fails the cast with
     * ClassCastException.
     */
    public static void setCurrentVolume(@NonNull Object obj, int volume) {
        ((VolumeProvider) obj).setCurrentVolume(volume);
    }
}
