/*
 * Suspend lambda that lists font asset paths for MainLocalSource.fetchFonts, which runs it on the
 * IO dispatcher through withContext. invoke makes a fresh copy bound to the given completion and
 * runs its invokeSuspend at once, which calls MainLocalSource.listFonts and returns that Result
 * without suspending.
 */
package app.source;

import com.velnonor.jallario.data.model.Result;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for MainLocalSource.fetchFonts. It keeps the source so that create() can build a fresh
 * copy for each completion.
 */
@DebugMetadata(
   c = "com.velnonor.jallario.data.source.local.MainLocalSource$fetchFonts$2",
   f = "MainLocalSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchFontsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainLocalSource source;

   public FetchFontsContinuation(MainLocalSource source, Continuation<? super FetchFontsContinuation> completion) {
      super(2, (Continuation) completion);
      this.source = source;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FetchFontsContinuation(this.source, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchFontsContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any asset is read.
      ResultKt.throwOnFailure(result);
      Result outcome;
      try {
         outcome = MainLocalSource.listFonts(this.source);
      } catch (Exception e) {
         // Any exception from listing becomes an Error with code -1 instead of escaping the
         // coroutine.
         outcome = new Result.Error(e, -1);
      }

      return outcome;
   }
}
