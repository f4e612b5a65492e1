/*
 * Builds a sticker picker from a category list, an item list and a back label. categoryAdapter,
 * itemAdapter and sharedPref are never created here; whoever creates the fragment must assign them
 * before onCreateDialog. onCreateDialog points both adapters' listener fields back at this
 * fragment, sets the adapters on the two RecyclerViews, and starts a coroutine once the lifecycle
 * reaches STARTED. An item tap forwards the sticker path and closes the dialog, while category
 * taps are ignored. The selected category preference is reset to 0 both when the dialog is built
 * and on detach.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.sticker.CategoryAdapter;
import app.collage.sticker.StickerItemAdapter;
import app.collage.panel.StrokeClickListener;
import app.prefs.AppPreferences;
import com.velnonor.jallario.screen.Stickers.StickerViewModel;
import com.photo_lab.collage_maker.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class StickerDialogFragment extends AbstractDialogFragment implements CategoryAdapter.OnCategorySelectedListener, StickerItemAdapter.OnStickerItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public StickerDialog stickerDialog;
    public String title;
    /**
     * onCreateDialog throws UninitializedPropertyAccessException if this field, itemAdapter or
     * sharedPref is still null, checking them in that order.
     */
    public CategoryAdapter categoryAdapter;
    public StickerListener listener;
    public StickerItemAdapter itemAdapter;
    public RecyclerView categoryRecyclerView;
    public RecyclerView itemRecyclerView;
    public TextView backImage;
    public AppPreferences sharedPref;
    /**
     * Nothing is created until the lazy is first read. The store comes from
     * ViewModelStoreProvider, which asks FragmentOwnerProducer for this fragment, so the
     * StickerViewModel is scoped to the fragment rather than its activity. The null factory
     * producer means the fragment's default factory builds it.
     */
    public final ViewModelLazy<StickerViewModel> viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StickerViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProducer(this)), null);

    /**
     * Receives the chosen sticker path from onStickerItemClick.
     */
    public interface StickerListener {
        void onStickerPicked(String stickerPath);
    }

    public StickerDialogFragment() {
        new ArrayList<>();
    }

    /**
     * The item list's adapter; the result collectors fill it.
     */
    public final StickerItemAdapter getStickerItemAdapter() {
        return itemAdapter;
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // title may be null here; string concatenation then logs the word null rather than
        // failing.
        Log.d("_clgmkr", "onCreateDialog: " + title);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The dialog is stored in a field before its views are looked up, and each
        // checkNotNullExpressionValue throws if the layout lacks that id.
        StickerDialog stickerDialog2 = new StickerDialog(context);
        this.stickerDialog = stickerDialog2;
        View findViewById = stickerDialog2.findViewById(R.id.recycler_view_sticker_category);
        Intrinsics.checkNotNullExpressionValue(findViewById, "stickerDialog.findViewBy…er_view_sticker_category)");
        this.categoryRecyclerView = (RecyclerView) findViewById;
        StickerDialog stickerDialog3 = this.stickerDialog;
        if (stickerDialog3 != null) {
            View findViewById2 = stickerDialog3.findViewById(R.id.recycler_view_sticker_item);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "stickerDialog.findViewBy…cycler_view_sticker_item)");
            this.itemRecyclerView = (RecyclerView) findViewById2;
            StickerDialog stickerDialog4 = this.stickerDialog;
            if (stickerDialog4 != null) {
                View findViewById3 = stickerDialog4.findViewById(R.id.img_back_press);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "stickerDialog.findViewById(R.id.img_back_press)");
                // The back control is cast to TextView, so its view in the layout must be a
                // TextView or a subclass.
                this.backImage = (TextView) findViewById3;
                CategoryAdapter categoryAdapter2 = this.categoryAdapter;
                if (categoryAdapter2 != null) {
                    // Pointing both adapters' listener fields at this fragment routes category
                    // taps to onCategorySelected and item taps to onStickerItemClick.
                    categoryAdapter2.listener = this;
                    StickerItemAdapter stickerItemAdapter = this.itemAdapter;
                    if (stickerItemAdapter != null) {
                        stickerItemAdapter.listener = this;
                        AppPreferences appPreferences = this.sharedPref;
                        if (appPreferences != null) {
                            // Writes category 0 to the preferences each time the dialog is built,
                            // before the lists are attached.
                            appPreferences.setSelectedCategory(0);
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                                }
                            }
                            RecyclerView recyclerView = this.categoryRecyclerView;
                            if (recyclerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryRecyclerView");
                                return null;
                            }
                            CategoryAdapter categoryAdapter3 = this.categoryAdapter;
                            if (categoryAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialogCategoryAdapter");
                                return null;
                            }
                            recyclerView.setAdapter(categoryAdapter3);
                            // setHasFixedSize(true) lets RecyclerView skip resizing itself when
                            // adapter contents change, so the list's size depends only on its
                            // layout.
                            recyclerView.setHasFixedSize(true);
                            RecyclerView recyclerView2 = this.itemRecyclerView;
                            if (recyclerView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stickerItemRecyclerView");
                                return null;
                            }
                            StickerItemAdapter stickerItemAdapter2 = this.itemAdapter;
                            if (stickerItemAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stickerItemAdapter");
                                return null;
                            }
                            recyclerView2.setAdapter(stickerItemAdapter2);
                            recyclerView2.setHasFixedSize(true);
                            View view = this.backImage;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stickerBackImage");
                                return null;
                            }
                            // The back label gets StrokeClickListener kind 2, which holds this
                            // fragment.
                            view.setOnClickListener(new StrokeClickListener(this, 2));
                            // launchWhenStarted waits until the fragment's lifecycle is at least
                            // STARTED and pauses while it drops below that. lifecycleScope cancels
                            // the coroutine when the fragment's lifecycle is destroyed. The
                            // fragment's own lifecycle is used here, not a view lifecycle.
                            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> OnCreateDialogCoroutineKt.onCreateDialogCoroutine(this, continuation));
                            // Returns the dialog built above for the DialogFragment to show.
                            StickerDialog stickerDialog5 = this.stickerDialog;
                            if (stickerDialog5 != null) {
                                return stickerDialog5;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("stickerDialog");
                            return null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
                        return null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("stickerItemAdapter");
                    return null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogCategoryAdapter");
                return null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("stickerDialog");
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stickerDialog");
        return null;
    }

    @Override
    public final void onDetach() {
        // super.onDetach runs first, and the preference reset that follows throws if sharedPref
        // was never set.
        super.onDetach();
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            appPreferences.setSelectedCategory(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
        }
    }

    /**
     * Category taps are accepted but change nothing here.
     */
    @Override
    public final void onCategorySelected(String category) {
    }

    /**
     * A null path throws inside concat before anything is forwarded. Otherwise the path goes to
     * listener, if set, and the dialog is dismissed in either case.
     */
    @Override
    public final void onStickerItemClick(String str) {
        Log.d("_StickerList", "onStickerSelected: ".concat(str));
        StickerListener stickerListener = this.listener;
        if (stickerListener != null) {
            stickerListener.onStickerPicked(str);
        }
        dismiss();
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner; a Fragment implements that interface, so
     * no conversion is needed.
     */
    private static final class FragmentOwnerProducer extends Lambda implements Function0 {
        final Fragment owner;

        FragmentOwnerProducer(Fragment fragment) {
            super(0);
            this.owner = fragment;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return this.owner;
        }
    }

    /**
     * Wraps an owner producer; on each invoke it asks the producer for the owner and returns that
     * owner's ViewModelStore.
     */
    private static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Function0 ownerProducer;

        ViewModelStoreProvider(Function0 function0) {
            super(0);
            this.ownerProducer = function0;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            // checkExpressionValueIsNotNull throws if the owner hands back a null store.
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
