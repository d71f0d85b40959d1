/*
 * Robolectric tests for the activity and its link to JniTestHelper, reaching the helper's private
 * method and static field by reflection. The helper keeps its handler in a static field, so state
 * from one test can carry into the next, and the dialog test resets it first. Each tip is
 * delivered through the main looper, which the tests idle before they check dialogs.
 */
package com.elrovel.diaozhatian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DiaoZhaTianTest {

    /** Calls the private showTipDialog by name, as the native side does. */
    private static void showTipDialog(String title, String msg) throws Exception {
        // The method is looked up by name and parameter types; invoking it with a null receiver
        // relies on it being static.
        Method method = JniTestHelper.class.getDeclaredMethod("showTipDialog", String.class, String.class);
        method.setAccessible(true);
        method.invoke(null, title, msg);
        // The tip arrives as a message on the main looper; idling the looper runs the handler so
        // the dialog exists before the caller's assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsUnderItsPackageAndInitialisesTheHelper() throws Exception {
        DiaoZhaTian activity = Robolectric.setupActivity(DiaoZhaTian.class);
        assertEquals("com.elrovel.diaozhatian", activity.getPackageName());
        assertEquals("手残屌炸天", activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        Field handler = JniTestHelper.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        assertNotNull(handler.get(null));
    }

    @Test
    public void tipDialogShowsTitleAndMessageOnceInitialised() throws Exception {
        // Clears any handler a previous test may have left in the static field.
        JniTestHelper.init(null, null); // as before any start: no handler yet
        showTipDialog("lost", "again?");
        assertNull(ShadowDialog.getLatestDialog());

        Robolectric.setupActivity(DiaoZhaTian.class);
        showTipDialog("提示", "网络不可用");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("网络不可用", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void dialogButtonExitsTheApp() throws Exception {
        Robolectric.setupActivity(DiaoZhaTian.class);
        showTipDialog("提示", "网络不可用");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The confirm button's exitApp is expected to kill the current process, which Robolectric
        // records rather than performs.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void machIdIsTheDeviceId() {
        DiaoZhaTian activity = Robolectric.setupActivity(DiaoZhaTian.class);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("865123456789012");
        assertEquals("865123456789012", JniTestHelper.getMachID());
    }
}
