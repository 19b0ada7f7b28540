/*
 * Tests for the version check MainActivity makes at startup against the test server, for the
 * download that follows and for the install request. serverVersion writes the latest and minimum
 * versions into the server's seed. When the minimum equals the latest, the prompt is forced: it
 * cannot be cancelled and offers only the update button. When the minimum is lower, the file
 * downloads silently and an install dialog follows, but only if a network is present; without one,
 * the user is asked first. setUp runs before each test and fixes the external-files path the
 * download is checked at. The download finishes off the main thread, so waitFor polls the result
 * while idling the looper.
 */
package com.selledex.shopc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.main.dialog.ApkInstallDialog;
import com.selledex.shopc.application.main.dialog.UpdateDownloadDialog;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** The update check MainActivity makes on start (version/select.json), the download and the install request. */
public class UpdateTest extends AppTest {
    Application app;
    File apk;

    @Before
    public void setUp() {
        server();
        app = RuntimeEnvironment.getApplication();
        // This is the file the tests check for size and existence after a download.
        apk = new File(app.getExternalFilesDir(null), "mall_c.apk");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceUtils.putBoolean2("isfirst_in", false);
    }

    /** The server's latest version, and the oldest one it still serves without a forced update. */
    void serverVersion(int latest, int oldestServed) {
        server.state.seed.getJSONObject("version").put("appVersion", latest);
        server.state.seed.getJSONObject("version").put("minVersion", oldestServed);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // The loop waits at most 10 s of real time, idling the main looper between 10 ms sleeps.
        // On timeout it simply returns, and the caller's assertions then report the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void forcedUpdateDownloadsWithProgressThenRequestsInstall() throws Exception {
        serverVersion(1011200, 1011200);
        // as Android does for an app targeting API 24+: a file:// Uri in an Intent is fatal
        android.os.StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        // the device reads the downloaded file as this app, signed alike
        Signature sig = new Signature("0102");
        // The installed package and the archive at the apk path get the same signature, so the
        // downloaded file counts as this app's package. The other tests leave no archive info set.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{sig};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{sig};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        start(MainActivity.class, new Intent(app, MainActivity.class));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpdateDownloadDialog);
        assertTrue(((TextView) d.findViewById(R.id.content_tv)).getText().toString().contains("修复已知问题"));
        // In the forced case only the update button stays usable, and the dialog cannot be
        // cancelled.
        assertEquals(View.GONE, d.findViewById(R.id.ok_btn).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.cancel_btn).getVisibility());
        assertFalse(shadowOf(d).isCancelable());

        d.findViewById(R.id.update_btn).performClick();
        assertEquals("正在更新，请稍候...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI with a read grant is used, because a file URI in the intent would be fatal
        // under the StrictMode setting above.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The server serves 200 × 1024 = 204800 bytes.
        assertEquals(200 * 1024, apk.length());
        // Notification 1010 reports the download as done, with progress 100.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1010);
        assertEquals("下载完成", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void forcedUpdateCanBeRetriedWhenNoInstallFollows() throws Exception {
        serverVersion(1011200, 1011200);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        Dialog d = ShadowDialog.getLatestDialog();
        View update = d.findViewById(R.id.update_btn);
        update.performClick();
        // The button stays disabled while the download runs. It is enabled again once the download
        // ends without an install request, and the dialog stays up.
        assertFalse(update.isEnabled());
        // placeholder bytes: not this app's package, so the installer is not asked
        waitFor(() -> update.isEnabled());
        assertTrue(update.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(d.isShowing());
    }

    @Test
    public void optionalUpdateDownloadsSilentlyAndInstallsOnlyThisAppsPackage() throws Exception {
        serverVersion(1011200, 1011100);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        // No prompt appears before the download. The install dialog appears only once the file is
        // on disk.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ApkInstallDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(apk.isFile());
        Button install = d.findViewById(R.id.ok_btn);
        assertEquals("立即安装", install.getText().toString());
        assertEquals("下次提醒", ((Button) d.findViewById(R.id.cancel_btn)).getText().toString());
        // placeholder bytes: not a package of this app signed alike, so no install request
        install.performClick();
        // Pressing install closes the dialog even when no install request is made.
        assertFalse(d.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateWithoutNetworkAsksFirst() {
        serverVersion(1011200, 1011100);
        // With no active network, the optional update is not downloaded on its own. The dialog
        // hides the update button, and cancelling it leaves no file behind.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpdateDownloadDialog);
        assertEquals(View.GONE, d.findViewById(R.id.update_btn).getVisibility());
        d.findViewById(R.id.cancel_btn).performClick();
        assertFalse(d.isShowing());
        assertFalse(apk.exists());
    }

    @Test
    public void noDialogWhenUpToDate() {
        // With a latest version of 1011113 no dialog appears, so the installed version is at least
        // that number.
        serverVersion(1011113, 1011100);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
