/*
 * getUpgrade runs the check: the server's version answer is compared with the installed
 * versionCode and, if newer, goes to showDialog, whose confirm button calls download. download
 * queues the package with DownloadManager. It then registers a one-time receiver on the
 * application context that opens the finished file with the package installer.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.galnevik.zpzz.bean.VersionResponse;
import com.galnevik.zpzz.widget.CommonDialog;


/**
 * The update check: asks the server for the latest version and, when its versionCode is above the
 * installed one, offers it in a dialog. A forced update's dialog can't be closed. The package is
 * downloaded by the system's DownloadManager and handed to the package installer.
 */
public class UpgradeHelper {

    /** silent: no toast when the app is up to date or the check fails (the check at start). */
    public static void getUpgrade(Activity activity, boolean silent) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getUpgrade()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    VersionResponse version = response.getData();
                    // An answer that is not ok and one without data both count as a failed check.
                    if (!response.isOk() || version == null) {
                        if (!silent) ToastUtil.showShort("检查更新失败");
                    } else if (version.getVersionCode() > installedCode(activity)) {
                        // No dialog is shown on an activity that is already finishing.
                        if (!activity.isFinishing()) showDialog(activity, version);
                    } else if (!silent) {
                        ToastUtil.showShort("已是最新版本");
                    }
                }, e -> {
                    if (!silent) ToastUtil.showShort("检查更新失败");
                });
    }

    private static void showDialog(Activity activity, VersionResponse version) {
        // ifForceUpgrade is an Integer; null or any value other than 1 means the update is
        // optional.
        boolean force = version.getIfForceUpgrade() != null && version.getIfForceUpgrade() == 1;
        // A one-element array lets the click lambda reach the dialog built in the same statement.
        CommonDialog[] dialog = new CommonDialog[1];
        dialog[0] = new CommonDialog(activity, !force, !force, "发现新版本 " + version.getVersion(), version.getUpgradeDesc(),
                "立即更新", "以后再说", v -> {
            download(activity, version);
            // Confirm closes the dialog; a forced update shows it again until the new version is installed.
            if (force) dialog[0].show();
        }, null);
        dialog[0].show();
    }

    private static long installedCode(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // From API 28 the long versionCode is read; older systems only have the int field.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    private static void download(Activity activity, VersionResponse version) {
        // Without a download URL, the confirm button starts nothing.
        if (TextUtils.isEmpty(version.getDownloadUrl())) return;
        Context app = activity.getApplicationContext();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // For example, versionCode 12 is saved as update_12.apk in the app's own external
        // Downloads folder.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(version.getDownloadUrl()))
                .setTitle("我的自传 " + version.getVersion())
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update_" + version.getVersionCode() + ".apk");
        long id = manager.enqueue(request);
        ToastUtil.showShort("正在下载新版本");
        // Registered on the application context, so it still fires after the activity is gone.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completion broadcasts for other downloads are ignored by comparing ids.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                // Unregistered at the first matching broadcast, so the install starts once per
                // download.
                app.unregisterReceiver(this);
                // No URI comes back when the download did not succeed.
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk == null) {
                    ToastUtil.showShort("下载失败");
                    return;
                }
                // NEW_TASK is needed to start an activity from the application context; the read
                // grant lets the installer open the content URI.
                app.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the receiver is registered with an explicit export flag, set to exported so
        // that the system's broadcast reaches it.
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else app.registerReceiver(receiver, filter);
    }
}
