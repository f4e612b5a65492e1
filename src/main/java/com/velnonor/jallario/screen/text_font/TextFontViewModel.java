/*
 * Holds the font picker's state as a state flow that starts at Loading, and exposes fetchFonts to
 * fill it. The FontRepository is kept for that fetch, and uiState and mutableState are the same
 * flow object. UiState has four kinds: shared Loading and Empty instances, Error with a message,
 * and Success with a list of font strings. Error and Success compare by their payload.
 */
package com.velnonor.jallario.screen.text_font;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository.FontRepository;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class TextFontViewModel extends ViewModel {
    
    public final FontRepository fontRepository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow mutableState;
    
    public TextFontViewModel(FontRepository fontRepo) {
        Intrinsics.checkNotNullParameter(fontRepo, "fontRepo");
        this.fontRepository = fontRepo;
        Object initialState = UiState.Loading.INSTANCE;
        // the flow stores a null value as the NULL symbol
        this.mutableState = StateFlowKt.MutableStateFlow(initialState);
        // This is the same object as mutableState, so whatever is written there is what readers of
        // uiState see.
        this.uiState = this.mutableState;
    }

    /**
     * Reads the fonts in this view model's scope; uiState then holds Success with the font paths.
     */
    public final void fetchFonts() {
        // The whole view model is passed in, so the helper can reach fontRepository and
        // mutableState through their public fields.
        FetchFontsCoroutineKt.FetchFontsCoroutine(this);
    }
    
    /**
     * The kinds of font screen state. Loading and Empty carry nothing and compare by the identity
     * of their INSTANCE.
     */
    public static abstract class UiState {
        
        public static final class Loading extends UiState {
            
            public static final Loading INSTANCE = new Loading();
        }
        
        public static final class Empty extends UiState {
            
            public static final Empty INSTANCE = new Empty();
        }
        
        public static final class Error extends UiState {
            
            public final String message;
            
            public Error(String message) {
                super();
                this.message = message;
            }
            
            @Override
            public boolean equals(java.lang.Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Error))
                    return false;
                Error that = (Error)other;
                // Two Error states with equal messages are equal, so publishing the same error
                // twice in a row is conflated by the state flow.
                if (!Intrinsics.areEqual(this.message, that.message))
                    return false;
                return true;
            }
            
            @Override
            public int hashCode() {
                return this.message.hashCode();
            }
            
            @Override
            public java.lang.String toString() {
                return "Error(message=" + this.message + ")";
            }
        }
        
        public static final class Success extends UiState {
            
            /**
             * The list is stored as given, not copied, so later changes the caller makes to it
             * show through this state.
             */
            public final List<String> fonts;
            
            public Success(List<String> fonts) {
                Intrinsics.checkNotNullParameter(fonts, "fonts");
                this.fonts = fonts;
            }
            
            @Override
            public boolean equals(java.lang.Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Success))
                    return false;
                Success that = (Success)other;
                // List equality goes element by element, so a list holding "a.ttf" equals another
                // list holding "a.ttf" even when the list objects differ.
                if (!Intrinsics.areEqual(this.fonts, that.fonts))
                    return false;
                return true;
            }
            
            @Override
            public int hashCode() {
                // Uses List.hashCode, so equal lists give equal hashes and equals and hashCode
                // stay consistent.
                return this.fonts.hashCode();
            }
            
            @Override
            public java.lang.String toString() {
                return "Success(fonts=" + this.fonts + ")";
            }
        }
    }
}
