/*
 * A value holder for a process's package name, pid and uid that implements ProcessInfo, with
 * equality and hashing over all three fields.
 */
package unnamed;

import android.text.TextUtils;
import androidx.core.util.ObjectsCompat;

class ProcessIdentity implements ProcessInfo {
    private String packageName;
    private int pid;
    private int uid;

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public int getUid() {
        return this.uid;
    }

    @Override
    public int getPid() {
        return this.pid;
    }

    ProcessIdentity(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessIdentity)) {
            return false;
        }
        ProcessIdentity other = (ProcessIdentity) obj;
        // TextUtils.equals treats two null package names as equal, so identities without a package
        // still compare by pid and uid.
        if (TextUtils.equals(this.packageName, other.packageName) && this.pid == other.pid && this.uid == other.uid) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always get equal
        // hash codes.
        return ObjectsCompat.hash(this.packageName, this.pid, this.uid);
    }
}
