/*
 * Turns each string of the R.array.colors resource into a color int when constructed and posts the
 * full list once, wrapped in an Event. colorOptions points at the same LiveData as colors.
 */
package com.velnonor.jallario.screen.color_picker;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.photo_lab.collage_maker.R;

import event.Event;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerViewModel extends ViewModel {
    public final MutableLiveData<Event<ArrayList<Integer>>> colors = new MutableLiveData<>();
    public final MutableLiveData colorOptions;

    public ColorPickerViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.colorOptions = this.colors;
        final ArrayList arrayList = new ArrayList<Integer>();
        // One unparsable color string aborts the loop; the exception is printed and no value is
        // ever set, so observers get no list at all.
        try {
            String[] stringArray = context.getResources().getStringArray(R.array.colors);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.colors)");
            for (String str : stringArray) {
                arrayList.add(Color.parseColor(str));
            }
            // LiveData.setValue requires the main thread, so construction must happen there.
            colors.setValue(new Event(arrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
