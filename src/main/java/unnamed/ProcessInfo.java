package unnamed;

/**
 * Identity of a remote process: its package name, pid and uid.
 */
interface ProcessInfo {
    String getPackageName();

    int getPid();

    int getUid();
}
