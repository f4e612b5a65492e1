/*
 * Shows a bottom sheet of three buttons and forwards their clicks to the hosting context. onAttach
 * casts the context to ExitOptionsListener and keeps it. onCreateView then inflates the layout and
 * fills binding, and onViewCreated attaches click handlers that use both. The fragment lifecycle
 * calls these methods in that order, so listener and binding are set before any button can be
 * clicked.
 */
package app.exitdialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.photo_lab.collage_maker.R;

import bindings.ExitOptionsBinding;

import app.color.ClickDispatcher;

import app.collage.layout.BindingUtils;

public final class ExitOptionsSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public ExitOptionsListener listener;

    public ExitOptionsBinding binding;

    public interface ExitOptionsListener {
        void onLeave();
        void onStay();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent, and its root is returned as the sheet's content
        // view.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_exit_options, null, false);
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view. For example, if cancel exists but cancel_id does not, i is R.id.cancel_id when the
        // lookups stop.
        int i = R.id.cancel;
        TextView textView = (TextView) BindingUtils.findChildById(inflate, R.id.cancel);
        if (textView != null) {
            i = R.id.cancel_id;
            TextView textView2 = (TextView) BindingUtils.findChildById(inflate, R.id.cancel_id);
            if (textView2 != null) {
                i = R.id.save_collage;
                TextView textView3 = (TextView) BindingUtils.findChildById(inflate, R.id.save_collage);
                if (textView3 != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one,
                    // or this line throws ClassCastException.
                    LinearLayout root = (LinearLayout) inflate;
                    this.binding = new ExitOptionsBinding(root, textView, textView2, textView3, 1);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onAttach(Context context) {
        ExitOptionsListener exitOptionsListener;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A host that does not implement ExitOptionsListener fails here, when the sheet
            // attaches, rather than later when a button is clicked.
            exitOptionsListener = (ExitOptionsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + "implement BottomSheetListener");
        }
        listener = exitOptionsListener;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // binding is filled in onCreateView. Each read checks it and throws if the view was never
        // created.
        ExitOptionsBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.cancel.setOnClickListener(new ExitOptionsClickListener(this, 0));
        ExitOptionsBinding viewBinding2 = binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // save_collage is handled by ClickDispatcher, which is given code 3 and this sheet, rather
        // than by ExitOptionsClickListener.
        viewBinding2.saveCollage.setOnClickListener(new ClickDispatcher(3, this));
        ExitOptionsBinding viewBinding3 = binding;
        if (viewBinding3 != null) {
            viewBinding3.cancelId.setOnClickListener(new ExitOptionsClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

}
