/*
 * Reads lists of bundled asset names from fixed asset folders and wraps each outcome in a Result,
 * turning any exception into Result.Error with code -1. Effects and fonts are listed inside
 * coroutines on the IO dispatcher via withContext; gradient colors, image backgrounds, stickers
 * and all resources are listed on the caller's thread. Effects, gradient colors, image backgrounds
 * and stickers go through listAssets and come back as file URIs, fonts come back as relative
 * paths, and fetchAllResources returns bare names grouped by category.
 */
package app.source;

import android.content.Context;

import app.api.LocalSource;

import com.velnonor.jallario.data.model.Result;

import app.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MainLocalSource implements LocalSource {
   public final Context context;

   public MainLocalSource(Context context) {
      this.context = context;
   }

   public final ArrayList listAssets(String path, String child) throws IOException {
      if (child != null) {
         StringBuilder childPath = new StringBuilder();
         childPath.append(path);
         childPath.append('/');
         childPath.append(child);
         path = childPath.toString();
      }

      String[] names = this.context.getAssets().list(path);
      List nameList;
      // AssetManager.list can return null; that is treated as an empty folder, giving an empty
      // result list.
      if (names != null) {
         nameList = ArraysKt.asList(names);
      } else {
         nameList = EmptyList.INSTANCE;
      }

      // nameList is a collection, so the capacity is its exact size; 10 would apply only to a
      // non-collection iterable.
      ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameList, 10));
      Iterator iterator = nameList.iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         StringBuilder assetUri = new StringBuilder();
         assetUri.append("file:///android_asset/");
         assetUri.append(path);
         assetUri.append('/');
         assetUri.append(name);
         paths.add(assetUri.toString());
      }

      return paths;
   }

   @Override
   public final Object fetchEffects(Continuation<? super Result<? extends List<String>>> continuation) {
      // A local class so that invokeSuspend can reach this source through MainLocalSource.this.
      @DebugMetadata(c = "com.velnonor.jallario.data.source.local.MainLocalSource$fetchEffects$2", f = "MainLocalSource.kt", l = {}, m = "invokeSuspend")
      final class FetchEffectsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
         public FetchEffectsContinuation(Continuation<? super FetchEffectsContinuation> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FetchEffectsContinuation((Continuation) completion);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((FetchEffectsContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            MainLocalSource source = MainLocalSource.this;
            ResultKt.throwOnFailure(result);
            Result outcome;
            try {
               ArrayList effects = new ArrayList<>();
               // Each top-level entry under effects is treated as a subfolder, and its files are
               // appended in folder order, flattening all folders into one list.
               String[] folders = source.context.getAssets().list("effects");
               for (Iterator iterator = (folders != null ? ArraysKt.asList(folders) : EmptyList.INSTANCE).iterator(); iterator.hasNext();) {
                  String folder = (String) iterator.next();
                  effects.addAll(source.listAssets("effects", folder));
               }
               outcome = new Result.Success<>(effects);
            } catch (Exception e) {
               // One failing folder discards everything gathered so far, and the whole call
               // returns Error.
               outcome = new Result.Error(e, -1);
            }
            return outcome;
         }
      }
      // The lambda is built with a null completion because its invoke makes a fresh copy bound to
      // the real one; withContext suspends the caller until the Result is ready.
      return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.IO, new FetchEffectsContinuation(null), continuation);
   }

   @Override
   public final Object fetchFonts(Continuation<? super Result<? extends List<String>>> continuation) {
      return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.IO, new FetchFontsContinuation(this, null), continuation);
   }

   @Override
   public final Result fetchGradientColors() {
      try {
         // Runs on the calling thread, unlike the effects and fonts listings, and returns file
         // URIs inside the Result.
         return new Result.Success(this.listAssets("gradientColor", null));
      } catch (Exception e) {
         return new Result.Error(e, -1);
      }
   }

   @Override
   public final Result fetchImageBackgrounds() {
      try {
         return new Result.Success(this.listAssets("imagesBG", null));
      } catch (Exception e) {
         return new Result.Error(e, -1);
      }
   }

   /**
    * Returns a Pair of category names and, in the same order, one list of bare item names per
    * category. items.get(i) belongs to categories.get(i).
    */
   @Override
   public final Result fetchAllResources() {
      Context context = this.context;
      try {
         ArrayList categories = new ArrayList<>();
         ArrayList items = new ArrayList<>();
         String[] categoryNames = context.getAssets().list("allResource");
         // A null listing leaves both lists empty, so the result is a Pair of two empty lists
         // rather than an Error.
         if (categoryNames != null) {
            int next;
            for (int index = 0; index < categoryNames.length; index = next) {
               next = index + 1;
               String category;
               try {
                  category = categoryNames[index];
               } catch (ArrayIndexOutOfBoundsException e) {
                  throw new NoSuchElementException(e.getMessage());
               }
               categories.add(category);
               // Item names are kept bare, without the allResource/category prefix, so callers
               // must rebuild the asset path from both parts.
               String[] itemNames = context.getAssets().list("allResource/" + category);
               ArrayList categoryItems = new ArrayList<>();
               if (itemNames != null) {
                  int nextItem;
                  for (int itemIndex = 0; itemIndex < itemNames.length; itemIndex = nextItem) {
                     nextItem = itemIndex + 1;
                     String item;
                     try {
                        item = itemNames[itemIndex];
                     } catch (ArrayIndexOutOfBoundsException e) {
                        throw new NoSuchElementException(e.getMessage());
                     }
                     categoryItems.add(item);
                  }
               }
               // Added even when the category has no items, which keeps items the same length as
               // categories.
               items.add(categoryItems);
            }
         }
         return new Result.Success<>(new Pair<>(categories, items));
      } catch (Exception e) {
         // This is the only fetch in this class that prints the stack trace before wrapping the
         // exception.
         e.printStackTrace();
         return new Result.Error(e, -1);
      }
   }

   @Override
   public final Result fetchStickers() {
      try {
         return new Result.Success(this.listAssets("stickersAll", null));
      } catch (Exception e) {
         return new Result.Error(e, -1);
      }
   }

   /**
    * Builds "fonts/<name>" relative asset paths, not file URIs, one per entry of the fonts folder,
    * so an entry a.ttf gives fonts/a.ttf. A null listing yields Success with an empty list.
    */
   public static final Result listFonts(MainLocalSource source) {
      Context context = source.context;
      Result result;
      try {
         String[] names = context.getAssets().list("fonts");
         ArrayList fonts = new ArrayList<>();
         if (names != null) {
            String[] fontNames = context.getAssets().list("fonts");
            if (fontNames != null) {
               int length = fontNames.length;

               for(int i = 0; i < length; ++i) {
                  StringBuilder fontPath = new StringBuilder();
                  fontPath.append("fonts/");
                  fontPath.append(fontNames[i]);
                  fonts.add(fontPath.toString());
               }
            }
         }
         result = new Result.Success<>(fonts);
      } catch (Exception e) {
         result = new Result.Error(e, -1);
      }
      return result;
   }
}
