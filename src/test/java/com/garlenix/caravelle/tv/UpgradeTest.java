/*
 * Checks the upgrade flow that the app runs on launch when the server reports a newer version.
 * upgradeDialog sets version 2 on the server, starts the launch screen and returns the new-version
 * AlertDialog. A forced upgrade hides cancel and starts UpdateService with the package URL. It
 * then shows an ongoing progress notification and ends by opening the installer on the downloaded
 * file through the file provider. An unreachable URL makes the service stop itself and close the
 * loading dialog. An optional upgrade offers the later button, rejects an empty URL and copes with
 * a restart without an intent.
 */
package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.service.UpdateService;
import com.garlenix.caravelle.tv.widget.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class UpgradeTest extends AppTest {

    private static Dialog upgradeDialog(boolean must) {
        // The flag decides whether the upgrade is forced, which hides or shows the cancel button.
        server.setLatestVersion(2, must);
        start();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", dialog.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("检测到有新版本发布,是否升级?", dialog.<TextView>findViewById(R.id.tv_message).getText().toString());
        return dialog;
    }

    @Test
    public void forcedUpgradeDownloadsAndOpensInstaller() throws Exception {
        Dialog dialog = upgradeDialog(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // OK closes the dialog and starts UpdateService with the URL in its url extra, rather than
        // downloading in place.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://api.service.example/app.apk", service.getStringExtra("url"));

        // called directly: the controller would run the main looper, where a fast download may already end
        Robolectric.buildService(UpdateService.class, service).create().get().onStartCommand(service, 0, 1);
        Notification progress = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals(R.layout.download_notification_layout, progress.contentView.getLayoutId());
        // The progress notification uses the custom layout and is flagged as ongoing, so the user
        // cannot dismiss it while the download runs.
        assertTrue((progress.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Intent[] install = new Intent[1];
        // The assignment inside the wait keeps the intent that ended the wait, since
        // getNextStartedActivity consumes it.
        assertTrue(waitFor(() -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = install[0].getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.garlenix.caravelle.tv.fileprovider", uri.getAuthority());
        // The URI's last segment names the file in the upgrade folder on external storage. ZIP
        // archives, and so APKs, begin with the bytes PK.
        File apk = new File(Environment.getExternalStorageDirectory() + "/.kuaifanupgrade", uri.getLastPathSegment());
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, "UTF-8"));
    }

    @Test
    public void failedDownloadStopsTheServiceAndItsLoading() {
        Dialog dialog = upgradeDialog(false);
        // The update URL is replaced with one on port 1, so the download fails.
        ApplicationController.getMainSettings().edit()
                .putString("key.updateurl", "http://api.service.example:1/app.apk").commit();
        dialog.findViewById(R.id.tv_ok).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Service update = runStarted();
        assertTrue(waitFor(() -> shadowOf(update).isStoppedBySelf()));
        update.onDestroy(); // as the system does with a service that stopped itself
        // Destroying the stopped service is what closes the loading dialog shown when OK was
        // pressed.
        assertTrue(waitFor(() -> !loading.isShowing()));
    }

    @Test
    public void optionalUpgradeOffersLaterAndRefusesEmptyUrl() {
        Dialog dialog = upgradeDialog(false);
        TextView later = dialog.findViewById(R.id.tv_cancel);
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals("稍后再说", later.getText().toString());
        // An empty update URL is caught before any service starts, and a toast is shown instead.
        ApplicationController.getMainSettings().edit().putString("key.updateurl", "").commit();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(toastSays("升级包下载地址错误"));
        assertNull(shadowOf(app()).getNextStartedService());

        // the system restarts the sticky service without an intent
        Robolectric.buildService(UpdateService.class).create().get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // Even with a null intent, the service sends its download-complete action, which is the
        // last broadcast sent.
        assertEquals("com.garlenix.caravelle.tv.action.downcomplete", sent.get(sent.size() - 1).getAction());
    }
}
