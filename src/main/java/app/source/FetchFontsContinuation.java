package app.source;

import com.velnonor.jallario.data.model.Result;

import app.coroutines.w_2;

import app.collage.util.i_2;

import r8.f;

import v8.d_2;
import v8.g_2;

import z8.p_2;

/**
 * Coroutine body for MainLocalSource.fetchFonts. It keeps the source so that p() can build a fresh
 * copy for each completion.
 */
@d_2(
   c = "com.velnonor.jallario.data.source.local.MainLocalSource$fetchFonts$2",
   f = "MainLocalSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchFontsContinuation extends g_2 implements p_2 {
   public final MainLocalSource source;

   public FetchFontsContinuation(MainLocalSource source, t8.d_2<? super FetchFontsContinuation> completion) {
      super(2, (t8.d_2) completion);
      this.source = source;
   }

   @Override
   public final t8.d_2<f> p(Object value, t8.d_2<?> completion) {
      // Each copy shares the same source and differs only in completion.
      return (t8.d_2<f>) (t8.d_2) new FetchFontsContinuation(this.source, (t8.d_2) completion);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      return ((FetchFontsContinuation) (Object) p((w_2) scope, (t8.d_2) completion)).r(f.a);
   }

   @Override
   public final Object r(Object result) {
      i_2.G(result);
      Result outcome;
      try {
         // listFonts already turns listing failures into Result.Error. This catch covers anything
         // else it throws.
         outcome = MainLocalSource.listFonts(this.source);
      } catch (Exception e) {
         outcome = new Result.Error(e, -1);
      }

      return outcome;
   }
}
