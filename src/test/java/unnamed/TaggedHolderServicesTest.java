/*
 * Tests drive TaggedHolder jobs T1 to T10 through Robolectric. Each test builds one TaggedHolder
 * with an int and a collaborator, calls one method, and checks the effect through Android APIs and
 * Robolectric shadows. The shadows used are secure settings, a registered content provider,
 * ShadowLog, the main looper and granted permissions. Tests share no state except the static
 * shared instance, which t8 clears before use.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.internal.a;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs T1 to T10 of TaggedHolder, run as a caller runs them. */
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderServicesTest {
    /**
     * Robolectric gives each test a fresh application, so settings written by one test are not
     * seen by another.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();

    /**
     * Scans every line ShadowLog captured in this test, matching the priority exactly and the
     * message by substring, so wording around the part may change.
     */
    private static boolean logged(int type, String part) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.type == type && l.msg.contains(part));
    }

    @Test
    public void t1AppUserId() {
        // No id stored: the read throws and a Google error is logged.
        assertNull(TaggedHolder.getAppUserId(app));
        assertTrue(logged(Log.ERROR, "No advertising id"));
        // Once an id is stored the read returns it; the next steps show that the limit flag or an
        // all-zero id each turn it back into null.
        Settings.Secure.putString(cr, "advertising_id", "3f1c-ad");
        assertEquals("3f1c-ad", TaggedHolder.getAppUserId(app));
        Settings.Secure.putInt(cr, "limit_ad_tracking", 1);
        assertNull(TaggedHolder.getAppUserId(app));
        Settings.Secure.putInt(cr, "limit_ad_tracking", 0);
        // The all-zero id counts as no id, and a warning names it; limit_ad_tracking was reset
        // first so only the id decides this case.
        Settings.Secure.putString(cr, "advertising_id", "00000000-0000-0000-0000-000000000000");
        assertNull(TaggedHolder.getAppUserId(app));
        assertTrue(logged(Log.WARN, "zero UUID"));
    }

    @Test
    public void t2VideoThumbnail() {
        // Registering the provider under authority "media" lets the MediaStore thumbnail URI
        // resolve through cr.
        Robolectric.setupContentProvider(MediaThumbnailProvider.class, "media");
        Uri thumbs = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        // Each row is {video_id, kind}. Video 7 has kinds 1 and 2, so getting one row "/t/7-1"
        // shows the query filters on the id from the URI and on kind 1, and projects only _data.
        int[][] rows = {{7, 1}, {7, 2}, {8, 1}};
        for (int[] r : rows) {
            ContentValues v = new ContentValues();
            v.put("video_id", r[0]);
            v.put("kind", r[1]);
            v.put("_data", "/t/" + r[0] + "-" + r[1]);
            cr.insert(thumbs, v);
        }
        Cursor c = new TaggedHolder(4, cr).queryVideoThumbnail(Uri.parse("content://media/external/video/media/7"));
        assertEquals(1, c.getCount());
        assertEquals(1, c.getColumnCount());
        c.moveToFirst();
        assertEquals("/t/7-1", c.getString(0));
    }

    @Test
    public void t3Initialize() throws Exception {
        // The callback may run on another thread, so a latch waits for it for up to ten seconds
        // and the array carries its values back.
        CountDownLatch done = new CountDownLatch(1);
        Object[] seen = new Object[2];
        new TaggedHolder(5, new TaskRunner()).initialize(app, application -> {
            seen[0] = application;
            seen[1] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertSame(app, seen[0]);
        // The callback got the same application but ran on a thread other than the test's.
        assertNotSame(Thread.currentThread(), seen[1]);
    }

    @Test
    public void t4OnResult() {
        a client = new a();
        client.x = Collections.singleton("email");
        TaggedHolder h = new TaggedHolder(client);
        // Code 8 with client.o still null reaches no listener, and it does not ask the service, so
        // askedScopes stays null.
        h.onResult(new ConnectionOutcome(8)); // no listener: dropped
        assertNull(client.askedScopes);
        // Code 0 asks the service with the client's own scope set, the same object and not a copy.
        h.onResult(new ConnectionOutcome(0));
        assertSame(client.x, client.askedScopes);
        ConnectionOutcome[] got = new ConnectionOutcome[1];
        // Once a listener is set, a failure is handed on as the very outcome object passed in.
        client.o = new ListenerSlot((ConnectionFailureListener) r -> got[0] = r);
        ConnectionOutcome failed = new ConnectionOutcome(8);
        h.onResult(failed);
        assertSame(failed, got[0]);
    }

    @Test
    public void t5OnError() {
        ResultSink sink = new ResultSink();
        new TaggedHolder(6, sink).onError(new Exception("x"));
        // An error leaves a SinkValue of kind 16 in the sink.
        assertEquals(16, ((SinkValue) sink.value).kind);
    }

    @Test
    public void t6HoverAndClick() {
        MenuModel first = new MenuModel(), second = new MenuModel();
        MenuItemModel item = new MenuItemModel();
        CascadingPopup popup = new CascadingPopup();
        popup.menuInfos.add(new PopupMenuInfo(first));
        popup.menuInfos.add(new PopupMenuInfo(second));
        TaggedHolder h = new TaggedHolder(8, popup);
        // The shadow looper advances virtual time, so the hover delay is tested without waiting.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        h.scheduleNext(first, item);
        // At 199 ms nothing has opened; the next 1 ms reaches 200 ms, the open runs, the other
        // menu closes and first opens item.
        looper.idleFor(Duration.ofMillis(199));
        assertNull(first.openItem);
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(second.closed);
        assertSame(item, first.openItem);
        h.scheduleNext(second, item);
        // A click after scheduling cancels the pending open, so even 300 ms later second has no
        // open item.
        h.onMenuItemClick(second, null);
        looper.idleFor(Duration.ofMillis(300));
        assertNull(second.openItem);
    }

    @Test
    public void t7Wrap() {
        ElementOptions options = new ElementOptions();
        WrappedElement inner = new WrappedElement(null, 3, null);
        WrappedElement w = (WrappedElement) new TaggedHolder(10, options).wrap(inner);
        assertSame(inner, w.inner);
        assertSame(options, w.options);
        // The wrapper keeps inner and options as given and starts at index 0, whatever index inner
        // had.
        assertEquals(0, w.index);
    }

    private static CallerInfo caller(int pid, String pkg, int uid) {
        return new CallerInfo(new CallerRecord(pid, pkg, uid));
    }

    @Test
    public void t8MediaControlPermission() {
        // Clearing the static instance makes the next call build a new one; a ContextWrapper then
        // still yields that same instance.
        TaggedHolder.sharedInstance = null;
        TaggedHolder h = TaggedHolder.getSharedInstance(app);
        assertSame(h, TaggedHolder.getSharedInstance(new ContextWrapper(app)));
        String pkg = app.getPackageName();
        // An unknown package ends the checks before uid 1000 could grant.
        assertFalse(h.hasMediaControlPermission(caller(5, "no.such.pkg", 1000)));
        // The warning names the unknown package.
        assertTrue(logged(Log.WARN, "no.such.pkg"));
        // A known package with an ordinary uid and no granted permission is refused.
        assertFalse(h.hasMediaControlPermission(caller(5, pkg, 4321)));
        // MEDIA_CONTENT_CONTROL is checked first, even for an unknown package.
        shadowOf(app).grantPermissions(6, 77, "android.permission.MEDIA_CONTENT_CONTROL");
        assertTrue(h.hasMediaControlPermission(caller(6, "no.such.pkg", 77)));
        // STATUS_BAR_SERVICE granted to this pid and uid is enough.
        shadowOf(app).grantPermissions(5, 4321, "android.permission.STATUS_BAR_SERVICE");
        assertTrue(h.hasMediaControlPermission(caller(5, pkg, 4321)));
        // With a known package, uid 1000 and the process's own uid each grant without any
        // permission.
        assertTrue(h.hasMediaControlPermission(caller(7, pkg, 1000)));
        assertTrue(h.hasMediaControlPermission(caller(7, pkg, android.os.Process.myUid())));
        assertFalse(h.hasMediaControlPermission(caller(8, pkg, 4322)));
        // The setting lists colon-separated components; the malformed "bad" entry does not stop
        // the third entry, whose package matches, from granting.
        Settings.Secure.putString(cr, "enabled_notification_listeners", "x.y/.L:bad:" + pkg + "/" + pkg + ".L");
        assertTrue(h.hasMediaControlPermission(caller(8, pkg, 4322)));
    }

    @Test
    public void t9ScanContract() throws Exception {
        ScannerState scanner = new ScannerState();
        TaggedHolder h = new TaggedHolder(11, scanner);
        // With no intent sender in the scanner state, createIntent refuses.
        assertThrows(IllegalStateException.class, () -> h.createIntent(new LaunchContext(), null));
        IntentSender sender = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        scanner.state.intentSender = sender;
        Intent launch = h.createIntent(new LaunchContext(), null);
        // The sender travels inside the request under the activity-result contract's extra key.
        SenderRequest req = launch.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
        assertSame(sender, req.sender);
        List<Uri> pages = Arrays.asList(Uri.parse("file:///scan/1.jpg"), Uri.parse("file:///scan/2.jpg"));
        // A result intent reaches its caller through a Parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new Intent().putExtra("extra_scanning_result", new ScanResult(pages)), 0);
        // Rewinding to position 0 lets the parcel be read back from its start.
        parcel.setDataPosition(0);
        Intent data = parcel.readParcelable(Intent.class.getClassLoader());
        // Result code -1 (RESULT_OK) with data gives an outcome that is not cancelled and carries
        // the pages in order.
        ScanOutcome ok = (ScanOutcome) h.parseResult(null, -1, data);
        assertFalse(ok.cancelled);
        assertEquals(pages, ok.result.pages);
        // Code 0 (RESULT_CANCELED) with null data gives a cancelled outcome with no result.
        ScanOutcome cancelled = (ScanOutcome) h.parseResult(null, 0, null);
        assertTrue(cancelled.cancelled);
        assertNull(cancelled.result);
    }

    @Test
    public void t10Provider() {
        TaggedHolder h = new TaggedHolder(13, false);
        // get refuses until a provider is set; a provider can be set only once, and a second
        // attempt leaves the first in place.
        assertThrows(IllegalStateException.class, h::get);
        TaggedHolder.setProvider(h, () -> "made");
        assertEquals("made", h.get());
        assertThrows(IllegalStateException.class, () -> TaggedHolder.setProvider(h, () -> "other"));
        assertEquals("made", h.get());
    }
}
