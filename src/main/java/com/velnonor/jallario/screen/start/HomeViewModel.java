/*
 * Holds the home screen's state as a state flow whose value is one of four UiState kinds: Loading,
 * Empty, Success carrying background image lists, or Error carrying a message. The constructor
 * stores the repository and seeds the flow with Loading. uiState and mutableState refer to the
 * same flow object, so a value written through one is read through the other. Success and Error
 * compare by their payload, and a state flow skips a new value equal to the current one, so
 * republishing identical data emits nothing new.
 */
package com.velnonor.jallario.screen.start;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository.HomeRepository;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

import kotlin.Pair;

public final class HomeViewModel extends ViewModel {
    
    public final HomeRepository repository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow mutableState;
    
    public HomeViewModel(HomeRepository mainRepo) {
        Intrinsics.checkNotNullParameter(mainRepo, "mainRepo");
        this.repository = mainRepo;
        Object initialState = UiState.Loading.INSTANCE;
        // the flow stores a null value as the NULL symbol
        this.mutableState = StateFlowKt.MutableStateFlow(initialState);
        // Both fields hold the same object; no read-only wrapper is made around the mutable flow.
        this.uiState = this.mutableState;
    }
    
    /**
     * A closed set of screen states. Empty and Loading carry no data and each has one shared
     * INSTANCE, so they compare by identity.
     */
    public static abstract class UiState {
        
        public static final class Empty extends UiState {
            
            public static final Empty INSTANCE = new Empty();
        }
        
        public static final class Loading extends UiState {
            
            public static final Loading INSTANCE = new Loading();
        }
        
        public static final class Success extends UiState {
            
            /**
             * The pair's first item is a flat string list and its second is a list of string
             * lists; this class only stores, compares and prints it.
             */
            public final Pair<List<String>, List<List<String>>> backgroundImages;
            
            public Success(Pair<? extends List<String>, ? extends List<List<String>>> backgroundImages) {
                Intrinsics.checkNotNullParameter(backgroundImages, "backgroundImages");
                // The cast only drops the wildcard bounds; the same pair object is kept, not
                // copied.
                this.backgroundImages = (Pair<List<String>, List<List<String>>>)backgroundImages;
            }
            
            @Override
            public boolean equals(java.lang.Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Success))
                    return false;
                Success that = (Success)other;
                // Intrinsics.areEqual falls back to Pair.equals, which compares both items, so two
                // Success states built from equal lists are equal even if they are different
                // objects.
                if (!Intrinsics.areEqual(this.backgroundImages, that.backgroundImages))
                    return false;
                return true;
            }
            
            @Override
            public int hashCode() {
                return this.backgroundImages.hashCode();
            }
            
            @Override
            public java.lang.String toString() {
                return "Success(backgroundImages=" + this.backgroundImages + ")";
            }
        }
        
        public static final class Error extends UiState {
            
            /**
             * The message may be null: equals treats two null messages as equal, and hashCode maps
             * null to 0.
             */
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
                if (!Intrinsics.areEqual(this.message, that.message))
                    return false;
                return true;
            }
            
            @Override
            public int hashCode() {
                return this.message == null ? 0 : this.message.hashCode();
            }
            
            @Override
            public java.lang.String toString() {
                return "Error(message=" + this.message + ")";
            }
        }
    }
}
