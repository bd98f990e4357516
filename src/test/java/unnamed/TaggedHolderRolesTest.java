/*
 * Tests TaggedHolder, whose behaviour depends on what its constructor receives: a role number, a
 * context, a host or state object, a byte array or a database. Each test builds a holder one way
 * and calls the method that form serves. It then checks the state changed, the value returned or
 * the exception thrown. The last test checks what each bare role number puts in target, and the
 * class's shared instances.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.work.SystemClock;
import androidx.work.impl.WorkDatabase;

import expo.modules.kotlin.views.ComposeFunctionHolder;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void t11ResultsGoFifoToActiveFragment() {
        FragmentHost host = new FragmentHost();
        List<String> got = new ArrayList<>();
        // Fragment f1 records the request code, the permissions and the grant results. The queue
        // holds a request for f1, then one for a fragment that is not active.
        host.fragmentStore.active.put("f1", (code, perms, grants) ->
                got.add(code + Arrays.toString(perms) + Arrays.toString(grants)));
        host.pendingPermissionRequests.add(new PermissionRequest("f1", 7));
        host.pendingPermissionRequests.add(new PermissionRequest("gone", 8));
        TaggedHolder holder = new TaggedHolder(0, host);
        Map<String, Boolean> result = new LinkedHashMap<>();
        result.put("p.CAMERA", true);
        result.put("p.MIC", false);
        holder.onRequestPermissionsResult(result);
        // The first result goes to the oldest request, in the map's insertion order: granted
        // becomes 0 and denied -1.
        assertEquals(List.of("7[p.CAMERA, p.MIC][0, -1]"), got);
        holder.onRequestPermissionsResult(result); // unknown fragment
        holder.onRequestPermissionsResult(result); // empty queue
        assertEquals(1, got.size());
        // The unknown fragment and the empty queue are only logged, under the FragmentManager tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertTrue(logs.get(0).msg.endsWith("unknown Fragment gone"));
        assertTrue(logs.get(1).msg.startsWith("No permissions were requested"));
    }

    @Test
    public void t12MeasureFromSpecAndLastTwo() {
        MeasureState state = new MeasureState(LazyKt.lazy(() -> new SizeSpec(0.5f, 10)));
        // The spec's values, with the last two arguments 200 and 20, give 90.
        assertEquals(90, new TaggedHolder(0, state).measure(1, 2, 3, 4, 200, 20));
    }

    @Test
    public void t13ImageCacheInCacheDir() {
        DiskCacheConfig cache = (DiskCacheConfig) new TaggedHolder(context).createImageCache();
        // The cache directory is created under the context's cache dir and capped at 262,144,000
        // bytes, which is 250 × 1024 × 1024.
        assertEquals(new File(context.getCacheDir(), "image_manager_disk_cache"), cache.directory);
        assertTrue(cache.directory.isDirectory());
        assertEquals(262_144_000L, cache.maxSize);
        // Role 19 given another holder wraps the cache that holder creates.
        CacheStore wrapped = new TaggedHolder(19, new TaggedHolder(context)).createImageCache();
        assertTrue(((WrappedCache) wrapped).store instanceof DiskCacheConfig);
    }

    @Test
    public void t14FrameCallbacksNeedObserver() {
        TaggedHolder holder = new TaggedHolder(0, new FrameObserver() { });
        holder.onSuccess(new FrameInfo());
        holder.onFailure(new FrameInfo());
        holder.onInvalidate(new FrameInfo());
        // Without an observer, the callback throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaggedHolder(0, null).onSuccess(new FrameInfo()));
    }

    @Test
    public void t15ChainAttachesOnce() {
        FutureChainState state = new FutureChainState();
        TaggedHolder holder = new TaggedHolder(0, state);
        FutureCompleter completer = new FutureCompleter() { };
        // The first completer is stored and shown in the result. A second chain on the same state
        // throws.
        assertEquals("FutureChain[completer=" + completer + "]", holder.chain(completer));
        assertThrows(IllegalStateException.class, () -> holder.chain(new FutureCompleter() { }));
        assertSame(completer, state.completer);
    }

    @Test
    public void t16FontLoadFinishesOnFirstTypeface() {
        FontLoadState state = new FontLoadState();
        TaggedHolder holder = new TaggedHolder(0, state);
        holder.onFontLoaded(Typeface.MONOSPACE);
        holder.onFontLoaded(Typeface.SERIF);
        // Only the first typeface is kept, and the load ends finished, not cancelled.
        assertSame(Typeface.MONOSPACE, state.typeface);
        assertTrue(state.finished && !state.cancelled);
    }

    @Test
    public void t17InputStreamReadsArray() throws Exception {
        TaggedHolder holder = new TaggedHolder(0, new byte[] {1, (byte) 200, 3});
        assertArrayEquals(new byte[] {1, (byte) 200, 3}, holder.createInputStream().readAllBytes());
        // Each call gives a new stream from the start of the array, so this read sees 1 again.
        assertEquals(1, holder.createInputStream().read());
    }

    @Test
    public void t18RegistersComposeHolderFunction() {
        ModuleBuilder builder = new ModuleBuilder();
        // Registration stores the function's three argument types under the class's simple name.
        Object ref = new TaggedHolder(0, builder).registerComposeHolder(new NamedClass(TaggedHolder.class));
        assertEquals("TaggedHolder", ((FunctionRef) ref).name);
        ArgumentType[] args = builder.functions.get("TaggedHolder");
        // No converter takes the holder, so its type comes from reflection.
        assertNull(args[0].entry.resolved);
        KType holderType = args[0].entry.typeLambda.invoke();
        assertEquals(Reflection.getOrCreateKotlinClass(ComposeFunctionHolder.class), holderType.getClassifier());
        assertEquals(Reflection.getOrCreateKotlinClass(ComposeProps.class),
                holderType.getArguments().get(0).getType().getClassifier());
        // Each of the two int arguments has a converter to Integer.
        assertEquals(Integer.class, args[1].entry.resolved.convertsTo);
        assertEquals(Integer.class, args[2].entry.resolved.convertsTo);
    }

    @Test
    public void t19RecyclePoolsClearedItem() {
        TaggedHolder pool = new TaggedHolder(9);
        PooledItem item = new PooledItem();
        item.payload = "data";
        item.callback = this;
        // Recycling clears payload and callback, then puts the item into the pool's deque.
        pool.recycle(item);
        assertNull(item.payload);
        assertNull(item.callback);
        assertSame(item, ((ArrayDeque<?>) pool.target).peek());
    }

    @Test
    public void t20BorderWidthsByDirection() {
        TaggedHolder holder = new TaggedHolder(0);
        Float[] widths = (Float[]) holder.target;
        widths[1] = 3f; // left
        widths[2] = 4f; // right
        widths[5] = 5f; // start
        widths[8] = 6f; // vertical
        // Left to right: start 5 replaces left 3, right keeps 4, and vertical 6 sets top and
        // bottom.
        assertEquals(new RectF(5, 6, 4, 6), holder.resolveBounds(context, 0));
        // Right to left: start 5 goes to the right edge, and with flipping on by default the right
        // width 4 moves to the left.
        assertEquals(new RectF(4, 6, 5, 6), holder.resolveBounds(context, 1));
        context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0).edit()
                .putBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", false).commit();
        // With flipping turned off, the left edge keeps its own 3 while start still takes the
        // right edge.
        assertEquals(new RectF(3, 6, 5, 6), holder.resolveBounds(context, 1));
        // Direction 2 is rejected.
        assertThrows(IllegalStateException.class, () -> holder.resolveBounds(context, 2));
    }

    @Test
    public void t21RolesAndSingletons() {
        ShadowBuild.setManufacturer("OnePlus");
        // For the manufacturer set above, role 12 builds this camera quirk.
        assertTrue(new TaggedHolder(12).target instanceof CloseCameraDeviceOnCameraGraphCloseQuirk);
        // Role 9 gives an empty deque, role 14 an empty set, and role 3 one width slot per
        // BoxEdge.
        assertTrue(((ArrayDeque<?>) new TaggedHolder(9).target).isEmpty());
        assertEquals(new HashSet<>(), new TaggedHolder(14).target);
        assertEquals(BoxEdge.values().length, ((Float[]) new TaggedHolder(3).target).length);
        // getInstance returns one shared holder whose target is null.
        assertSame(TaggedHolder.getInstance(), TaggedHolder.getInstance());
        assertNull(TaggedHolder.getInstance().target);
        assertEquals("Bradford", TaggedHolder.bradfordMatrix.toString());
        assertEquals(0.8951f, ((float[]) TaggedHolder.bradfordMatrix.target)[0], 0f);
        assertFalse(TaggedHolder.defaultFlags.sticky);
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, new SystemClock(), true);
        // A holder built from a database keeps that database as its target.
        assertSame(db, new TaggedHolder(db).target);
        db.close();
    }
}
