/*
 * A one-argument function object that takes a list of color integers and hands it to the
 * fragment's ColorAdapter, returning Unit. The adapter must exist before a list is delivered,
 * because a null colorAdapter makes invoke throw an uninitialized-property exception.
 */
package app.draw;

import app.collage.adapter.ColorAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorListCallback extends Lambda implements Function1 {
    public final DrawFragment fragment;

    public ColorListCallback(DrawFragment drawFragment) {
        super(1);
        this.fragment = drawFragment;
    }

    public final Object invoke(Object obj) {
        // The cast is unchecked: an argument that is not an ArrayList throws ClassCastException,
        // and null fails the not-null check.
        ArrayList<Integer> list = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        ColorAdapter colorAdapter = this.fragment.colorAdapter;
        if (colorAdapter != null) {
            colorAdapter.setColors(list);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
        throw null;
    }
}
