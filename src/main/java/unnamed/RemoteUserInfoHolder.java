/*
 * Adapts the platform RemoteUserInfo to ProcessInfo: the getters forward to the wrapped object,
 * and equals and hashCode delegate to it, so holders compare by the wrapped info rather than by
 * identity.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import androidx.core.util.ObjectsCompat;

/**
 * Wraps a {@link MediaSessionManager.RemoteUserInfo} as a {@link ProcessInfo}.
 */

final class RemoteUserInfoHolder implements ProcessInfo {
    final MediaSessionManager.RemoteUserInfo info;

    @Override
    public String getPackageName() {
        return info.getPackageName();
    }

    @Override
    public int getPid() {
        return info.getPid();
    }

    @Override
    public int getUid() {
        return info.getUid();
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped info, matching equals, which compares nothing else.
        int hash = ObjectsCompat.hash(info);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserInfoHolder)) {
            return false;
        }
        RemoteUserInfoHolder other = (RemoteUserInfoHolder) obj;
        boolean r = info.equals(other.info);
        return r;
    }

    /**
     * Constructor of {@code RemoteUserInfoHolder}
     */
    RemoteUserInfoHolder(String packageName, int pid, int uid) {
        super();
        // Builds the platform object from raw package, pid and uid values, so both constructors
        // end with the same kind of wrapped state.
        this.info = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Constructor of {@code RemoteUserInfoHolder}
     */
    RemoteUserInfoHolder(MediaSessionManager.RemoteUserInfo info) {
        super();
        this.info = info;
    }
}
