/*
 * Bundles many unrelated callback roles into one class. The int kind chosen at construction says
 * which role an instance plays, and target holds the object that role works on, cast to the
 * expected type inside each method. A method therefore only works on an instance whose target was
 * built for it; otherwise it fails at the cast, or on a null target. Static factories keep
 * process-wide instances: getInstance lazily makes an empty holder that setProvider fills once,
 * and getSharedInstance builds, under a lock, the permission state read by
 * hasMediaControlPermission. Other roles cover an advertising-id lookup with leveled logging,
 * thumbnail queries, permission-result dispatch, hover-menu scheduling, disk cache setup, compose
 * registration and border resolution.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.work.impl.WorkDatabase;

import expo.modules.kotlin.views.ComposeFunctionHolder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import kotlin.Pair;

/**
 * Kinds used inside this class are 0 (getInstance), 1 (bradfordMatrix), 2 (getSharedInstance), 7,
 * 9, 12, 14, 19, 25 and 28. Any other kind comes only from callers of the general constructors,
 * and the single-int constructor gives it the Float-array default.
 */
public final class TaggedHolder implements ThumbnailSource, ConnectionReportCallbacks, FailureCallback, AppInitializer,
        TypefaceCallback, DimensionResolver, InstanceProvider, ScanContract, ElementFactory, ResultCallback,
        CompleterResolver, InvalidationListener, ByteSourceFactory, MenuHoverListener, OutcomeCallback {
    /**
     * Fixed at construction. It is read only by the single-int constructor, by createImageCache
     * (19 means delegate to a wrapped holder) and by toString (1 prints Bradford); every other
     * method ignores it and relies on target alone.
     */
    public final int kind;
    /**
     * Not final: setProvider and getSharedInstance assign it after construction, so an instance
     * made by the (int, boolean) constructor has a null target until one of them runs.
     */
    public Object target;

    /**
     * Picks a default target from kind. Kind 9 gets an empty ArrayDeque, which is the pool recycle
     * offers to. Kind 12 gets the quirk entry from the device quirk set. Kind 14 gets an empty
     * HashSet. Every other kind gets a Float array with one slot per BoxEdge constant, all null,
     * which is the layout resolveBounds reads.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = new ArrayDeque<>(0);
                return;
            case 12:
                // The lookup runs once, at construction; the instance keeps that result and does
                // not see later changes to the quirk set.
                this.target = DeviceQuirksHolder.all()
                        .get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 14:
                this.target = new HashSet<>();
                return;
            default:
                // Every slot starts null, which resolveBounds treats as unset, so it falls through
                // to the next slot in its chain. resolveBounds reads indexes up to 11, so this
                // array needs at least twelve entries for that method to work.
                this.target = new Float[BoxEdge.values().length];
                return;
        }
    }

    /**
     * Leaves target null. getInstance and getSharedInstance use this overload and fill target
     * afterwards, if at all; the boolean only selects the overload.
     */
    public TaggedHolder(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Lazy singleton guarded by the class monitor, so concurrent first calls still create one
     * instance. Its target stays null until setProvider installs a provider, and get fails before
     * that happens.
     */
    public static synchronized TaggedHolder getInstance() {
        if (instance == null) {
            instance = new TaggedHolder(0, false);
        }
        return instance;
    }

    /**
     * Kind 28 wraps the context in a ContextHolder. The non-19 branch of createImageCache reads it
     * to find the cache directory.
     */
    public TaggedHolder(Context context) {
        this.kind = 28;
        this.target = new ContextHolder(context);
    }

    /**
     * Kind 7 holds the client whose g method, x field and o slot onResult uses.
     */
    public TaggedHolder(com.google.android.gms.common.internal.a client) {
        this.kind = 7;
        this.target = client;
    }

    /**
     * Stores payload as target with no kind-based default. The static bradfordMatrix uses this
     * overload so that its array is kept as given.
     */
    public TaggedHolder(int tag, Object payload) {
        this.kind = tag;
        this.target = payload;
    }

    /**
     * Returns the advertising id only when ad tracking is not limited and the id differs from the
     * constant string it is checked against. It returns null when tracking is limited, when that
     * check matches (after logging a warning), and after each caught failure. Each failure is
     * logged, never rethrown, so callers only ever see a string or null.
     */
    public static String getAppUserId(Application application) {
        try {
            // This reader call is where every exception caught below can come from. The explicit
            // catch of NoSuchMethodError also keeps a missing method at runtime from escaping to
            // the caller.
            AdvertisingInfo adInfo = AdvertisingIdReader.getInfo(application);
            String appUserId = adInfo.id;
            // When tracking is limited this test fails and control drops past the try to the final
            // return null, with no log entry.
            if (!adInfo.isLimitAdTrackingEnabled()) {
                if (Equality.areEqual(appUserId, "00000000-0000-0000-0000-000000000000")) {
                    LogCategory category = LogCategory.WARNING;
                    // The message object is built eagerly, but its text is only produced by invoke
                    // inside a branch that actually writes a log entry.
                    CategoryMessage message = new CategoryMessage(category, 22);
                    // The switch maps the category ordinal through a lookup table. The category
                    // here is a constant, so the same case runs on every call. Leveled cases write
                    // only when the configured level compares at or below the message level. Cases
                    // 2, 6, 12 and 14 call error with no level check. Any table value outside 1 to
                    // 14 reaches the default and throws BranchError.
                    switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                        case 1: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler logger = Loggers.handler();
                            // Worked example: if the configured level equals the message level,
                            // compareTo returns 0 and the entry is written. A configured constant
                            // that compares above the message level gives a positive result and
                            // suppresses the entry.
                            if (LogConfig.level().compareTo(level) <= 0) {
                                // The tag joins the fixed prefix with the level name, for example
                                // "[Purchases] - DEBUG"; the message text goes as the second
                                // argument.
                                logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 2:
                            // The error path passes null as the throwable, so no stack trace is
                            // attached and the text alone carries the detail.
                            Loggers.handler().error((String) message.invoke(), null);
                            break;
                        case 3: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 4: {
                            LogLevel level = LogLevel.INFO;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 5: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 6:
                            Loggers.handler().error((String) message.invoke(), null);
                            break;
                        case 7: {
                            LogLevel level = LogLevel.INFO;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 8: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 9: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 10: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 11: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 12:
                            Loggers.handler().error((String) message.invoke(), null);
                            break;
                        case 13: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler logger = Loggers.handler();
                            if (LogConfig.level().compareTo(level) <= 0) {
                                logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 14:
                            Loggers.handler().error((String) message.invoke(), null);
                            break;
                        default:
                            throw new BranchError(12);
                    }
                    // Returns the same null as a failure, so a caller can tell this case apart
                    // from a failure only through the log.
                    return null;
                }
                // This is the only path that returns a non-null id.
                return appUserId;
            }
        } catch (PlayServicesUnavailableException e) {
            // Play services being unavailable is logged under GOOGLE_ERROR, with the exception
            // handed to the message. Control then leaves the catch and ends at the final return
            // null.
            LogCategory category = LogCategory.GOOGLE_ERROR;
            ErrorMessage message = new ErrorMessage(category, e, false, 16);
            switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                default:
                    throw new BranchError(12);
            }
        } catch (PlayServicesRepairableException e) {
            // A repairable Play services state is logged the same way, with a different last
            // argument to the message, and also ends in return null.
            LogCategory category = LogCategory.GOOGLE_ERROR;
            ErrorMessage message = new ErrorMessage(category, e, false, 17);
            switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                default:
                    throw new BranchError(12);
            }
        } catch (TimeoutException e) {
            // A timeout from the reader is logged the same way. Nothing retries it, so the id
            // stays null for this call.
            LogCategory category = LogCategory.GOOGLE_ERROR;
            ErrorMessage message = new ErrorMessage(category, e, false, 18);
            switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                default:
                    throw new BranchError(12);
            }
        } catch (IOException e) {
            // An IOException from the reader follows the same pattern: one log entry with the
            // exception attached, then null.
            LogCategory category = LogCategory.GOOGLE_ERROR;
            ErrorMessage message = new ErrorMessage(category, e, false, 19);
            switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                default:
                    throw new BranchError(12);
            }
        } catch (NullPointerException e) {
            // NullPointerException is caught as well, so a null met inside the reader produces a
            // logged null result instead of a crash.
            LogCategory category = LogCategory.GOOGLE_ERROR;
            ErrorMessage message = new ErrorMessage(category, e, false, 20);
            switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                default:
                    throw new BranchError(12);
            }
        } catch (NoSuchMethodError e) {
            // NoSuchMethodError is an Error, not an Exception, so it needs its own catch. Unlike
            // the other catches, its message is built from the category alone, without the caught
            // error.
            LogCategory category = LogCategory.GOOGLE_ERROR;
            CategoryMessage message = new CategoryMessage(category, 23);
            switch (LogSwitchMaps.categoryCase[category.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.info("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.debug("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler logger = Loggers.handler();
                    if (LogConfig.level().compareTo(level) <= 0) {
                        logger.warn("[Purchases] - " + level.name(), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    Loggers.handler().error((String) message.invoke(), null);
                    break;
                default:
                    throw new BranchError(12);
            }
        }
        // Reached after any catch, or when tracking is limited.
        return null;
    }

    /**
     * The casts are the only effect. A data value that is not a FrameInfo, or a target that is not
     * a FrameObserver, throws ClassCastException. A null target throws NullPointerException from
     * getClass.
     */
    @Override
    public void onInvalidate(Object data) {
        FrameInfo frame = (FrameInfo) data;
        ((FrameObserver) target).getClass();
    }

    /**
     * Uses the last path segment of the given uri as the video id, so it expects a uri that ends
     * in that id. It asks external-storage video thumbnails for the columns in dataColumns,
     * limited to rows where kind = 1, which is MediaStore.Video.Thumbnails.MINI_KIND. No sort
     * order is given.
     */
    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        return ((ContentResolver) target).query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                dataColumns,
                "kind = 1 AND video_id = ?",
                new String[] {uri.getLastPathSegment()},
                null
        );
    }

    /**
     * Does not run the initialization itself. It hands an InitTask holding this holder, the
     * application and the listener to the TaskRunner in target.
     */
    @Override
    public void initialize(Application application, InitListener initListener) {
        TaskRunner.submit((TaskRunner) target, new InitTask(this, application, initListener));
    }

    /**
     * On success it calls the client's g with null and the client's own x field, then returns. On
     * failure it forwards the outcome to the listener in the client's o slot, and drops it without
     * a log entry when that slot is empty.
     */
    @Override
    public void onResult(ConnectionOutcome result) {
        if (result.isSuccess()) {
            ((com.google.android.gms.common.internal.a) target).g(null, ((com.google.android.gms.common.internal.a) target).x);
            return;
        }
        ListenerSlot slot = ((com.google.android.gms.common.internal.a) target).o;
        if (slot != null) {
            ((ConnectionFailureListener) slot.listener).onConnectionFailed(result);
        }
    }

    /**
     * Backing field for getInstance, which writes it under the class monitor.
     */
    public static TaggedHolder instance;
    /**
     * Backing field for getSharedInstance, set inside lock. Being volatile, a write to it is
     * visible to threads that read it without holding the lock.
     */
    public static volatile TaggedHolder sharedInstance;
    public static final FlagSet defaultFlags = new FlagSet(0, 0, 0, false, false);
    /**
     * Kind-1 holder over a nine-value float array, assigned in the static initializer; its
     * toString returns "Bradford".
     */
    public static final TaggedHolder bradfordMatrix;
    /**
     * Monitor for creating sharedInstance. It is separate from the class monitor used by
     * getInstance, so the two lazy singletons never wait on each other.
     */
    public static final Object lock = new Object();
    /**
     * Projection for queryVideoThumbnail: only the DATA column is returned.
     */
    public static final String[] dataColumns = new String[] { MediaStore.Video.Thumbnails.DATA };

    /**
     * Ignores the exception itself. The sink receives a new SinkValue(16) on every call, so all
     * failures look the same to its readers.
     */
    @Override
    public void onError(Exception error) {
        ((ResultSink) target).set(new SinkValue(16));
    }

    /**
     * Removes whatever the handler still holds under this menu token, including the delayed
     * HoverRunnable that scheduleNext posted for the menu, so a click stops the pending hover
     * step.
     */
    @Override
    public void onMenuItemClick(MenuModel menu, MenuItem clickedMenuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    static {
        // Uses the (int, Object) constructor so the array is stored as given; the single-int
        // constructor would have replaced it with a Float array.
        bradfordMatrix = new TaggedHolder(1,
            new float[] {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    }

    /**
     * Each call builds a fresh WrappedElement around the given element, with 0 and the
     * ElementOptions held in target.
     */
    @Override
    public Element wrap(WrappedElement element) {
        return new WrappedElement(element, 0, (ElementOptions) target);
    }

    /**
     * Checking and creation both happen inside lock, so the holder is built once even when first
     * calls race. Only the first caller's context is used, through its application context; later
     * context arguments are ignored, and no activity context is kept.
     */
    public static TaggedHolder getSharedInstance(Context context) {
        synchronized (TaggedHolder.lock) {
            if (TaggedHolder.sharedInstance == null) {
                Context appContext = context.getApplicationContext();
                // Kind 2 gets no default target, so the permission state built next is attached
                // afterwards.
                TaggedHolder provider = new TaggedHolder(2, false);
                SessionPermissions permissions = new SessionPermissions(20, false);
                permissions.context = appContext;
                permissions.contentResolver = appContext.getContentResolver();
                // target is filled before sharedInstance is published on the next line, so no
                // reader of sharedInstance sees a holder without its permission state.
                provider.target = permissions;
                TaggedHolder.sharedInstance = provider;
            }
            return TaggedHolder.sharedInstance;
        }
    }

    @Override
    public Intent createIntent(LaunchContext context, Serializable input) {
        ScannerState scanner = (ScannerState) target;
        // The sender must already have been prepared on the scanner state. This method never
        // creates one, it only checks for it.
        IntentSender mlKitIntentSender = scanner.state.intentSender;
        if (mlKitIntentSender != null) {
            SenderRequest mlKitIntentSenderRequest = new SenderRequest(mlKitIntentSender, null, 0, 0);
            // The activity-result launcher starts the scanner through this sender request.
            Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", mlKitIntentSenderRequest);

            return intent;
        } else {
            // When the sender is missing, the problem is reported and null is returned instead of
            // an intent.
            IllegalStateReporter.report(
                "Document scanner IntentSender was not prepared before launch"
            );

            return null;
        }
    }

    @Override
    public Object parseResult(Serializable input, int resultCode, Intent intent) {
        // Only with Activity.RESULT_OK is a scan result read. It can still be null when
        // the intent or its "extra_scanning_result" extra is missing. Any other code yields an
        // outcome flagged true with no result.
        if (resultCode == Activity.RESULT_OK) {
            // The extra is read only when the intent is non-null. The cast assumes that whatever
            // is stored under this key is a ScanResult.
            ScanResult result = intent != null ? (ScanResult) intent.getParcelableExtra("extra_scanning_result") : null;
            return new ScanOutcome(false, result);
        } else {
            return new ScanOutcome(true, null);
        }
    }

    @Override
    public Object get() {
        // Delegates to the provider installed by setProvider. If none is installed,
        // StateChecks.fail runs, and null comes back if that call returns.
        InstanceProvider provider = (InstanceProvider) target;
        if (provider != null) {
            return provider.get();
        } else {
            StateChecks.fail();
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(Object result) {
        // Converts the result map into the parallel arrays the fragment callback takes.
        // permissions[i] pairs with grantResults[i] only because keySet and values are read from
        // the same unchanged map in matching order.
        Map<String, Boolean> map = (Map) result;
        FragmentHost host = (FragmentHost) target;

        String[] permissions = map.keySet().toArray(new String[0]);
        List<Boolean> resultValues = new ArrayList<>(map.values());
        int[] grantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            // A null Boolean would throw NullPointerException when unboxed. Example:
            // {android.permission.CAMERA=true, android.permission.RECORD_AUDIO=false} becomes
            // {PERMISSION_GRANTED, PERMISSION_DENIED}, which are 0 and -1.
            grantResults[i] = resultValues.get(i) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        // pollFirst removes the head, so each result uses up one pending request even when its
        // fragment is gone. It returns null when the deque is empty.
        PermissionRequest request = host.pendingPermissionRequests.pollFirst();
        if (request != null) {
            String who = request.who;
            // An active fragment gets the results with its request code. A request whose
            // fragment is no longer active is logged and otherwise dropped.
            HostedFragment fragment = host.fragmentStore.findActiveFragment(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
            }
        } else {
            // Prints this holder through toString, which gives Object's default form unless kind
            // is 1.
            Log.w("FragmentManager", "No permissions were requested for " + this);
        }
    }

    @Override
    public int measure(int v, int v1, int v2, int v3, int available, int padding) {
        // The first four arguments are ignored. The result comes only from the spec value in the
        // MeasureState target, together with available and padding, through SizeMath.resolve.
        return SizeMath.resolve(((MeasureState) target).spec.getValue(), available, padding);
    }

    @Override
    public void scheduleNext(MenuModel menu, MenuItemModel item) {
        // Clears every pending callback and message on the handler, since a null token matches all
        // of them. It then schedules a HoverRunnable 200 ms later for the menu that follows
        // menu.
        CascadingPopup popup = (CascadingPopup) target;
        popup.handler.removeCallbacksAndMessages(null);
        // The list order of menuInfos decides which menu counts as the one that follows.
        List list = popup.menuInfos;
        Iterator it = list.iterator();
        int i = 0;
        // Linear search by identity. i ends as the index of the first entry whose menu is
        // menu, or -1 if none matches; with -1 nothing is posted.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (menu == ((PopupMenuInfo) it.next()).menu) {
                break;
            } else {
                i++;
            }
        }

        if (i == -1) {
            return;
        }

        // The menu that follows is the next list entry, or null when menu is the last one; the
        // runnable is still posted in that case, carrying null. Example: with entries [A, B, C]
        // and menu B, i is 1 and other is C. With menu C, i is 2, 3 is not below size 3, and other
        // is null.
        PopupMenuInfo other = i + 1 < list.size() ?
            (PopupMenuInfo) list.get(i + 1) :
            null;

        // menu is the token, so onMenuItemClick can cancel this runnable. The time is
        // uptime-based, so it does not move with wall-clock changes.
        popup.handler.postAtTime(
            new HoverRunnable(this, other, item, menu), menu,
            SystemClock.uptimeMillis() + 200
        );
    }

    /**
     * Kind 19 delegates to a wrapped holder and wraps the cache it returns. Every other kind
     * expects a ContextHolder target, such as the one the Context constructor (kind 28) provides,
     * and fails at the cast otherwise.
     */
    public CacheStore createImageCache() {
        if (kind == 19) {
            TaggedHolder wrapped = (TaggedHolder) target;
            // The recursion stops at a wrapped holder whose kind is not 19. A chain of kind-19
            // holders nests one WrappedCache per level, and a null from the innermost holder
            // passes back up unwrapped.
            CacheStore diskCache = wrapped.createImageCache();
            if (diskCache != null) {
                return new WrappedCache(diskCache);
            }
            return null;
        } else {
            ContextHolder holder = (ContextHolder) target;
            File cacheDir = holder.context.getCacheDir();
            // A null cache directory leaves result null, and the method then returns null.
            File result = null;
            if (cacheDir != null) {
                result = new File(cacheDir, "image_manager_disk_cache");
            }
            // An existing directory is reused; otherwise mkdirs must create it. A regular file at
            // that path fails both isDirectory and mkdirs, so it also leads to null instead of a
            // config.
            if (result != null && (result.isDirectory() || result.mkdirs())) {
                DiskCacheConfig builder = new DiskCacheConfig();
                builder.locks = new LockRegistry(24);
                builder.directory = result;
                // 250 * 1048576 = 262,144,000 bytes, which is 250 MiB.
                builder.maxSize = 250 * 1048576;
                builder.keys = new KeyRegistry(7);
                // The config object is itself returned as the CacheStore.
                return builder;
            } else {
                return null;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 1 has its own name; every other kind uses Object's class-and-hash form.
        switch (kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Same cast-only body as onInvalidate; the frame is not read further.
        FrameInfo frame = (FrameInfo) result;
        ((FrameObserver) target).getClass();
    }

    public TaggedHolder(WorkDatabase database) {
        // Kind 25 holds the database as target.
        this.kind = 25;
        this.target = database;
    }

    public static void setProvider(TaggedHolder holder, InstanceProvider provider) {
        // One-time install: the provider is stored only while target is still null. Otherwise
        // StateChecks.fail runs, and the existing provider stays in place.
        if (holder.target == null) {
            holder.target = provider;
        } else {
            StateChecks.fail();
        }
    }

    @Override
    public Object chain(FutureCompleter completer) {
        // Records the completer on the shared state and returns a label built from the state's
        // toString. The required condition is that no completer has been recorded yet, so a second
        // chain on the same state breaks that check.
        FutureChainState state = (FutureChainState) target;
        Conditions.require("The result can only set once!", state.completer == null);
        state.completer = completer;
        return "FutureChain[" + state + "]";
    }

    @Override
    public void onFailure(Object result) {
        // As in onSuccess, only the casts run.
        FrameInfo frame = (FrameInfo) result;
        ((FrameObserver) target).getClass();
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
        // The state finishes, with false, only when it accepts the typeface; a rejected typeface
        // leaves it unfinished.
        FontLoadState state = (FontLoadState) target;
        if (state.accept(typeface)) {
            state.finish(false);
        }
    }

    @Override
    public ByteSource createInputStream() {
        // Each call wraps the byte array held in target in a new ArrayByteSource; a non-array
        // target fails at the cast.
        byte[] bytes = (byte[]) target;
        return new ArrayByteSource(bytes);
    }

    /**
     * Checks run in a fixed order and the first match wins. The order is: MEDIA_CONTENT_CONTROL
     * for the caller's pid and uid, then package existence, then STATUS_BAR_SERVICE and
     * MEDIA_CONTENT_CONTROL through SessionPermissions, then the system uid or this process's uid, then
     * the enabled notification listeners. Target must be the SessionPermissions set up by
     * getSharedInstance.
     */
    public boolean hasMediaControlPermission(CallerInfo caller) {
        SessionPermissions permissions = (SessionPermissions) target;
        CallerRecord record = caller.record;
        Context context = permissions.context;
        int pid = record.pid;
        String packageName = record.packageName;
        int uid = record.uid;
        // A grant to the calling pid and uid returns true at once, before the package is even
        // looked up.
        if (context.checkPermission("android.permission.MEDIA_CONTENT_CONTROL", pid, uid)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A package name that the package manager does not know fails every later check, including
        // the system-uid test and the notification-listener test.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            if (applicationInfo == null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.warn("MediaSessionManager", "Package " + packageName + " doesn't exist");
            return false;
        }
        if (permissions.hasPermission(record, "android.permission.STATUS_BAR_SERVICE")) {
            return true;
        }
        if (permissions.hasPermission(record, "android.permission.MEDIA_CONTENT_CONTROL")) {
            return true;
        }
        // A caller running as the system uid, or as this app's own uid, passes even without either
        // permission.
        if (uid == android.os.Process.SYSTEM_UID || uid == android.os.Process.myUid()) {
            return true;
        }
        // A null setting means no listener list is stored, so the method falls through to false.
        String enabledNotifListeners = Settings.Secure.getString(
            permissions.contentResolver, "enabled_notification_listeners");
        if (enabledNotifListeners != null) {
            // Entries are flattened component names separated by colons. A malformed entry
            // unflattens to null and is skipped. Only the package name is compared, so any enabled
            // listener from the caller's package grants access. Example: "p.x/.L:q.y/.M" with
            // package q.y matches on the second entry.
            String[] components = enabledNotifListeners.split(":");
            for (int i = 0; i < components.length; i++) {
                ComponentName component = ComponentName.unflattenFromString(components[i]);
                if (component != null) {
                    if (component.getPackageName().equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Object registerComposeHolder(NamedClass kClass) {
        // Registers a function under the class name with three argument types: a
        // ComposeFunctionHolder of ComposeProps, then two ints. It then returns a reference to
        // that name. Each type is taken from ArgumentTypes.cache when present and built on the
        // spot on a miss.
        ModuleBuilder builder = (ModuleBuilder) target;
        String name = kClass.getName();

        // Each argument type comes from the cache; otherwise it is resolved, falling back to a reflected type.
        Pair pair = new Pair<>(ReflectionBridge.factory.classFor(ComposeFunctionHolder.class), Boolean.FALSE);
        ArgumentType holderType = ArgumentTypes.cache.get(pair);
        if (holderType == null) {
            Object attempt;
            try {
                ResolvedType resolved = ConverterTypes.resolve(TypeFactory.createType(ComposeFunctionHolder.class, false,
                        Arrays.asList(new TypeArgument[] {TypeFactory.projection(ComposeProps.class, false, null)})));
                attempt = new TypeEntry(resolved, TypeLambdas.composeHolder);
            } catch (Throwable e) {
                attempt = new CaughtFailure(e);
            }
            // Any Throwable from resolution is captured as a CaughtFailure and turned into null
            // here, so the reflected fallback below runs instead of the error escaping.
            TypeEntry entry = (TypeEntry) (attempt instanceof CaughtFailure ? null : attempt);
            if (entry == null) {
                entry = TypeEntries.fromType(ReflectionBridge.typeWithArgument(ComposeFunctionHolder.class,
                        Projections.invariant(ReflectionBridge.typeOf(ComposeProps.class))));
            }
            holderType = new ArgumentType(entry, null);
        }

        // Both int arguments are keyed by Integer.class with false, so they look up the same cache
        // entry; on a miss they differ only in the lambda attached.
        Pair firstPair = new Pair<>(ReflectionBridge.factory.classFor(Integer.class), Boolean.FALSE);
        ArgumentType firstIntType = ArgumentTypes.cache.get(firstPair);
        Class<Integer> intClass = int.class;
        if (firstIntType == null) {
            Object attempt;
            try {
                ResolvedType resolved = ConverterTypes.resolve(TypeFactory.intType);
                attempt = new TypeEntry(resolved, TypeLambdas.firstInt);
            } catch (Throwable e) {
                attempt = new CaughtFailure(e);
            }
            TypeEntry entry = (TypeEntry) (attempt instanceof CaughtFailure ? null : attempt);
            // The fallback reflects the primitive int class, while the cache key above uses the
            // boxed Integer class.
            TypeEntry resolvedEntry = entry == null ? TypeEntries.fromType(ReflectionBridge.typeOf(intClass)) : entry;
            firstIntType = new ArgumentType(resolvedEntry, null);
        }

        Pair secondPair = new Pair<>(ReflectionBridge.factory.classFor(Integer.class), Boolean.FALSE);
        ArgumentType secondIntType = ArgumentTypes.cache.get(secondPair);
        if (secondIntType == null) {
            Object attempt;
            try {
                ResolvedType resolved = ConverterTypes.resolve(TypeFactory.intType);
                attempt = new TypeEntry(resolved, TypeLambdas.secondInt);
            } catch (Throwable e) {
                attempt = new CaughtFailure(e);
            }
            TypeEntry entry = (TypeEntry) (attempt instanceof CaughtFailure ? null : attempt);
            TypeEntry resolvedEntry = entry == null ? TypeEntries.fromType(ReflectionBridge.typeOf(intClass)) : entry;
            secondIntType = new ArgumentType(resolvedEntry, null);
        }

        // The array order fixes the argument positions: the holder first, then the two ints.
        builder.registerFunction(name, new ArgumentType[] {holderType, firstIntType, secondIntType});
        // Returns a new reference built from the name and 0, not anything produced by
        // registerFunction.
        return new FunctionRef(kClass.getName(), 0);
    }

    public synchronized void recycle(PooledItem item) {
        // Clearing payload and callback before pooling drops the references the item held, so a
        // pooled item keeps none of them alive. The method is synchronized on this holder, so
        // concurrent recycles into the ArrayDeque run one at a time.
        item.payload = null;
        item.callback = null;
        ((ArrayDeque) target).offer(item);
    }

    public RectF resolveBounds(Context context, int layoutDirection) {
        // Reads a holder of the default kind, whose slots are null when unset. Top and bottom use
        // the same chains in every branch; only left and right depend on direction and on the flip
        // preference. Indexes up to 11 are read, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        Float[] mBorderWidth = (Float[]) target;
        // Each side takes the first set value, falling back to broader edges and finally 0.
        float left;
        float top;
        float right;
        float bottom;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // LTR chains: left tries 5, 1, 7, 0; right tries 6, 2, 7, 0; top tries 9, 3, 11, 8, 0;
            // bottom tries 10, 4, 11, 8, 0. Example: with only slot 0 = 2 and slot 1 = 4 set, the
            // result is left 4, top 2, right 2, bottom 2.
            left = mBorderWidth[5] != null ? mBorderWidth[5] : mBorderWidth[1] != null ? mBorderWidth[1] : mBorderWidth[7] != null ? mBorderWidth[7] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
            top = mBorderWidth[9] != null ? mBorderWidth[9] : mBorderWidth[3] != null ? mBorderWidth[3] : mBorderWidth[11] != null ? mBorderWidth[11] : mBorderWidth[8] != null ? mBorderWidth[8] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
            right = mBorderWidth[6] != null ? mBorderWidth[6] : mBorderWidth[2] != null ? mBorderWidth[2] : mBorderWidth[7] != null ? mBorderWidth[7] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
            bottom = mBorderWidth[10] != null ? mBorderWidth[10] : mBorderWidth[4] != null ? mBorderWidth[4] : mBorderWidth[11] != null ? mBorderWidth[11] : mBorderWidth[8] != null ? mBorderWidth[8] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
            return new RectF(left, top, right, bottom);
        } else if (layoutDirection != View.LAYOUT_DIRECTION_RTL) {
            Invariants.fail("Expected resolved layout direction");
            return null;
        } else {
            // The preference is read on every call and defaults to true when absent, so RTL flips
            // unless it was explicitly stored as false.
            if (context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE).getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)) {
                // Flipped RTL swaps the whole chains: left uses the LTR right chain (6, 2, 7, 0)
                // and right uses the LTR left chain (5, 1, 7, 0). With only slot 1 = 4 and slot 2
                // = 8 set, left is 8 and right is 4.
                left = mBorderWidth[6] != null ? mBorderWidth[6] : mBorderWidth[2] != null ? mBorderWidth[2] : mBorderWidth[7] != null ? mBorderWidth[7] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                top = mBorderWidth[9] != null ? mBorderWidth[9] : mBorderWidth[3] != null ? mBorderWidth[3] : mBorderWidth[11] != null ? mBorderWidth[11] : mBorderWidth[8] != null ? mBorderWidth[8] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                right = mBorderWidth[5] != null ? mBorderWidth[5] : mBorderWidth[1] != null ? mBorderWidth[1] : mBorderWidth[7] != null ? mBorderWidth[7] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                bottom = mBorderWidth[10] != null ? mBorderWidth[10] : mBorderWidth[4] != null ? mBorderWidth[4] : mBorderWidth[11] != null ? mBorderWidth[11] : mBorderWidth[8] != null ? mBorderWidth[8] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                return new RectF(left, top, right, bottom);
            } else {
                // Unflipped RTL swaps only the first slot of each chain: left tries 6 then 1,
                // right tries 5 then 2, and both then try 7 and 0. With only slot 1 = 4 and slot 2
                // = 8 set, left is 4 and right is 8, the same as LTR.
                left = mBorderWidth[6] != null ? mBorderWidth[6] : mBorderWidth[1] != null ? mBorderWidth[1] : mBorderWidth[7] != null ? mBorderWidth[7] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                top = mBorderWidth[9] != null ? mBorderWidth[9] : mBorderWidth[3] != null ? mBorderWidth[3] : mBorderWidth[11] != null ? mBorderWidth[11] : mBorderWidth[8] != null ? mBorderWidth[8] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                right = mBorderWidth[5] != null ? mBorderWidth[5] : mBorderWidth[2] != null ? mBorderWidth[2] : mBorderWidth[7] != null ? mBorderWidth[7] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                bottom = mBorderWidth[10] != null ? mBorderWidth[10] : mBorderWidth[4] != null ? mBorderWidth[4] : mBorderWidth[11] != null ? mBorderWidth[11] : mBorderWidth[8] != null ? mBorderWidth[8] : mBorderWidth[0] != null ? mBorderWidth[0] : 0.0F;
                return new RectF(left, top, right, bottom);
            }
        }
    }
}
