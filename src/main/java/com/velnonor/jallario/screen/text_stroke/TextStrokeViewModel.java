/*
 * Builds the stroke color palette once, at construction. Each string in the colors array resource
 * is parsed to an int color, and the whole list is published once through LiveData, wrapped in a
 * Resource. colors is the same object as mutableColors.
 */
package com.velnonor.jallario.screen.text_stroke;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.photo_lab.collage_maker.R;

import resource.Resource;

import java.util.ArrayList;

public final class TextStrokeViewModel extends ViewModel {
    
    public final MutableLiveData<Resource<ArrayList<Integer>>> mutableColors;
    public final MutableLiveData colors;
    
    public TextStrokeViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mutableColors = new MutableLiveData<Resource<ArrayList<Integer>>>();
        this.colors = this.mutableColors;
        ArrayList colorList = new ArrayList();
        try {
            String[] array = context.getResources().getStringArray(R.array.colors);
            Intrinsics.checkNotNullExpressionValue(array, "context.resources.getStringArray(R.array.colors)");
            for (String colorString : array) {
                // Color.parseColor turns "#FF0000" into the int -65536 (0xFFFF0000). A string it
                // can't parse throws, which abandons the whole list.
                colorList.add(Color.parseColor(colorString));
            }
            // LiveData.setValue must run on the main thread, so the view model has to be built
            // there. If parsing or this call throws, the catch only prints the trace and colors
            // keeps no value.
            this.mutableColors.setValue(new Resource(colorList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
