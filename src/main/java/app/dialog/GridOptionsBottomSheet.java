/*
 * Lets the user choose a photo count from six labels and reports the choice to the host. onAttach
 * captures the host as the listener. onCreateView builds a RowBinding from six required TextViews.
 * onViewCreated paints every label in the normal colour, repaints the one matching selectedMode in
 * the active colour, then gives each label a click listener. Those listeners call the static
 * handlers, which read both binding and listener, so neither may be null when a tap arrives. The
 * lettered binding fields map, by the check messages and constructor order, as viewF one, viewH
 * two, viewG three, viewE four, viewD five and viewC all.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.grid.GridModes;
import app.ui.RowBinding;
import com.photo_lab.collage_maker.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet offering photo counts one to five or all. The host context must implement
 * GridOptionListener, and each tap reports the label text plus an option number, then calls dismiss().
 */
public final class GridOptionsBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in onCreateView. Every later read goes through a null check that throws
     * UninitializedPropertyAccessException naming binding, so a read before onCreateView fails
     * loudly.
     */
    public RowBinding binding;
    /**
     * Assigned in onAttach from the host context; the handlers check it with
     * Intrinsics.checkNotNull, which throws NullPointerException if it is null.
     */
    public GridOptionListener listener;
    /**
     * Starts at 7, which no handler ever stores (they store 1 to 6). Whether a label is
     * highlighted before the first tap depends on what GridModes.positionOf returns for 7.
     */
    public int selectedMode = 7;

    /**
     * option is the photo count 1 to 5 for the numbered labels and 10 for the all label; text is
     * the tapped label's current text.
     */
    public interface GridOptionListener {
        void onGridOptionSelected(String text, int option);
    }

    /**
     * All handlers share one shape: record the mode, require a listener, report the label text
     * with the option number, then call dismiss(). Labels are not recoloured on tap; selectedMode only
     * affects highlighting when onViewCreated next runs.
     */
    public static final void onPhotoThreeClick(GridOptionsBottomSheet gridOptionsBottomSheet, View view) {
        // checkNotNullParameter guards the sheet argument; a null sheet throws before anything is
        // recorded.
        Intrinsics.checkNotNullParameter(gridOptionsBottomSheet, "this$0");
        // The mode is written before the listener and binding checks, so it is updated even when
        // either check then throws.
        gridOptionsBottomSheet.selectedMode = 3;
        GridOptionListener gridOptionListener = gridOptionsBottomSheet.listener;
        // Intrinsics.checkNotNull throws NullPointerException when listener is null, for instance
        // before onAttach has run.
        Intrinsics.checkNotNull(gridOptionListener);
        RowBinding rowBinding = gridOptionsBottomSheet.binding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // viewG is the three-photo label. Its text is reported rather than a fixed string, so the
        // listener receives whatever the label currently shows.
        gridOptionListener.onGridOptionSelected(((TextView) rowBinding.viewG).getText().toString(), 3);
        // dismiss() comes after the callback, so the listener runs while the sheet is still
        // showing.
        gridOptionsBottomSheet.dismiss();
    }

    public static final void onPhotoFourClick(GridOptionsBottomSheet gridOptionsBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(gridOptionsBottomSheet, "this$0");
        gridOptionsBottomSheet.selectedMode = 4;
        GridOptionListener gridOptionListener = gridOptionsBottomSheet.listener;
        Intrinsics.checkNotNull(gridOptionListener);
        RowBinding rowBinding = gridOptionsBottomSheet.binding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Reports viewE, the four-photo label, with option 4, which equals the stored mode.
        gridOptionListener.onGridOptionSelected(((TextView) rowBinding.viewE).getText().toString(), 4);
        gridOptionsBottomSheet.dismiss();
    }

    public static final void onPhotoFiveClick(GridOptionsBottomSheet gridOptionsBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(gridOptionsBottomSheet, "this$0");
        gridOptionsBottomSheet.selectedMode = 5;
        GridOptionListener gridOptionListener = gridOptionsBottomSheet.listener;
        Intrinsics.checkNotNull(gridOptionListener);
        RowBinding rowBinding = gridOptionsBottomSheet.binding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Reports viewD, the five-photo label, with option 5.
        gridOptionListener.onGridOptionSelected(((TextView) rowBinding.viewD).getText().toString(), 5);
        gridOptionsBottomSheet.dismiss();
    }

    public static final void onPhotoTwoClick(GridOptionsBottomSheet gridOptionsBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(gridOptionsBottomSheet, "this$0");
        gridOptionsBottomSheet.selectedMode = 2;
        GridOptionListener gridOptionListener = gridOptionsBottomSheet.listener;
        Intrinsics.checkNotNull(gridOptionListener);
        RowBinding rowBinding = gridOptionsBottomSheet.binding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Reports viewH, the two-photo label, with option 2.
        gridOptionListener.onGridOptionSelected(((TextView) rowBinding.viewH).getText().toString(), 2);
        gridOptionsBottomSheet.dismiss();
    }

    public static final void onPhotoOneClick(GridOptionsBottomSheet gridOptionsBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(gridOptionsBottomSheet, "this$0");
        gridOptionsBottomSheet.selectedMode = 1;
        GridOptionListener gridOptionListener = gridOptionsBottomSheet.listener;
        Intrinsics.checkNotNull(gridOptionListener);
        RowBinding rowBinding = gridOptionsBottomSheet.binding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Reports viewF, the one-photo label, with option 1.
        gridOptionListener.onGridOptionSelected(((TextView) rowBinding.viewF).getText().toString(), 1);
        gridOptionsBottomSheet.dismiss();
    }

    // The "all" option is stored as mode 6 but reported to the listener as 10.
    public static final void onPhotoAllClick(GridOptionsBottomSheet gridOptionsBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(gridOptionsBottomSheet, "this$0");
        // 6 is what positionOf receives for this option the next time onViewCreated runs.
        gridOptionsBottomSheet.selectedMode = 6;
        GridOptionListener gridOptionListener = gridOptionsBottomSheet.listener;
        Intrinsics.checkNotNull(gridOptionListener);
        RowBinding rowBinding = gridOptionsBottomSheet.binding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // viewC is the all label; a listener cannot map option 10 back to selectedMode 6 without
        // knowing this pairing.
        gridOptionListener.onGridOptionSelected(((TextView) rowBinding.viewC).getText().toString(), 10);
        gridOptionsBottomSheet.dismiss();
    }

    /**
     * Logs the label text under the tag updatedColor, then resolves colorRes through
     * ContextCompat.getColor, which reads the colour for the context's theme, and applies it as
     * the text colour.
     */
    public static void updateColorState(int colorRes, Context context, TextView textView) {
        Log.d("updatedColor", "updateColorState: " + textView.getText());
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public final void onAttach(Context context) {
        // onAttach runs before onCreateView and onViewCreated. The listener is therefore captured
        // before any label gets a click handler.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast fails unless the host context implements GridOptionListener; the rethrown
        // ClassCastException carries the context's string form followed by the message text.
        try {
            this.listener = (GridOptionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + "implement BottomSheetListener");
        }
    }

    /**
     * Inflates the sheet layout and looks up its six labels in the order all, five, four, one,
     * three, two, returning the root only when every one is found.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own getLayoutInflater() rather than the passed inflater, with no
        // parent and attachToRoot false, so the root is returned unattached for the framework to
        // place.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_grid_options, null, false);
        // missingId is advanced just before each lookup, so the exception names the first absent
        // view. Example: if txt_photo_four is missing, the all and five lookups pass, missingId is
        // set to txt_photo_four, that lookup returns null, and the message names txt_photo_four.
        int missingId = R.id.txt_photo_all;
        TextView txtPhotoAll = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_photo_all);
        if (txtPhotoAll != null) {
            missingId = R.id.txt_photo_five;
            TextView txtPhotoFive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_photo_five);
            if (txtPhotoFive != null) {
                missingId = R.id.txt_photo_four;
                TextView txtPhotoFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_photo_four);
                if (txtPhotoFour != null) {
                    missingId = R.id.txt_photo_one;
                    TextView txtPhotoOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_photo_one);
                    if (txtPhotoOne != null) {
                        missingId = R.id.txt_photo_three;
                        TextView txtPhotoThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_photo_three);
                        if (txtPhotoThree != null) {
                            missingId = R.id.txt_photo_two;
                            TextView txtPhotoTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_photo_two);
                            if (txtPhotoTwo != null) {
                                LinearLayout root;
                                // The root is cast to LinearLayout, so a layout whose root is
                                // another view type throws ClassCastException here. The labels are
                                // passed in the order all, five, four, one, three, two, after the
                                // root.
                                this.binding = new RowBinding(root = (LinearLayout) view, txtPhotoAll, txtPhotoFive,
                                        txtPhotoFour, txtPhotoOne, txtPhotoThree, txtPhotoTwo, 1);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; this
        // is reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreateView, so binding is normally set. Each nested null check below throws
     * UninitializedPropertyAccessException instead of returning quietly.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireContext() throws IllegalStateException if the fragment is not attached; it is
        // called afresh before each recolouring.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Every label is first set to tabTextColor, and only then is one repainted with
        // colorActive; reversing that order would paint over the highlight.
        RowBinding rowBinding = this.binding;
        RowBinding rowBinding2 = null;
        // The else branches at the end of this nesting pair up with these checks from the
        // innermost outward, and each throws for a null binding.
        if (rowBinding != null) {
            TextView textView = (TextView) rowBinding.viewF;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtPhotoOne");
            // updateColorState also logs the label text. One onViewCreated therefore writes six
            // log lines, or seven when positionOf returns 0 to 5.
            updateColorState(R.color.tabTextColor, requireContext, textView);
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            RowBinding rowBinding3 = this.binding;
            if (rowBinding3 != null) {
                TextView textView2 = (TextView) rowBinding3.viewH;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.txtPhotoTwo");
                updateColorState(R.color.tabTextColor, requireContext2, textView2);
                Context requireContext3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                RowBinding rowBinding4 = this.binding;
                if (rowBinding4 != null) {
                    TextView textView3 = (TextView) rowBinding4.viewG;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.txtPhotoThree");
                    updateColorState(R.color.tabTextColor, requireContext3, textView3);
                    Context requireContext4 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    RowBinding rowBinding5 = this.binding;
                    if (rowBinding5 != null) {
                        TextView textView4 = (TextView) rowBinding5.viewE;
                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.txtPhotoFour");
                        updateColorState(R.color.tabTextColor, requireContext4, textView4);
                        Context requireContext5 = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                        RowBinding rowBinding6 = this.binding;
                        if (rowBinding6 != null) {
                            TextView textView5 = (TextView) rowBinding6.viewD;
                            Intrinsics.checkNotNullExpressionValue(textView5, "binding.txtPhotoFive");
                            updateColorState(R.color.tabTextColor, requireContext5, textView5);
                            Context requireContext6 = requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                            RowBinding rowBinding7 = this.binding;
                            if (rowBinding7 != null) {
                                TextView textView6 = (TextView) rowBinding7.viewC;
                                Intrinsics.checkNotNullExpressionValue(textView6, "binding.txtPhotoAll");
                                updateColorState(R.color.tabTextColor, requireContext6, textView6);
                                // Highlight the option that matches the current mode.
                                int selectedIndex = GridModes.positionOf(this.selectedMode);
                                Context requireContext7;
                                RowBinding rowBinding8;
                                TextView textView7;
                                // The index order is one, two, three, four, five, all, matching
                                // viewF, viewH, viewG, viewE, viewD and viewC; any other index
                                // leaves every label in tabTextColor.
                                switch (selectedIndex) {
                                    case 0:
                                        requireContext7 = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        rowBinding8 = this.binding;
                                        // A null binding ends onViewCreated with
                                        // UninitializedPropertyAccessException, as in every other
                                        // check in this method.
                                        if (rowBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            return;
                                        }
                                        textView7 = (TextView) rowBinding8.viewF;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtPhotoOne");
                                        updateColorState(R.color.colorActive, requireContext7, textView7);
                                        break;
                                    case 1:
                                        requireContext7 = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        rowBinding8 = this.binding;
                                        if (rowBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            return;
                                        }
                                        textView7 = (TextView) rowBinding8.viewH;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtPhotoTwo");
                                        updateColorState(R.color.colorActive, requireContext7, textView7);
                                        break;
                                    case 2:
                                        requireContext7 = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        rowBinding8 = this.binding;
                                        if (rowBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            return;
                                        }
                                        textView7 = (TextView) rowBinding8.viewG;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtPhotoThree");
                                        updateColorState(R.color.colorActive, requireContext7, textView7);
                                        break;
                                    case 3:
                                        requireContext7 = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        rowBinding8 = this.binding;
                                        if (rowBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            return;
                                        }
                                        textView7 = (TextView) rowBinding8.viewE;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtPhotoFour");
                                        updateColorState(R.color.colorActive, requireContext7, textView7);
                                        break;
                                    case 4:
                                        requireContext7 = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        rowBinding8 = this.binding;
                                        if (rowBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            return;
                                        }
                                        textView7 = (TextView) rowBinding8.viewD;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtPhotoFive");
                                        updateColorState(R.color.colorActive, requireContext7, textView7);
                                        break;
                                    case 5:
                                        requireContext7 = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        rowBinding8 = this.binding;
                                        if (rowBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            return;
                                        }
                                        textView7 = (TextView) rowBinding8.viewC;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtPhotoAll");
                                        updateColorState(R.color.colorActive, requireContext7, textView7);
                                        break;
                                    default:
                                        break;
                                }
                                // Listeners are attached after colouring, one per label. Each
                                // listener instance holds this fragment and a kind that selects
                                // the handler.
                                RowBinding rowBinding10 = this.binding;
                                if (rowBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    return;
                                }
                                ((TextView) rowBinding10.viewF).setOnClickListener(new GridOptionClickListener(this, 0));
                                RowBinding rowBinding11 = this.binding;
                                if (rowBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    return;
                                }
                                ((TextView) rowBinding11.viewH).setOnClickListener(new AltGridOptionClickListener(this, 0));
                                RowBinding rowBinding12 = this.binding;
                                if (rowBinding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    return;
                                }
                                ((TextView) rowBinding12.viewG).setOnClickListener(new GridOptionClickListener(this, 1));
                                RowBinding rowBinding13 = this.binding;
                                if (rowBinding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    return;
                                }
                                ((TextView) rowBinding13.viewE).setOnClickListener(new AltGridOptionClickListener(this, 1));
                                RowBinding rowBinding14 = this.binding;
                                if (rowBinding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    return;
                                }
                                ((TextView) rowBinding14.viewD).setOnClickListener(new GridOptionClickListener(this, 2));
                                RowBinding rowBinding15 = this.binding;
                                if (rowBinding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    return;
                                } else {
                                    // rowBinding2 is assigned only here, so the all label's
                                    // listener is set through the binding just checked.
                                    rowBinding2 = rowBinding15;
                                }
                                ((TextView) rowBinding2.viewC).setOnClickListener(new AltGridOptionClickListener(this, 2));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }

    }
}
