/*
 * Builds collage layout templates and also holds a set of unrelated static helpers and constant
 * tables. fillLayoutList and getLayouts first store the requested size in the static fields width
 * and height, then call the layout* methods. Each of those reads the two fields and returns a list
 * of CollagePiece outlines made of CollageLine edges in that coordinate space. The other static
 * methods cover view lookup, input hints, lifecycle and ViewModel coroutine scopes, storage
 * permission requests, SQLite table checks, database file permissions and ZigZag decoding. The
 * instance methods implement several callback interfaces (a disk cache, a JSON object parser, a
 * task continuation, a supplier) and keep no per-instance state. Calling a layout* method directly
 * uses whatever size was stored last, 1.0 by 1.0 if nothing has set it.
 */
package app.collage.layout;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleAccess;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import app.history.EditAction;
import app.collage.model.CollageLine;
import app.collage.model.CollagePiece;
import app.collage.permission.StoragePermissionCallback;
import app.collage.touch.MediaEventHandler;
import app.collage.util.StringFormatter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.velnonor.permission_controller.PermissionCheckerActivity;
import com.photo_lab.collage_maker.R;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import app.measurement.LogChannel;
import app.measurement.MeasurementList;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementMarker;
import app.measurement.Supplier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.Symbol;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.functions.Function1;

/**
 * Every field is static, so an instance carries no state of its own: the static instances below
 * differ only by identity and answer each interface method the same way. The layout, lookup and
 * check helpers are static and need no instance at all.
 */
public class BindingUtils implements SuccessContinuation, app.crashreport.ReportJsonTransform.ObjectParser, app.query.QueryFormatter, com.bumptech.glide.load.engine.cache.DiskCache, Supplier, MeasurementMarker {

    public static MediaEventHandler mediaEventHandler;

    public static long lastTimestamp = 0L;

    /**
     * Shared drawing size read by every layout* method; fillLayoutList and getLayouts overwrite it
     * before building. With the default 1.0 a directly called layout produces coordinates in a
     * unit square, so layoutQuadrants then splits at 0.5 on both axes.
     */
    public static float width = 1.0F;
    /**
     * Set together with width: x coordinates are fractions of width and y coordinates fractions of
     * height, so changing only one of the two stretches every layout built afterwards along that
     * axis.
     */
    public static float height = 1.0F;

    /**
     * Indexed by a nibble value from 0 to 15: for the byte 0x3C the high nibble 3 picks '3' and
     * the low nibble 12 picks 'C', giving "3C".
     */
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Same order as hexDigits but with lowercase letters, so index 12 gives 'c' and the byte 0x3C
     * renders as "3c".
     */
    public static final char[] hexDigitsLower = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static final s5_2 s5Instance = new s5_2();

    public static final t5_2 t5Instance = new t5_2();

    /**
     * Each static BindingUtils instance is a separate object built with the no-argument
     * constructor; since the class has no instance fields they behave alike and only a reference
     * comparison tells them apart.
     */
    public static final BindingUtils primaryInstance = new BindingUtils();

    public static final BindingUtils secondaryInstance = new BindingUtils();

    /**
     * The position of each attribute id in this array is the index used to read its value back
     * from a TypedArray obtained with the array, so reordering entries shifts every such read.
     */
    public static final int[] animatedStateListDrawableAttrs = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};

    /**
     * Two entries: index 0 reads the item's id and index 1 its drawable.
     */
    public static final int[] animatedStateListItemAttrs = {android.R.attr.id, android.R.attr.drawable};

    /**
     * Index 0 reads drawable, 1 toId, 2 fromId and 3 reversible; the order matters for indexed
     * reads in the same way as above.
     */
    public static final int[] animatedStateListTransitionAttrs = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};

    public static final BindingUtils tertiaryInstance = new BindingUtils();

    /**
     * Marker objects from kotlinx.coroutines: each new Symbol is its own instance, distinct from
     * any other object including another Symbol with the same name, so checks against these
     * compare references. The string only labels the marker when it is printed.
     */
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");

    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    public static final BindingUtils quaternaryInstance = new BindingUtils();

    public static final BindingUtils quinaryInstance = new BindingUtils();

    /**
     * Holds 33 names. reservedEventParams also holds 33 entries, and entries at equal indexes hold
     * the same text where both arrays use a full name, for example index 10 is "app_store_refund"
     * in each.
     */
    public static final String[] reservedEventNames = {
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_background",
            "app_clear_data", "app_exception", "app_remove",
            "app_store_refund", "app_store_subscription_cancel",
            "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade",
            "app_update", "ga_campaign",
            "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground",
            "notification_open", "notification_receive",
            "os_update", "session_start", "session_start_with_rollout", "user_engagement",
            "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign"
    };

    /**
     * Single-entry array; its one name also appears in reservedEventNames.
     */
    public static final String[] adImpressionEvents = {
            "ad_impression"
    };

    /**
     * Holds 33 entries, the same count as reservedEventNames, with the same four app_store strings
     * at indexes 10 to 13. Inserting or removing an entry in only one of the two arrays shifts
     * which entries share an index from that point on.
     */
    public static final String[] reservedEventParams = {
            "_aa", "_ac", "_xa", "_aq", "_ar",
            "_xu", "_ab", "_cd",
            "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel",
            "app_store_subscription_convert", "app_store_subscription_renew",
            "_ug", "_au", "_cmp", "_err", "_f",
            "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou",
            "_s", "_ssr", "_e",
            "_ai", "_vs",
            "_ep", "_cmp"
    };

    /**
     * Twenty commerce-related event names; none of them occurs in reservedEventNames.
     */
    public static final String[] ecommerceEventNames = {
            "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item",
            "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion",
            "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress",
            "select_content", "view_search_results"
    };

    /**
     * Fourteen property names, the same count as reservedUserPropertyAliases, so entries at equal
     * indexes stay level as long as both arrays change together.
     */
    public static final String[] reservedUserPropertyNames = {
            "firebase_last_notification",
            "first_open_time", "first_visit_time", "last_deep_link_referrer",
            "user_id", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number", "ga_session_id", "last_gclid",
            "session_number", "session_id"
    };

    /**
     * The aliases "_sno" and "_sid" each occur twice, at indexes 9 and 12 and at 10 and 13, so a
     * front-to-back search for either one stops at the earlier index.
     */
    public static final String[] reservedUserPropertyAliases = {
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_fi",
            "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid",
            "_sno", "_sid"
    };

    /**
     * A second group of distinct markers; like the ones above, two Symbols built with equal names
     * would still be different objects.
     */
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");

    /**
     * Thirteen entries: the two framework size attributes sit at indexes 0 and 1 and the app's own
     * card attributes follow from index 2, so contentPaddingTop is read at index 12.
     */
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");

    public BindingUtils() {
    }

    public BindingUtils(EditAction action, ArrayList overlays, ArrayList activeLayers) {
    }

    public static boolean isMediaStoreUri(Uri uri) {
        if (uri != null) {
            if (("content".equals(uri.getScheme()))
                    && "media".equals(uri.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Alternates characters starting with string1, which must be exactly as long as string2 or one
     * character longer; that extra character then ends the result. Example: "ace" and "bd" give
     * "abcde". "ab" with "abc" (difference -1) and "abcd" with "ab" (difference 2) both throw. A
     * null argument throws NullPointerException at length().
     */
    public static String interleave(String string1, String string2) {
        int lengthDiff = string1.length() - string2.length();
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // Sized to the exact output length, so append never has to grow the buffer.
        StringBuilder interleaved =
                new StringBuilder(string1.length() + string2.length());
        for (int i = 0; i < string1.length(); ++i) {
            interleaved.append(string1.charAt(i));
            // On the last pass, when string1 is the longer one, string2 has no character at index
            // i and only string1's is appended.
            if (string2.length() > i) {
                interleaved.append(string2.charAt(i));
            }
        }

        return interleaved.toString();
    }

    /**
     * Gives an editor that has no hint of its own the hint of its nearest ancestor implementing
     * WithHint.
     */
    public static void setHintFromParent(InputConnection inputConnection,
                                         EditorInfo outAttrs, View view) {
        // An existing hintText always wins and a null connection means nothing is changed.
        // outAttrs is only dereferenced after inputConnection passed the null test, so it may be
        // null only when inputConnection is null.
        if (inputConnection == null || outAttrs.hintText != null) {
            return;
        }
        ViewParent parent = view.getParent();
        // The climb stops at the first parent that is not a View, such as the holder at the root
        // of an attached hierarchy, or at a null parent for a detached view.
        while (parent instanceof View) {
            if (parent instanceof WithHint) {
                outAttrs.hintText = ((WithHint) parent).getHint();
                // Only the nearest WithHint ancestor is consulted: if its getHint() returns null
                // the hint stays null and no farther ancestor is tried.
                break;
            }
            parent = parent.getParent();
        }
    }

    /**
     * The caller builds message before the call, whether or not the check fails.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero passes; only negative numbers throw, and the exception carries no message.
     */
    public static void checkNonNegative(int number) {
        if (number < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is the same for every caller, so only the stack trace shows which argument was
     * null.
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Searches each direct child's subtree in index order and returns the first match, so the
     * given view itself is never matched even if its own id equals id. A view that is not a
     * ViewGroup yields null at once, as does a ViewGroup with no children.
     */
    public static View findChildById(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        View result;
        int i = 0;
        int childCount = viewGroup.getChildCount();
        while (i < childCount) {
            // findViewById checks the child itself and then its descendants, so a deep match under
            // child 0 is returned before a direct match at child 1.
            result = viewGroup.getChildAt(i).findViewById(id);
            if (result == null) {
                i++;
            } else {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns one scope per Lifecycle, created on the first request and cached in the lifecycle's
     * internal atomic reference, so every later call for the same owner gets the same object.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "$this$lifecycleScope");
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        boolean stored;
        do {
            // Re-read on every outer pass, so a scope stored by another thread in the meantime is
            // seen and returned at the next step.
            AtomicReference<Object> scopeRef = LifecycleAccess.internalScopeRef(lifecycle);
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                return scope;
            }
            // SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
            // the main dispatcher's immediate variant runs work at once when already on the main
            // thread instead of posting it.
            Job job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(MainDispatcherLoader.dispatcher.getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // Store the new scope unless another thread stored one first
            while (true) {
                // compareAndSet only succeeds while the slot still holds null, so when two threads
                // race exactly one scope ends up stored.
                if (scopeRef.compareAndSet(null, scope)) {
                    stored = true;
                    break;
                }
                // Another thread won the race: leave with stored false so the outer loop reads and
                // returns that thread's scope, dropping this one unregistered. If the slot still
                // reads null, compareAndSet is simply tried again.
                if (scopeRef.get() != null) {
                    stored = false;
                    break;
                }
            }
        } while (!stored);
        // Reached only by the thread whose scope was stored, so register runs once per cached
        // scope; register hooks the scope to the lifecycle so it is cancelled when the lifecycle
        // is destroyed.
        scope.register();
        return scope;
    }

    /**
     * Returns the scope cached on the ViewModel under the coroutine-scope key, creating one on the
     * first call.
     */
    public static final CoroutineScope viewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModelScope");
        // getTag gives null while the tag map does not exist yet, and reads it while holding the
        // map's own lock. This key must stay identical to the one stored below. Otherwise the
        // cached scope is never found again and a new one is made on each call.
        CoroutineScope existingScope = (CoroutineScope) LifecycleAccess.getTag(viewModel, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (existingScope != null) {
            return existingScope;
        }
        // Same context shape as getLifecycleScope: a SupervisorJob so one failing child leaves its
        // siblings running, on the main thread's immediate dispatcher.
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = job.plus(MainDispatcherLoader.dispatcher.getImmediate());
        // The value returned by setTagIfAbsent is what callers receive, cast to CoroutineScope.
        return (CoroutineScope) LifecycleAccess.setTagIfAbsent(viewModel, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableCoroutineScope(context));
    }

    /**
     * Nothing is created here: ViewModelLazy calls storeProducer and factoryProducer only when its
     * value is first read, and then keeps that ViewModel for later reads.
     */
    public static final ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer) {
        Intrinsics.checkNotNullParameter(fragment, "$this$createViewModelLazy");
        // A bound method reference that holds this fragment;
        // Fragment.getDefaultViewModelProviderFactory throws if the fragment is not attached, so
        // attachment is required at the first read of the lazy rather than now.
        Function0 factoryProducer = fragment::getDefaultViewModelProviderFactory;
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
    }

    /**
     * Replaces the contents of the caller's list with layouts for the requested type, each layout
     * being a list of CollagePiece outlines sized to width1 by height1. The list is cleared first,
     * so earlier entries are gone even when the chosen type adds nothing, as types 7, 8 and 9 do.
     */
    public static void fillLayoutList(ArrayList arrayList, float width1, float height1, int type) {
        Intrinsics.checkNotNullParameter(arrayList, "collagesList");
        arrayList.clear();
        ArrayList arrayList2;
        // Must happen before any layout* call below, since each of them reads these static fields
        // when computing its points; the new size also applies to any later direct layout* call.
        width = width1;
        height = height1;
        if (type == 1) {
            arrayList.addAll(CollectionsKt.arrayListOf(new ArrayList[]{layoutInsetFrame(), layoutFullFrame()}));
        }

        if (type == 2) {
            arrayList.addAll(CollectionsKt.arrayListOf(new ArrayList[]{layoutDiagonalHalves(), layoutIrregularPair(), layoutFloatingHexagons(), layoutFloatingParallelograms(), layoutAntiDiagonalQuarters(), layoutDiagonalQuarters(), layoutTiltedHalves(), layoutZigzagSplit(), layoutSteppedSplit(), layoutCornerCutout()}));
        }

        // Picks a second batch by type: 3 gives nine layouts, 4 gives four, 5 and 6 one each, 7 to
        // 9 none, and any type not matched by a branch of this chain receives the full
        // allLayouts() set.
        if (type == 3) {
            arrayList2 = CollectionsKt.arrayListOf(new ArrayList[]{layoutThreeColumns(), layoutSlantedThirds(), layoutNotchedHalves(), layoutHalfAndStackedQuarters(), layoutSlantedThree(), layoutThreeRows(), layoutAngledThree(), layoutSlantedColumns(), layoutTwoOverOne()});
        } else if (type == 4) {
            arrayList2 = CollectionsKt.arrayListOf(new ArrayList[]{layoutQuadrants(), layoutPinwheel(), layoutHalfAndStackedThirds(), layoutFourColumns()});
        } else if (type == 5) {
            arrayList2 = CollectionsKt.arrayListOf(new ArrayList[]{layoutInsetFiveGrid()});
        } else if (type == 6) {
            arrayList2 = CollectionsKt.arrayListOf(new ArrayList[]{layoutGridThreeByTwo()});
        } else if (type == 7) {
            arrayList2 = new ArrayList();
        } else if (type == 8) {
            arrayList2 = new ArrayList();
        } else if (type == 9) {
            arrayList2 = new ArrayList();
        } else {
            arrayList2 = allLayouts();
        }

        // Each element added is one whole layout list, not its individual pieces.
        arrayList.addAll(arrayList2);
    }

    /**
     * Builds the full catalogue of 51 layouts in display order from the current width and height,
     * each entry coming from a fresh call of its layout method.
     */
    private static ArrayList allLayouts() {
        return CollectionsKt.arrayListOf(new ArrayList[]{layoutInsetFrame(), layoutInsetColumn(), layoutTiltedHalves(), layoutPinwheel(), layoutTopThreeQuarters(), layoutOneOverTwo(), layoutColumnsOverSlantedBand(), layoutColumnsOverBand(), layoutThreeColumnsSplitSides(), layoutDiagonalHalves(), layoutStaggeredColumns(), layoutTiltedHalves(), layoutHalfAndStackedQuarters(), layoutQuadrants(),
                layoutSlantedFour(), layoutSlantedThree(), layoutThreeRows(), layoutSlantedColumns(), layoutFourColumns(), layoutTwoOverOne(), layoutSlantedArrow(), layoutInsetFiveGrid(), layoutIrregularPair(), layoutCenterDiamond(), layoutFullFrame(), layoutFloatingParallelograms(), layoutFloatingHexagons(), layoutHexagon(), layoutAntiDiagonalQuarters(), layoutDiagonalQuarters(), layoutThreeColumns(), layoutSlantedThirds(),
                layoutNotchedHalves(), layoutZigzagSplit(), layoutSteppedSplit(), layoutHalfAndStackedThirds(), layoutAngledThree(), layoutInsetOneOverThree(), layoutSplitWithTriangle(), layoutFloatingTriangles(), layoutCornerCutout(), layoutStar(), layoutWedgeThree(), layoutDiagonalSplit(), layoutSlantedHalves(), layoutChevronBands(), layoutTriangles(), layoutFloatingThree(), layoutFourWithSplitRight(), layoutFiveWithSplitRight(),
                layoutGridThreeByTwo()});
    }

    /**
     * Splits the area along a line from (0, 3h/4) up to (w, h/4): piece1 is the quadrilateral
     * above it and piece2 the one below. With width 1000 and height 800 the cut runs from (0, 600)
     * to (1000, 200). Within each outline every edge begins where the previous one ended.
     */
    public static ArrayList layoutDiagonalSplit() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 4), 0.0f, true, "vertical"));
        // This slanted cut carries the tag "horizontal": the fifth argument is set per edge and is
        // not derived from the endpoints, so it does not tell an edge's actual direction.
        piece1.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(0.0f, height * 3 / 4), 0.0f, true, "horizontal"));
        // The edge passed to closePiece runs from piece1's last corner (0, 3h/4) back to its first
        // (0, 0), so it is the edge that closes piece1's loop; the piece returned is the one
        // filled next. Later pieces are reached only through that return value, a pattern repeated
        // in most layouts below.
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
        // piece2 starts on the cut walked in the opposite direction, so the shared edge appears
        // once in each outline.
        piece2.lines.add(new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(width, height / 4), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 3 / 4), 0.0f, false, "horizontal"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * The left half is one full-height piece; the right half is cut at h/2 into a top and a bottom
     * cell. With 600 by 800 piece1 is 300 by 800 and each right cell 300 by 400.
     */
    public static ArrayList layoutHalfAndStackedQuarters() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, true, "horizontal"));
        // Runs up from (w/2, h/2) to (w/2, 0), the part of the centre line piece2 shares with
        // piece1, back to piece2's first corner.
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Three pieces around a slanted divider from (3w/5, 0) to (2w/5, h): piece1 left of it, and
     * the right side cut at h/2 into piece2 above and piece3 below. The cut meets the divider
     * exactly at (w/2, h/2), because halfway down the divider has moved w/10 left of 3w/5; for
     * width 1000 that is 600 − 100 = 500.
     */
    public static ArrayList layoutSlantedThree() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 3 / 5, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 5, 0.0f), new PointF(width * 2 / 5, height), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 5, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 5, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        // Retraces the upper half of the divider, from (w/2, h/2) back up to (3w/5, 0).
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width * 3 / 5, 0.0f), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 2 / 5, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 5, height), new PointF(width / 2, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * The left half is one piece; the right half is cut at h/3 and 2h/3 into three stacked cells,
     * listed top to bottom after the left half. With height 900 the cuts fall at y 300 and 600, so
     * each right cell is 300 high.
     */
    public static ArrayList layoutHalfAndStackedThirds() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 3), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 3), new PointF(width / 2, height / 3), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 3), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(width, height / 3), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 3), new PointF(width, height * 2 / 3), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width / 2, height * 2 / 3), 0.0f, true, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width / 2, height / 3), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width, height * 2 / 3), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height * 2 / 3), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * A slanted divider from (2w/5, 0) to (3w/5, h) separates piece2 on the right from the left
     * side, which is cut at h/2 into piece1 above and piece3 below. The left cut ends at (w/2,
     * h/2), where the divider passes halfway down: 2w/5 + w/10 = w/2, e.g. 400 + 100 = 500 for
     * width 1000.
     */
    public static ArrayList layoutAngledThree() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 2 / 5, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 5, 0.0f), new PointF(width / 2, height / 2), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 5, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 3 / 5, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 3 / 5, height), new PointF(width * 2 / 5, 0.0f), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width * 3 / 5, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 5, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Four equal quadrants meeting at (w/2, h/2); with 800 by 600 each is 400 by 300.
     */
    public static ArrayList layoutQuadrants() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 2, height / 2), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        // List order differs from build order: top-left, bottom-left, bottom-right, top-right,
        // which is the sequence any index into this list sees.
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece4, piece3, piece2});
    }

    /**
     * Only the top-left and bottom-right quarters become pieces; the other two quarters belong to
     * no piece, so half the area is left uncovered. piece1 is closed through closePiece and piece2
     * ends with its own closing edge.
     */
    public static ArrayList layoutDiagonalQuarters() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 2), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Mirror image of layoutDiagonalQuarters: pieces fill the top-right and bottom-left quarters
     * and the other two stay empty. With 800 by 600 piece1 spans x 400..800, y 0..300 and piece2 x
     * 0..400, y 300..600.
     */
    public static ArrayList layoutAntiDiagonalQuarters() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Four pieces: piece1 in the top-left corner, piece2 a five-sided band from the top edge down
     * to (5w/8, 3h/4), piece3 in the bottom-right and piece4 in the bottom-left. piece4's diagonal
     * from (3w/8, h/4) to (3w/4, h) passes through (5w/8, 3h/4), since two thirds of the way down
     * x has grown by w/4, so piece2's and piece3's inner edges both lie on it. With 800 by 800
     * that point is (500, 600).
     */
    public static ArrayList layoutSlantedFour() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 4, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, 0.0f), new PointF(width * 3 / 8, height / 4), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 4), new PointF(0.0f, height * 3 / 4), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 4, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 4), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width * 5 / 8, height * 3 / 4), 0.0f, false, "horizontal"));
        // This explicit edge plus the closing edge on the next line make piece2 five-sided; it
        // retraces the upper part of piece4's diagonal.
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 3 / 4), new PointF(width * 3 / 8, height / 4), 0.0f, false, "vertical"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 3 / 8, height / 4), new PointF(width / 4, 0.0f), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 3 / 4), new PointF(width, height / 4), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 3 / 4, height), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 3 / 4, height), new PointF(width * 5 / 8, height * 3 / 4), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(width * 3 / 8, height / 4), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 4), new PointF(width * 3 / 4, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width * 3 / 4, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 3 / 4), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Two irregular polygons sharing a boundary: piece1 has six corners, from (3w/8, h/12) round
     * through (w/2, h) and (w/16, h/2), and piece2 has seven, covering the region to its right.
     */
    public static ArrayList layoutIrregularPair() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 12), new PointF(width * 9 / 16, height / 3), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 9 / 16, height / 3), new PointF(width / 2, height * 2 / 3), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 16, height / 2), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 16, height / 2), new PointF(width / 8, height / 6), 0.0f, false, "vertical"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width / 8, height / 6), new PointF(width * 3 / 8, height / 12), 0.0f, false, "vertical"));
        // piece2 starts at the midpoint of piece1's first edge: ((12w/32 + 18w/32)/2, (2h/24 +
        // 8h/24)/2) = (15w/32, 5h/24). The pieces therefore touch along half of that edge and
        // along the chain down to (w/2, h), which piece2 walks in reverse. With 1600 by 2400 the
        // start is (750, 500).
        piece2.lines.add(new CollageLine(new PointF(width * 15 / 32, height * 5 / 24), new PointF(width * 5 / 8, height / 12), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 12), new PointF(width * 7 / 8, height / 6), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 6), new PointF(width * 15 / 16, height / 2), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 15 / 16, height / 2), new PointF(width / 2, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height * 2 / 3), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width * 9 / 16, height / 3), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 9 / 16, height / 3), new PointF(width * 15 / 32, height * 5 / 24), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Three quadrilaterals that keep clear of the border: piece1 in the upper left, piece2 a
     * diamond on the right, piece3 in the lower left. piece1 ends at h/2 and piece3 starts at
     * 9h/16, leaving a strip h/16 high (50 for height 800). piece1's right edge and piece2's left
     * edge are parallel and w/16 apart at both ends, e.g. 11w/16 against 12w/16 at y = h/8.
     */
    public static ArrayList layoutFloatingThree() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width / 4, height / 8), new PointF(width * 11 / 16, height / 8), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 11 / 16, height / 8), new PointF(width * 9 / 16, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width * 9 / 16, height / 2), new PointF(width / 8, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width / 8, height / 2), new PointF(width / 4, height / 8), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 6 / 8, height / 8), new PointF(width * 7 / 8, height / 2), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 2), new PointF(width * 6 / 8, height * 7 / 8), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 6 / 8, height * 7 / 8), new PointF(width * 10 / 16, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 10 / 16, height / 2), new PointF(width * 6 / 8, height / 8), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 8, height * 9 / 16), new PointF(width * 9 / 16, height * 9 / 16), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 9 / 16, height * 9 / 16), new PointF(width * 11 / 16, height * 7 / 8), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 11 / 16, height * 7 / 8), new PointF(width / 4, height * 7 / 8), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 4, height * 7 / 8), new PointF(width / 8, height * 9 / 16), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Three columns, each w/3 wide and 5h/8 high; the outer two span h/8 to 6h/8 and the middle
     * one is shifted down by h/8 to span h/4 to 7h/8. With 900 by 800 the left column covers x
     * 0..300, y 100..600 and the middle one x 300..600, y 200..700.
     */
    public static ArrayList layoutStaggeredColumns() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, height / 8), new PointF(width / 3, height / 8), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height / 8), new PointF(width / 3, height * 6 / 8), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height * 6 / 8), new PointF(0.0f, height * 6 / 8), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 6 / 8), new PointF(0.0f, height / 8), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, height / 4), new PointF(width * 2 / 3, height / 4), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height / 4), new PointF(width * 2 / 3, height * 7 / 8), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height * 7 / 8), new PointF(width * 1 / 3, height * 7 / 8), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 1 / 3, height * 7 / 8), new PointF(width * 1 / 3, height / 4), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, height / 8), new PointF(width, height / 8), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 8), new PointF(width, height * 6 / 8), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 6 / 8), new PointF(width * 2 / 3, height * 6 / 8), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, height * 6 / 8), new PointF(width * 2 / 3, height / 8), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Five pieces: the middle column is whole (piece2) while the left and right columns are cut at
     * h/2. The build goes top-left, middle, top-right, bottom-right, bottom-left and the list
     * keeps that order, so index 4 is the bottom-left cell. Each column is w/3 wide, 300 for width
     * 900.
     */
    public static ArrayList layoutThreeColumnsSplitSides() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 3, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width / 3, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height / 2), new PointF(0.0f, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width * 2 / 3, height), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height), new PointF(width / 3, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 3, height), new PointF(width / 3, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width * 2 / 3, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 2 / 3, height / 2), new PointF(width * 2 / 3, 0.0f), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width * 2 / 3, height / 2), new PointF(width, height / 2), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 2 / 3, height), 0.0f, false, "horizontal"));
        CollagePiece piece5 = StringFormatter.closePiece(piece4.lines, new CollageLine(new PointF(width * 2 / 3, height), new PointF(width * 2 / 3, height / 2), 0.0f, true, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 3, height / 2), 0.0f, true, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(width / 3, height / 2), new PointF(width / 3, height), 0.0f, true, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width / 3, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4, piece5});
    }

    /**
     * Two pieces built without closePiece, each listing its own closing edge: piece1 is an L shape
     * covering everything except the bottom-right quarter, and piece2 is that quarter. Every edge
     * is tagged "slant" whatever its direction. With 800 by 600 the inner corner of the L is at
     * (400, 300).
     */
    public static ArrayList layoutCornerCutout() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        // Started fresh rather than from closePiece; piece1 already ends with its own closing edge
        // from (0, h) back to (0, 0).
        CollagePiece piece2 = new CollagePiece();
        piece2.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Three pieces: piece1 runs along the top to (w, h/2), across to (w/2, h/2) and back to the
     * origin along a diagonal; piece2 is the bottom-right quarter; piece3 is the wedge under that
     * diagonal down to the bottom-left half. piece1 and piece3 share the diagonal from (0, 0) to
     * (w/2, h/2), and piece3 lists its own closing edge.
     */
    public static ArrayList layoutWedgeThree() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * One full-height rectangle from x = w/8 to 7w/8, leaving a strip w/8 wide uncovered at each
     * side; width 800 gives x 100..700. The two named edges are added first, so the outline still
     * starts with the top edge and runs top, right, bottom, left.
     */
    public static ArrayList layoutInsetColumn() {
        CollagePiece piece1 = new CollagePiece();
        CollageLine collageLine = new CollageLine(new PointF(width / 8, 0.0f), new PointF(width * 7 / 8, 0.0f), 0.0f, false, "horizontal");
        CollageLine collageLine2 = new CollageLine(new PointF(width * 7 / 8, 0.0f), new PointF(width * 7 / 8, height), 0.0f, false, "vertical");
        piece1.lines.add(collageLine);
        piece1.lines.add(collageLine2);
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 8, height), new PointF(width / 8, height), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 8, height), new PointF(width / 8, 0.0f), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1});
    }

    /**
     * Six equal cells in three columns and two rows. The build goes left to right along the top
     * row (piece1 to piece3), then right to left along the bottom (piece4 to piece6), and the list
     * keeps that order. With 900 by 600 each cell is 300 by 300.
     */
    public static ArrayList layoutGridThreeByTwo() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 3, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width / 3, height / 2), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height / 2), new PointF(0.0f, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width * 2 / 3, height / 2), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height / 2), new PointF(width / 3, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 3, height / 2), new PointF(width / 3, 0.0f), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width * 2 / 3, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 2 / 3, height / 2), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width * 2 / 3, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 2 / 3, height), 0.0f, false, "horizontal"));
        CollagePiece piece5 = StringFormatter.closePiece(piece4.lines, new CollageLine(new PointF(width * 2 / 3, height), new PointF(width * 2 / 3, height / 2), 0.0f, false, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width / 3, height / 2), new PointF(width * 2 / 3, height / 2), 0.0f, false, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(width * 2 / 3, height / 2), new PointF(width * 2 / 3, height), 0.0f, false, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width * 2 / 3, height), new PointF(width / 3, height), 0.0f, false, "horizontal"));
        CollagePiece piece6 = StringFormatter.closePiece(piece5.lines, new CollageLine(new PointF(width / 3, height), new PointF(width / 3, height / 2), 0.0f, false, "vertical"));
        piece6.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 3, height / 2), 0.0f, false, "horizontal"));
        piece6.lines.add(new CollageLine(new PointF(width / 3, height / 2), new PointF(width / 3, height), 0.0f, false, "vertical"));
        piece6.lines.add(new CollageLine(new PointF(width / 3, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece6.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4, piece5, piece6});
    }

    /**
     * One six-sided piece inside the area with corners at (w/4, h/6), (3w/4, h/6), (8w/9, h/2),
     * (3w/4, 5h/6), (w/4, 5h/6) and (w/8, h/2); everything outside it belongs to no piece. With
     * 720 by 600 the top edge runs from (180, 100) to (540, 100).
     */
    public static ArrayList layoutHexagon() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width / 4, height / 6), new PointF(width * 3 / 4, height / 6), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 4, height / 6), new PointF(width * 8 / 9, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 8 / 9, height / 2), new PointF(width * 3 / 4, height * 5 / 6), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 4, height * 5 / 6), new PointF(width / 4, height * 5 / 6), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height * 5 / 6), new PointF(width / 8, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 8, height / 2), new PointF(width / 4, height / 6), 0.0f, false, "horizontal"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1});
    }

    /**
     * Three horizontal bands separated by two chevrons: the upper cut runs (0, 2h/5) up to (w/2,
     * h/5) and down to (w, 2h/5), the lower one (0, 3h/5) down to (w/2, 4h/5) and up to (w, 3h/5).
     * With height 1000 the middle band is 200 high at the sides (400..600) and 600 high at the
     * centre (200..800).
     */
    public static ArrayList layoutChevronBands() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height * 2 / 5), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height * 2 / 5), new PointF(width / 2, height / 5), 0.0f, true, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 5), new PointF(0.0f, height * 2 / 5), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 2 / 5), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, height * 2 / 5), new PointF(width / 2, height / 5), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height / 5), new PointF(width, height * 2 / 5), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height * 2 / 5), new PointF(width, height * 3 / 5), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, height * 3 / 5), new PointF(width / 2, height * 4 / 5), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height * 4 / 5), new PointF(0.0f, height * 3 / 5), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(0.0f, height * 3 / 5), new PointF(0.0f, height * 2 / 5), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height * 3 / 5), new PointF(width / 2, height * 4 / 5), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height * 4 / 5), new PointF(width, height * 3 / 5), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 3 / 5), new PointF(width, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 3 / 5), 0.0f, false, "horizontal"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Two parallelograms that do not reach the border, one in the upper left (y h/16..5h/8) and
     * one in the lower right (y 3h/8..15h/16), each 3w/8 wide along its top and bottom. Both are
     * built without closePiece and list their own closing edges; between 3h/8 and 5h/8 they sit
     * side by side.
     */
    public static ArrayList layoutFloatingParallelograms() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width / 8, height / 16), new PointF(width / 2, height / 16), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 16), new PointF(width * 7 / 16, height * 5 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 16, height * 5 / 8), new PointF(width / 16, height * 5 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 16, height * 5 / 8), new PointF(width / 8, height / 16), 0.0f, false, "slant"));
        CollagePiece piece2 = new CollagePiece();
        piece2.lines.add(new CollageLine(new PointF(width / 2, height * 3 / 8), new PointF(width * 7 / 8, height * 3 / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 8, height * 3 / 8), new PointF(width * 13 / 16, height * 15 / 16), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 13 / 16, height * 15 / 16), new PointF(width * 7 / 16, height * 15 / 16), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 16, height * 15 / 16), new PointF(width / 2, height * 3 / 8), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Three columns cut by two parallel slants, (2w/5, 0) to (w/5, h) and (4w/5, 0) to (3w/5, h).
     * The middle piece is a parallelogram 2w/5 wide at every height, the left one narrows from
     * 2w/5 to w/5 and the right one widens from w/5 to 2w/5; for width 1000 that is 400, 400 to
     * 200, and 200 to 400.
     */
    public static ArrayList layoutSlantedColumns() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 2 / 5, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 5, 0.0f), new PointF(width / 5, height), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 5, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 5, 0.0f), new PointF(width * 4 / 5, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 4 / 5, 0.0f), new PointF(width * 3 / 5, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 5, height), new PointF(width / 5, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 5, height), new PointF(width * 2 / 5, 0.0f), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 4 / 5, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 3 / 5, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 5, height), new PointF(width * 4 / 5, 0.0f), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Four quadrilaterals, one along each side, each leaning against the next; every edge is
     * tagged "slant". They leave the centre uncovered: at y = h/2 piece1 reaches only to x = w/4
     * and piece2 starts only at 3w/4, while at x = w/2 piece3 and piece4 begin below h/2, so the
     * point (w/2, h/2) lies in none of them.
     */
    public static ArrayList layoutPinwheel() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 3 / 4, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 4, 0.0f), new PointF(width / 4, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height / 2), new PointF(0.0f, height / 4), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 4), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 4, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height * 3 / 4), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height * 3 / 4), new PointF(width / 2, height / 4), 0.0f, false, "slant"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 4), new PointF(width * 3 / 4, 0.0f), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 4, height / 2), new PointF(width, height * 3 / 4), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 3 / 4), new PointF(width, height), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 4, height), 0.0f, false, "slant"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 4, height), new PointF(width * 3 / 4, height / 2), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height * 3 / 4), new PointF(width / 4, height), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width / 4, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 4), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height / 4), new PointF(width / 2, height * 3 / 4), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Four corner pieces whose inner corners are cut along the sides of a central diamond, plus
     * that diamond as piece5 with corners (w/2, h/8), (w/8, h/2), (w/2, 7h/8) and (7w/8, h/2). The
     * list order is top-left, top-right, bottom-right, bottom-left, diamond, so the bottom-right
     * piece, built as piece4, comes third. With 800 by 800 the diamond's top is (400, 100).
     */
    public static ArrayList layoutCenterDiamond() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 8), new PointF(width / 8, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 8, height / 2), new PointF(0.0f, height / 2), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width * 7 / 8, height / 2), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 2), new PointF(width / 2, height / 8), 0.0f, false, "slant"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 8), new PointF(width / 2, 0.0f), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 8, height / 2), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width / 8, height / 2), new PointF(width / 2, height * 7 / 8), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height * 7 / 8), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 2), new PointF(width, height / 2), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height * 7 / 8), 0.0f, false, "slant"));
        CollagePiece piece5 = StringFormatter.closePiece(piece4.lines, new CollageLine(new PointF(width / 2, height * 7 / 8), new PointF(width * 7 / 8, height / 2), 0.0f, false, "slant"));
        piece5.lines.add(new CollageLine(new PointF(width / 2, height / 8), new PointF(width / 8, height / 2), 0.0f, false, "slant"));
        piece5.lines.add(new CollageLine(new PointF(width / 8, height / 2), new PointF(width / 2, height * 7 / 8), 0.0f, false, "slant"));
        piece5.lines.add(new CollageLine(new PointF(width / 2, height * 7 / 8), new PointF(width * 7 / 8, height / 2), 0.0f, false, "slant"));
        piece5.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 2), new PointF(width / 2, height / 8), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece4, piece3, piece5});
    }

    /**
     * A single piece whose outline is the whole area from (0, 0) to (w, h), walked top, right,
     * bottom, left.
     */
    public static ArrayList layoutFullFrame() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1});
    }

    /**
     * One rectangle inset by one eighth on every side; with 800 by 640 it spans x 100..700 and y
     * 80..560, leaving a border strip that no piece covers.
     */
    public static ArrayList layoutInsetFrame() {
        CollagePiece piece1 = new CollagePiece();
        CollageLine collageLine = new CollageLine(new PointF(width / 8, height / 8), new PointF(width * 7 / 8, height / 8), 0.0f, false, "horizontal");
        CollageLine collageLine2 = new CollageLine(new PointF(width * 7 / 8, height / 8), new PointF(width * 7 / 8, height * 7 / 8), 0.0f, false, "vertical");
        piece1.lines.add(collageLine);
        piece1.lines.add(collageLine2);
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 8, height * 7 / 8), new PointF(width / 8, height * 7 / 8), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 8, height * 7 / 8), new PointF(width / 8, height / 8), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1});
    }

    /**
     * Two halves split at w/2. The shared divider appears in both outlines, downwards in piece1
     * and upwards in piece2, and these two edges are the only ones in this class built with 80.0f
     * as the third argument; every other edge uses 0.0f.
     */
    public static ArrayList layoutTiltedHalves() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height), 80.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, 0.0f), 80.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * One ten-sided star whose corners alternate between five outer points, (w/2, h/5), (4w/5,
     * 2h/5), (7w/10, 4h/5), (3w/10, 4h/5) and (w/5, 2h/5), and five inner ones; everything outside
     * it belongs to no piece. With 1000 by 1000 the top point is (500, 200) and the two bottom
     * points sit at y 800.
     */
    public static ArrayList layoutStar() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width / 5, height * 2 / 5), new PointF(width * 2 / 5, height * 2 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 5, height * 2 / 5), new PointF(width / 2, height / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 5), new PointF(width * 3 / 5, height * 2 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 5, height * 2 / 5), new PointF(width * 4 / 5, height * 2 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 4 / 5, height * 2 / 5), new PointF(width * 3 / 5, height * 3 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 5, height * 3 / 5), new PointF(width * 7 / 10, height * 4 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 10, height * 4 / 5), new PointF(width / 2, height * 7 / 10), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height * 7 / 10), new PointF(width * 3 / 10, height * 4 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 10, height * 4 / 5), new PointF(width * 2 / 5, height * 3 / 5), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 5, height * 3 / 5), new PointF(width / 5, height * 2 / 5), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1});
    }

    /**
     * Three pieces with dividers fanning outward, (w/3, 0) to (w/6, h) and (2w/3, 0) to (5w/6, h).
     * The middle piece is w/3 wide at the top and 2w/3 at the bottom; with width 600 it runs from
     * x 200..400 at the top to 100..500 at the bottom, while each outer piece narrows from 200 to
     * 100.
     */
    public static ArrayList layoutSlantedThirds() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 3, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width / 6, height), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 6, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width * 5 / 6, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 6, height), new PointF(width / 6, height), 0.0f, false, "slant"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 6, height), new PointF(width / 3, 0.0f), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 5 / 6, height), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 5 / 6, height), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Three equal full-height columns split at w/3 and 2w/3; width 900 makes each 300 wide.
     * Because width is a float, w/3 keeps its fraction, e.g. 333.33 for width 1000.
     */
    public static ArrayList layoutThreeColumns() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 3, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width / 3, height), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width * 2 / 3, height), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height), new PointF(width / 3, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 3, height), new PointF(width / 3, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 2 / 3, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, height), new PointF(width * 2 / 3, 0.0f), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Three columns on top and a full-width band below whose upper edge slants from (0, 3h/4) to
     * (w, 2h/3). The left column reaches 3h/4 to meet the band's left end, while the middle and
     * right ones stop at 2h/3; with height 1200 that is 900 against 800.
     */
    public static ArrayList layoutColumnsOverSlantedBand() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 3, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width / 3, height * 3 / 4), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height * 3 / 4), new PointF(0.0f, height * 3 / 4), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width * 2 / 3, height * 2 / 3), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height * 2 / 3), new PointF(width / 3, height * 2 / 3), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 3, height * 2 / 3), new PointF(width / 3, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height * 2 / 3), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width * 2 / 3, height * 2 / 3), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 2 / 3, height * 2 / 3), new PointF(width * 2 / 3, 0.0f), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(width, height * 2 / 3), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 3 / 4), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Two halves split at w/2 with a triangle, piece3, straddling the centre line at (w/2, h/3),
     * (3w/4, 2h/3) and (w/4, 2h/3). Each half's inner edge detours around its side of the
     * triangle, so the straight centre line is used only above h/3 and below 2h/3. With 800 by 900
     * the triangle's top is (400, 300) and its base runs from x 200 to 600 at y 600.
     */
    public static ArrayList layoutSplitWithTriangle() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 3), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(width / 4, height * 2 / 3), 0.0f, true, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height * 2 / 3), new PointF(width / 2, height * 2 / 3), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height * 2 / 3), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width * 3 / 4, height * 2 / 3), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 4, height * 2 / 3), new PointF(width / 2, height / 3), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 3), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(width * 3 / 4, height * 2 / 3), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 4, height * 2 / 3), new PointF(width / 4, height * 2 / 3), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 4, height * 2 / 3), new PointF(width / 2, height / 3), 0.0f, false, "horizontal"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Three columns w/3 wide and 2h/3 high above one full-width band h/3 high; with 900 by 900 the
     * columns are 300 by 600 and the band 900 by 300.
     */
    public static ArrayList layoutColumnsOverBand() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 3, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width / 3, height * 2 / 3), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 3, height * 2 / 3), new PointF(0.0f, height * 2 / 3), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 2 / 3), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 3, 0.0f), new PointF(width * 2 / 3, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width * 2 / 3, height * 2 / 3), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 3, height * 2 / 3), new PointF(width / 3, height * 2 / 3), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 3, height * 2 / 3), new PointF(width / 3, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 3, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height * 2 / 3), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width * 2 / 3, height * 2 / 3), 0.0f, true, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 2 / 3, height * 2 / 3), new PointF(width * 2 / 3, 0.0f), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height * 2 / 3), new PointF(width, height * 2 / 3), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 2 / 3), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Three triangles filling the area: piece1 on the left, (0, 0), (w/2, h), (0, h); piece2 the
     * inverted middle one, (0, 0), (w, 0), (w/2, h); piece3 on the right, (w, 0), (w, h), (w/2,
     * h). All three meet at (w/2, h), and piece3 lists its own closing edge.
     */
    public static ArrayList layoutTriangles() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, true, "vertical"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, true, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width / 2, height), 0.0f, false, "vertical"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Left and right halves with a diamond, piece3, between them at (w/2, h/4), (3w/4, h/2), (w/2,
     * 3h/4) and (w/4, h/2). Each half follows the centre line above h/4 and below 3h/4 and bends
     * around its side of the diamond in between. width * 2 / 4 equals w/2; with width 800 the
     * diamond spans x 200..600.
     */
    public static ArrayList layoutNotchedHalves() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 2 / 4, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 4, 0.0f), new PointF(width * 2 / 4, height * 1 / 4), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 4, height * 1 / 4), new PointF(width / 4, height * 2 / 4), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height * 2 / 4), new PointF(width * 2 / 4, height * 3 / 4), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 4, height * 3 / 4), new PointF(width * 2 / 4, height), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 4, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 4, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 2 / 4, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 4, height), new PointF(width * 2 / 4, height * 3 / 4), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 4, height * 3 / 4), new PointF(width * 3 / 4, height * 2 / 4), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 4, height * 2 / 4), new PointF(width * 2 / 4, height * 1 / 4), 0.0f, false, "slant"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 2 / 4, height * 1 / 4), new PointF(width * 2 / 4, 0.0f), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 4, height * 1 / 4), new PointF(width * 3 / 4, height * 2 / 4), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 4, height * 2 / 4), new PointF(width * 2 / 4, height * 3 / 4), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 2 / 4, height * 3 / 4), new PointF(width * 1 / 4, height * 2 / 4), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 1 / 4, height * 2 / 4), new PointF(width * 2 / 4, height * 1 / 4), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Two hexagons, one upper-right (x 3w/8..7w/8, y h/9..5h/9) and one lower-left (x w/8..5w/8, y
     * 4h/9..8h/9), sharing the edge between (3w/8, 4h/9) and (5w/8, 5h/9), which piece2 takes as
     * its first edge. With 800 by 900 that shared edge runs from (300, 400) to (500, 500).
     */
    public static ArrayList layoutFloatingHexagons() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 9), new PointF(width * 7 / 8, height * 2 / 9), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 8, height * 2 / 9), new PointF(width * 7 / 8, height * 4 / 9), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 8, height * 4 / 9), new PointF(width * 5 / 8, height * 5 / 9), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 5 / 9), new PointF(width * 3 / 8, height * 4 / 9), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 8, height * 4 / 9), new PointF(width * 3 / 8, height * 2 / 9), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width * 3 / 8, height * 2 / 9), new PointF(width * 5 / 8, height / 9), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 8, height * 4 / 9), new PointF(width * 5 / 8, height * 5 / 9), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 5 / 9), new PointF(width * 5 / 8, height * 7 / 9), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 7 / 9), new PointF(width * 3 / 8, height * 8 / 9), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 8, height * 8 / 9), new PointF(width / 8, height * 7 / 9), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 8, height * 7 / 9), new PointF(width / 8, height * 5 / 9), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 8, height * 5 / 9), new PointF(width * 3 / 8, height * 4 / 9), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Two triangles: piece1 has its base on the left edge from h/4 to 7h/8 and its point at (5w/8,
     * 5h/8); piece2 has its base on the right edge from h/8 to 3h/4 and its point at (3w/8, 3h/8).
     * piece2 lists its own closing edge.
     */
    public static ArrayList layoutFloatingTriangles() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, height / 4), new PointF(width * 5 / 8, height * 5 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 5 / 8), new PointF(0.0f, height * 7 / 8), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 7 / 8), new PointF(0.0f, height / 4), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 8, height * 3 / 8), new PointF(width, height / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 8), new PointF(width, height * 3 / 4), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height * 3 / 4), new PointF(width * 3 / 8, height * 3 / 8), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Two quarters on top, split at w/2, over one full-width bottom half; with 800 by 600 the top
     * cells are 400 by 300 and the bottom piece 800 by 300.
     */
    public static ArrayList layoutTwoOverOne() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width, height / 2), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * One full-width rectangle over the top three quarters; the bottom quarter, y 600..800 for
     * height 800, belongs to no piece.
     */
    public static ArrayList layoutTopThreeQuarters() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height * 3 / 4), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height * 3 / 4), new PointF(0.0f, height * 3 / 4), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(0.0f, height * 3 / 4), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1});
    }

    /**
     * Five cells inside the band from h/8 to 7h/8: a left column w/4 wide, then a middle column
     * (w/4..5w/8) and a right column (5w/8..w), each cut at h/2. The list order is bottom-right,
     * left, bottom-middle, top-middle, top-right. With 800 by 800 the band is y 100..700 and the
     * middle column x 200..500.
     */
    public static ArrayList layoutInsetFiveGrid() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, height / 8), new PointF(width / 4, height / 8), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height / 8), new PointF(width / 4, height * 7 / 8), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height * 7 / 8), new PointF(0.0f, height * 7 / 8), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 7 / 8), new PointF(0.0f, height / 8), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 4, height / 8), new PointF(width * 5 / 8, height / 8), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 8), new PointF(width * 5 / 8, height / 2), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width / 4, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 4, height / 2), new PointF(width / 4, height / 8), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 8), new PointF(width, height / 8), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 8), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width * 5 / 8, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width * 5 / 8, height / 8), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width / 4, height / 2), new PointF(width * 5 / 8, height / 2), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width * 5 / 8, height * 7 / 8), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 7 / 8), new PointF(width / 4, height * 7 / 8), 0.0f, false, "horizontal"));
        CollagePiece piece5 = StringFormatter.closePiece(piece4.lines, new CollageLine(new PointF(width / 4, height * 7 / 8), new PointF(width / 4, height / 2), 0.0f, true, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width, height / 2), 0.0f, true, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height * 7 / 8), 0.0f, false, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width, height * 7 / 8), new PointF(width * 5 / 8, height * 7 / 8), 0.0f, false, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 7 / 8), new PointF(width * 5 / 8, height / 2), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece5, piece1, piece4, piece2, piece3});
    }

    /**
     * A full-width top third over two bottom halves; piece2 is the bottom-right and piece3 the
     * bottom-left cell, and the list keeps that order. With height 900 the horizontal cut falls at
     * y 300.
     */
    public static ArrayList layoutOneOverTwo() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 3), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height / 3), new PointF(0.0f, height / 3), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 3), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(width, height / 3), 0.0f, true, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 3), new PointF(width, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 3), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height / 3), new PointF(width / 2, height / 3), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(width / 2, height), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 3), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Four cells inside a box inset by one eighth on every side: piece1 fills the box's top part
     * (y h/8..h/2), and the bottom part is split into three columns w/4 wide, built right to left
     * as piece2, piece3, piece4. With 800 by 800 the box is 100..700 each way and the columns
     * start at x 500, 300 and 100.
     */
    public static ArrayList layoutInsetOneOverThree() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(width / 8, height / 8), new PointF(width * 7 / 8, height / 8), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 8), new PointF(width * 7 / 8, height / 2), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 2), new PointF(width / 8, height / 2), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width / 8, height / 2), new PointF(width / 8, height / 8), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width * 7 / 8, height / 2), 0.0f, true, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 8, height / 2), new PointF(width * 7 / 8, height * 7 / 8), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 8, height * 7 / 8), new PointF(width * 5 / 8, height * 7 / 8), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 5 / 8, height * 7 / 8), new PointF(width * 5 / 8, height / 2), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 2), new PointF(width * 5 / 8, height / 2), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width * 5 / 8, height * 7 / 8), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 7 / 8), new PointF(width * 3 / 8, height * 7 / 8), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width * 3 / 8, height * 7 / 8), new PointF(width * 3 / 8, height / 2), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width / 8, height / 2), new PointF(width * 3 / 8, height / 2), 0.0f, true, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 2), new PointF(width * 3 / 8, height * 7 / 8), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width * 3 / 8, height * 7 / 8), new PointF(width / 8, height * 7 / 8), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width / 8, height * 7 / 8), new PointF(width / 8, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Two halves divided by a zigzag from (5w/8, 0) through (7w/16, 3h/8), (9w/16, 3h/8), (7w/16,
     * 5h/8) and (9w/16, 5h/8) to (3w/8, h). piece2 walks the same zigzag in reverse, so both
     * outlines contain its five segments; with width 1600 the two short horizontal steps run
     * between x 700 and 900.
     */
    public static ArrayList layoutZigzagSplit() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 5 / 8, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, 0.0f), new PointF(width * 7 / 16, height * 3 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 16, height * 3 / 8), new PointF(width * 9 / 16, height * 3 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 9 / 16, height * 3 / 8), new PointF(width * 7 / 16, height * 5 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 7 / 16, height * 5 / 8), new PointF(width * 9 / 16, height * 5 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 9 / 16, height * 5 / 8), new PointF(width * 3 / 8, height), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 8, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 3 / 8, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 8, height), new PointF(width * 9 / 16, height * 5 / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 9 / 16, height * 5 / 8), new PointF(width * 7 / 16, height * 5 / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 16, height * 5 / 8), new PointF(width * 9 / 16, height * 3 / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 9 / 16, height * 3 / 8), new PointF(width * 7 / 16, height * 3 / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 7 / 16, height * 3 / 8), new PointF(width * 5 / 8, 0.0f), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Two halves divided by a slant from (5w/8, 0) down to (3w/8, h/2), a horizontal step back to
     * (5w/8, h/2), and a second slant to (3w/8, h). piece2 walks the same three segments in
     * reverse; with width 800 the step runs from x 300 to 500 at mid-height.
     */
    public static ArrayList layoutSteppedSplit() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 5 / 8, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, 0.0f), new PointF(width * 3 / 8, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 2), new PointF(width * 5 / 8, height / 2), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width * 3 / 8, height), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 8, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 3 / 8, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 8, height), new PointF(width * 5 / 8, height / 2), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 5 / 8, height / 2), new PointF(width * 3 / 8, height / 2), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 8, height / 2), new PointF(width * 5 / 8, 0.0f), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Split along the diagonal from (0, 0) to (w, h): piece1 is the triangle above it in the
     * top-right corner and piece2 the one below in the bottom-left. The edge passed to closePiece
     * and piece2's first edge are that same diagonal in opposite directions.
     */
    public static ArrayList layoutDiagonalHalves() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(width, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Four equal full-height columns split at w/4, w/2 and 3w/4; width 800 gives columns 200 wide.
     */
    public static ArrayList layoutFourColumns() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 4, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, 0.0f), new PointF(width / 4, height), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 4, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height), 0.0f, true, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 4, height), 0.0f, false, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 4, height), new PointF(width / 4, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width * 3 / 4, 0.0f), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 4, 0.0f), new PointF(width * 3 / 4, height), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width * 3 / 4, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 2, height), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width * 3 / 4, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 3 / 4, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width * 3 / 4, height), new PointF(width * 3 / 4, 0.0f), 0.0f, true, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Two pieces split by one slant from (3w/5, 0) to (2w/5, h); with width 1000 the left piece is
     * 600 wide at the top and 400 at the bottom, the right piece 400 and 600.
     */
    public static ArrayList layoutSlantedHalves() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width * 3 / 5, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width * 3 / 5, 0.0f), new PointF(width * 2 / 5, height), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width * 2 / 5, height), new PointF(0.0f, height), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 3 / 5, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height), new PointF(width * 2 / 5, height), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width * 2 / 5, height), new PointF(width * 3 / 5, 0.0f), 0.0f, false, "horizontal"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2});
    }

    /**
     * Quarters split at (w/2, h/2), with the top-right quarter cut again at h/4 into two strips.
     * Pieces are listed top-left, upper strip, lower strip, bottom-left, bottom-right; with 800 by
     * 800 each strip is 400 by 200.
     */
    public static ArrayList layoutFiveWithSplitRight() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, true, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 4), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width / 2, height / 4), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 4), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 4), new PointF(width, height / 4), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height / 4), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        CollagePiece piece5 = StringFormatter.closePiece(piece4.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece5.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
        piece5.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4, piece5});
    }

    /**
     * Same top half as layoutFiveWithSplitRight, a top-left quarter beside two stacked strips, but
     * the bottom half is one full-width piece, so four pieces in all.
     */
    public static ArrayList layoutFourWithSplitRight() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 2), 0.0f, true, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(0.0f, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 2), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 4), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width / 2, height / 4), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 4), new PointF(width / 2, 0.0f), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height / 4), new PointF(width, height / 4), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 4), new PointF(width, height / 2), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, height / 4), 0.0f, true, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
        piece4.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height / 2), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Four pieces meeting at the arrow point (5w/8, 3h/8): piece1 on the left reaches right to
     * that point, piece2 fills the top right above y = 3h/8, piece3 the lower right, and piece4
     * the bottom-left corner below y = 5h/8. With 800 by 800 the point is (500, 300).
     */
    public static ArrayList layoutSlantedArrow() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 4, 0.0f), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, 0.0f), new PointF(width * 5 / 8, height * 3 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 3 / 8), new PointF(width / 4, height * 5 / 8), 0.0f, false, "slant"));
        piece1.lines.add(new CollageLine(new PointF(width / 4, height * 5 / 8), new PointF(0.0f, height * 5 / 8), 0.0f, false, "slant"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height * 5 / 8), new PointF(0.0f, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width / 4, 0.0f), new PointF(width, 0.0f), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height * 3 / 8), 0.0f, false, "slant"));
        piece2.lines.add(new CollageLine(new PointF(width, height * 3 / 8), new PointF(width * 5 / 8, height * 3 / 8), 0.0f, false, "slant"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width * 5 / 8, height * 3 / 8), new PointF(width / 4, 0.0f), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width * 5 / 8, height * 3 / 8), new PointF(width, height * 3 / 8), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 3 / 8), new PointF(width, height), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece3.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(width / 4, height * 5 / 8), 0.0f, false, "slant"));
        CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 4, height * 5 / 8), new PointF(width * 5 / 8, height * 3 / 8), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height * 5 / 8), new PointF(width / 4, height * 5 / 8), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width / 4, height * 5 / 8), new PointF(width / 2, height), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "slant"));
        piece4.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 5 / 8), 0.0f, false, "slant"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4});
    }

    /**
     * Three full-width rows split at h/3 and 2h/3; with height 900 each row is 300 high.
     */
    public static ArrayList layoutThreeRows() {
        CollagePiece piece1 = new CollagePiece();
        piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
        piece1.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 3), 0.0f, false, "vertical"));
        piece1.lines.add(new CollageLine(new PointF(width, height / 3), new PointF(0.0f, height / 3), 0.0f, true, "horizontal"));
        CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 3), new PointF(0.0f, 0.0f), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(0.0f, height / 3), new PointF(width, height / 3), 0.0f, true, "horizontal"));
        piece2.lines.add(new CollageLine(new PointF(width, height / 3), new PointF(width, height * 2 / 3), 0.0f, false, "vertical"));
        piece2.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(0.0f, height * 2 / 3), 0.0f, true, "horizontal"));
        CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(0.0f, height * 2 / 3), new PointF(0.0f, height / 3), 0.0f, true, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height * 2 / 3), new PointF(width, height * 2 / 3), 0.0f, true, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(width, height * 2 / 3), new PointF(width, height), 0.0f, false, "vertical"));
        piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
        piece3.lines.add(new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 2 / 3), 0.0f, false, "vertical"));
        return CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3});
    }

    /**
     * Returns a new list of layouts for the given type. Types 1 to 6 each pick a fixed set, 7 to 9
     * give an empty list, 11 builds one five-piece layout inline, and every other value, 10
     * included, falls to the full allLayouts() set. Example: getLayouts(800, 600, 4) returns two
     * layouts, the quadrants and the four columns, with quadrant cells of 400 by 300.
     */
    public static ArrayList<ArrayList<CollagePiece>> getLayouts(float width1, float height1, int type) {
        // Must come before the builds below, because each layout* method reads these fields; the
        // size also stays in effect for later direct calls.
        width = width1;
        height = height1;
        switch (type) {
            case 1:
                return CollectionsKt.arrayListOf(new ArrayList[]{layoutFullFrame()});
            case 2:
                return CollectionsKt.arrayListOf(new ArrayList[]{layoutDiagonalHalves(), layoutIrregularPair(), layoutFloatingHexagons(), layoutFloatingParallelograms(), layoutAntiDiagonalQuarters(), layoutDiagonalQuarters(), layoutTiltedHalves(), layoutZigzagSplit(), layoutSteppedSplit(), layoutCornerCutout()});
            case 3:
                return CollectionsKt.arrayListOf(new ArrayList[]{layoutThreeColumns(), layoutSlantedThirds(), layoutNotchedHalves(), layoutHalfAndStackedQuarters(), layoutSlantedThree(), layoutThreeRows(), layoutAngledThree(), layoutSlantedColumns(), layoutTwoOverOne()});
            case 4:
                return CollectionsKt.arrayListOf(new ArrayList[]{layoutQuadrants(), layoutFourColumns()});
            case 5:
                return CollectionsKt.arrayListOf(new ArrayList[]{layoutInsetFiveGrid()});
            case 6:
                return CollectionsKt.arrayListOf(new ArrayList[]{layoutGridThreeByTwo()});
            case 7:
                return new ArrayList<>();
            case 8:
                return new ArrayList<>();
            case 9:
                return new ArrayList<>();
            // Five cells: the left half is cut into thirds (y 0..h/3, h/3..2h/3, 2h/3..h) and the
            // right half into halves at h/2. The list order is top-left, top-right, bottom-right,
            // bottom-left, middle-left, so the middle-left cell, built last, sits at index 4. With
            // height 900 the left cuts fall at 300 and 600, the right cut at 450.
            case 11: {
                // A one-slot array passed as the varargs argument, so the result holds exactly one
                // layout.
                ArrayList[] arr = new ArrayList[1];
                CollagePiece piece1 = new CollagePiece();
                piece1.lines.add(new CollageLine(new PointF(0.0f, 0.0f), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
                piece1.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width / 2, height / 3), 0.0f, false, "vertical"));
                piece1.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(0.0f, height / 3), 0.0f, false, "horizontal"));
                CollagePiece piece2 = StringFormatter.closePiece(piece1.lines, new CollageLine(new PointF(0.0f, height / 3), new PointF(0.0f, 0.0f), 0.0f, false, "horizontal"));
                piece2.lines.add(new CollageLine(new PointF(width / 2, 0.0f), new PointF(width, 0.0f), 0.0f, false, "horizontal"));
                piece2.lines.add(new CollageLine(new PointF(width, 0.0f), new PointF(width, height / 2), 0.0f, false, "vertical"));
                piece2.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
                CollagePiece piece3 = StringFormatter.closePiece(piece2.lines, new CollageLine(new PointF(width / 2, height / 2), new PointF(width / 2, 0.0f), 0.0f, false, "horizontal"));
                piece3.lines.add(new CollageLine(new PointF(width / 2, height / 2), new PointF(width, height / 2), 0.0f, false, "horizontal"));
                piece3.lines.add(new CollageLine(new PointF(width, height / 2), new PointF(width, height), 0.0f, false, "vertical"));
                piece3.lines.add(new CollageLine(new PointF(width, height), new PointF(width / 2, height), 0.0f, false, "horizontal"));
                CollagePiece piece4 = StringFormatter.closePiece(piece3.lines, new CollageLine(new PointF(width / 2, height), new PointF(width / 2, height / 2), 0.0f, false, "horizontal"));
                piece4.lines.add(new CollageLine(new PointF(0.0f, height * 2 / 3), new PointF(width / 2, height * 2 / 3), 0.0f, false, "horizontal"));
                piece4.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(width / 2, height), 0.0f, false, "vertical"));
                piece4.lines.add(new CollageLine(new PointF(width / 2, height), new PointF(0.0f, height), 0.0f, false, "horizontal"));
                CollagePiece piece5 = StringFormatter.closePiece(piece4.lines, new CollageLine(new PointF(0.0f, height), new PointF(0.0f, height * 2 / 3), 0.0f, false, "horizontal"));
                piece5.lines.add(new CollageLine(new PointF(0.0f, height / 3), new PointF(width / 2, height / 3), 0.0f, false, "horizontal"));
                piece5.lines.add(new CollageLine(new PointF(width / 2, height / 3), new PointF(width / 2, height * 2 / 3), 0.0f, false, "vertical"));
                piece5.lines.add(new CollageLine(new PointF(width / 2, height * 2 / 3), new PointF(0.0f, height * 2 / 3), 0.0f, false, "horizontal"));
                piece5.lines.add(new CollageLine(new PointF(0.0f, height * 2 / 3), new PointF(0.0f, height / 3), 0.0f, false, "horizontal"));
                arr[0] = CollectionsKt.arrayListOf(new CollagePiece[]{piece1, piece2, piece3, piece4, piece5});
                return CollectionsKt.arrayListOf(arr);
            }
            default:
                return allLayouts();
        }
    }

    /**
     * Ends in StoragePermissionCallback.onAllGranted directly when nothing is missing; otherwise
     * hands that callback to PermissionCheckerActivity and starts it to ask for the missing
     * permissions.
     */
    public static void requestStoragePermissions(AppCompatActivity activity, Function1 block) {
        List permissions;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 (TIRAMISU) the granular media permissions are checked; below it, the older
        // external-storage pair.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        } else {
            permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }
        // block is wrapped once; the same wrapper either runs at the end of this method or is
        // handed to PermissionCheckerActivity.
        StoragePermissionCallback successListener = new StoragePermissionCallback(block);
        // Below API 23, permissions are granted at install and cannot be checked this way, so the
        // code goes straight to the callback.
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Example: on API 34 with READ_MEDIA_IMAGES granted and READ_MEDIA_VIDEO denied, only
            // READ_MEDIA_VIDEO is queued and the activity is started.
            for (String permission : (Iterable<String>) permissions) {
                // Granted permissions are not queued.
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    // pendingPermissions is a static list shared with PermissionCheckerActivity
                    // and is only appended to here, so entries already in it stay and count in the
                    // isEmpty test below.
                    PermissionCheckerActivity.pendingPermissions.add(permission);
                }
            }
            if (!PermissionCheckerActivity.pendingPermissions.isEmpty()) {
                // Stored statically before the activity starts, since the activity is created
                // later and reaches the callback only through this field.
                PermissionCheckerActivity.callback = successListener;
                // This method returns before the user answers; onAllGranted is not called on this
                // path.
                activity.startActivity(new Intent(activity, PermissionCheckerActivity.class));
                return;
            }
        }
        // Reached below API 23, or when every requested permission is already granted.
        successListener.onAllGranted();
    }

    /**
     * Stores nothing: the writer is never invoked, so no data reaches disk.
     */
    @Override
    public void put(com.bumptech.glide.load.Key query, com.bumptech.glide.load.engine.cache.DiskCache.Writer callback) {
    }

    /**
     * Always a miss: under Glide's DiskCache contract null means the key is not cached, so every
     * load takes the uncached path.
     */
    @Override
    public File get(com.bumptech.glide.load.Key query) {
        return null;
    }

    /**
     * Does nothing; there is nothing to delete.
     */
    @Override
    public void delete(com.bumptech.glide.load.Key query) {
    }

    /**
     * Does nothing; there is nothing to clear.
     */
    @Override
    public void clear() {
    }

    @Override
    public String format(String loggableQuery, String queryArgs) {
        return null;
    }

    /**
     * Ignores the previous task's result and returns a task already complete with Boolean.TRUE; as
     * a SuccessContinuation it runs only after the previous task succeeded, so an upstream failure
     * passes on without reaching here.
     */
    @Override
    public Task then(Object instanceId) {
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Reading MeasurementList.ITEMS is a static field access, which makes the JVM initialize
     * MeasurementList first if that has not happened yet.
     */
    @Override
    public Object get() {
        List list = MeasurementList.ITEMS;
        return a7_2.g.a().a();
    }

    /**
     * Reads one JSON object into a CustomAttribute, taking the string fields "key" and "value" and
     * skipping any others; a repeated name keeps its last value. Example:
     * {"key":"k","n":1,"value":"v"} gives key k and value v, while {"key":"k"} throws
     * IllegalStateException("Missing required properties: value").
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        app.encoding.DataEncoder encoderConfig = app.crashreport.ReportJsonTransform.REPORT_JSON_ENCODER;
        jsonReader.beginObject();
        String key = null;
        String value = null;
        while (jsonReader.hasNext()) {
            // skipValue drops nested objects and arrays whole, so unknown fields of any shape are
            // tolerated.
            String name = jsonReader.nextName();
            if (!name.equals("key")) {
                if (!name.equals("value")) {
                    jsonReader.skipValue();
                    continue;
                }
                // nextString also accepts a JSON number and returns its text, so {"value": 5}
                // yields "5"; a JSON null makes nextString throw IllegalStateException instead.
                value = jsonReader.nextString();
                if (value == null) {
                    throw new NullPointerException("Null value");
                }
                continue;
            }
            key = jsonReader.nextString();
            if (key == null) {
                throw new NullPointerException("Null key");
            }
        }
        jsonReader.endObject();
        // Collects every absent field before throwing, so an empty object reports both in one
        // message: "Missing required properties: key value".
        String missing;
        if (key == null) {
            missing = " key";
        } else {
            missing = "";
        }
        if (value == null) {
            missing = missing.concat(" value");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new app.crashreport.CustomAttribute(key, value);
    }

    // ZigZag decoding of a signed value
    public static long decodeZigZagLong(long longValue) {
        // Inverts ZigZag encoding, which maps 0, -1, 1, -2 to 0, 1, 2, 3: the low bit carries the
        // sign and the rest the magnitude. Example: 3 gives -(1) ^ (3 >>> 1) = -1 ^ 1 = -2. The
        // unsigned shift matters when the top bit is set: the encoding of Long.MAX_VALUE (all ones
        // except the lowest bit) decodes to Long.MAX_VALUE with >>>, but would give -1 with >>.
        return (-(longValue & 1)) ^ (longValue >>> 1);
    }

    public static int decodeZigZagInt(int intValue) {
        // Same decoding for 32-bit values; the two operands of ^ are swapped, which does not
        // change the result. Example: 5 gives (5 >>> 1) ^ -1 = 2 ^ -1 = -3, and 4 gives 2 ^ 0 = 2.
        return (intValue >>> 1) ^ (-(intValue & 1));
    }

    /**
     * Makes the database file readable and writable by its owner only, using the java.io.File
     * permission setters on the path the database reports.
     */
    public static void restrictDatabaseFile(MeasurementLog helper, SQLiteDatabase database) {
        File file = new File(database.getPath());
        // Clearing for everyone (ownerOnly false) must come before the owner-only grants; in the
        // other order the clear would also remove the owner bits just set.
        if (!file.setReadable(false, false)) {
            helper.warn.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            helper.warn.log("Failed to turn off database write permission");
        }
        // After these four calls the file should be readable and writable by its owner only. Each
        // failed call is only logged through helper.warn, and the rest still run.
        if (!file.setReadable(true, true)) {
            helper.warn.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            helper.warn.log("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Makes sure tableName exists, creating it with createTableSql if needed, then compares its
     * columns with the expected set: a missing required column is an error, a missing upgrade
     * column is added, and unexpected columns are only logged. Every throwable, checked or not,
     * leaves unchanged through rethrowUnchecked.
     */
    public static void verifyTable(MeasurementLog helper, SQLiteDatabase database, String tableName, String createTableSql, String requiredColumns, String[] columnUpgrades) {
        try {
            LogChannel log = helper.warn;
            Cursor cursor = null;
            boolean tableExists;
            try {
                // Looks the name up in SQLite's schema table, with the name bound as a parameter;
                // a returned row means the table exists.
                cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
                tableExists = cursor.moveToFirst();
            } catch (SQLiteException e) {
                // A failed lookup is logged and treated as a missing table, so createTableSql
                // still runs next.
                log.log(tableName, e, "Error querying for table");
                tableExists = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (!tableExists) {
                database.execSQL(createTableSql);
            }
            try {
                HashSet<String> columns = new HashSet<>();
                // LIMIT 0 returns no rows but still reports column names, so this reads the schema
                // without scanning data. tableName is spliced into the SQL text, not bound, so it
                // must be a bare table name.
                Cursor columnCursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
                try {
                    Collections.addAll(columns, columnCursor.getColumnNames());
                } finally {
                    columnCursor.close();
                }
                // Names are split on commas without trimming, so "a,b" works while "a, b" looks
                // for a column named " b". Each name found is removed from the set, so a name
                // listed twice fails the second time.
                for (String column : requiredColumns.split(",")) {
                    if (!columns.remove(column)) {
                        throw new SQLiteException("Table " + tableName + " is missing required column: " + column);
                    }
                }
                // Pairs of (column name, SQL that adds the column)
                if (columnUpgrades != null) {
                    // columnUpgrades holds pairs: an even index is a column name and the next
                    // index the SQL that adds it. Example: {"extra", "ALTER TABLE t ADD COLUMN
                    // extra"} runs the ALTER only when extra is absent. With an odd length, the
                    // final name throws ArrayIndexOutOfBoundsException when that column is absent.
                    for (int i = 0; i < columnUpgrades.length; i += 2) {
                        if (!columns.remove(columnUpgrades[i])) {
                            database.execSQL(columnUpgrades[i + 1]);
                        }
                    }
                }
                // Anything still in the set was neither required nor an upgrade column; it is
                // logged and left in the table.
                if (!columns.isEmpty()) {
                    log.log(tableName, TextUtils.join(", ", columns), "Table has extra columns. table, columns");
                }
            } catch (SQLiteException e) {
                // Logs through helper.error and rethrows the same exception, so a column mismatch
                // still fails the caller.
                helper.error.log(tableName, "Failed to verify columns on table that was just created");
                throw e;
            }
        } catch (Throwable th) {
            // Passes any throwable on unchanged; writing throw on the result satisfies the
            // compiler's flow analysis, although rethrowUnchecked never returns.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Throws ex as-is without wrapping: the cast to the type variable T is unchecked and erased,
     * and T is inferred as RuntimeException at the call site, so checked exceptions escape without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
