/*
 * Describes a text view's compound-drawable setup as one value. The masked constructor keeps or
 * nulls eleven integer settings, and the four Drawable fields are filled afterwards by direct
 * assignment. equals, hashCode and toString all walk the same fifteen fields. The no-argument
 * constructor produces an all-null instance through the masked one.
 */
package app.vectortext;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the icon and sizing options for a text view. equals, hashCode and toString cover all
 * fifteen fields, including the four mutable Drawable fields. Assigning one of those changes
 * equality and the hash, so an instance used as a map key must not be changed.
 */
public final class VectorTextViewParams {
   /**
    * The seven settings that follow the drawables are final and fixed by the constructor.
    */
   public final Integer compoundDrawablePadding;
   public final Integer compoundDrawablePaddingRes;
   public Drawable drawableBottom;
   /**
    * The four drawable resource-id fields are also non-final, so assigning one changes equals and
    * hashCode just as assigning a Drawable does.
    */
   public Integer drawableBottomRes;
   public Drawable drawableLeft;
   public Integer drawableLeftRes;
   public Drawable drawableRight;
   public Integer drawableRightRes;
   public Drawable drawableTop;
   public Integer drawableTopRes;
   public final Integer heightRes;
   /**
    * iconSize and compoundDrawablePadding are stored the same way as the resource-id fields; the
    * class itself never resolves any id.
    */
   public final Integer iconSize;
   public final Integer squareSizeRes;
   public final Integer tintColorRes;
   public final Integer widthRes;

   public VectorTextViewParams() {
      // 32767 sets bits 0 to 14. Every masked argument becomes null, so all fields start null.
      this((Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, 32767);
   }

   // Each set bit in defaultsMask replaces the matching argument with null
   public VectorTextViewParams(Integer drawableLeftRes, Integer drawableRightRes, Integer drawableBottomRes, Integer drawableTopRes, Integer compoundDrawablePadding, Integer iconSize, Integer compoundDrawablePaddingRes, Integer tintColorRes, Integer widthRes, Integer heightRes, Integer squareSizeRes, int defaultsMask) {
      // Mask bits: 1, 2, 4 and 8 are left, right, bottom and top. 256 is padding, 512 iconSize,
      // 1024 paddingRes and 2048 tint. 4096 is width, 8192 height and 16384 square. Bits 16 to 128
      // are never tested. A clear bit keeps the argument as given, even if it is null. For
      // example, mask 6 nulls only right and bottom.
      Integer leftRes;
      // Each field is tested with its own bit, so bits combine freely; mask 0 keeps every argument
      // exactly as passed, nulls included.
      if((defaultsMask & 1) != 0) {
         leftRes = null;
      } else {
         leftRes = drawableLeftRes;
      }

      Integer rightRes;
      if((defaultsMask & 2) != 0) {
         rightRes = null;
      } else {
         rightRes = drawableRightRes;
      }

      Integer bottomRes;
      if((defaultsMask & 4) != 0) {
         bottomRes = null;
      } else {
         bottomRes = drawableBottomRes;
      }

      // The top bit is 8, after bottom's 4, which follows the parameter order rather than a left,
      // right, top, bottom order.
      Integer topRes;
      if((defaultsMask & 8) != 0) {
         topRes = null;
      } else {
         topRes = drawableTopRes;
      }

      Integer padding;
      if((defaultsMask & 256) != 0) {
         padding = null;
      } else {
         padding = compoundDrawablePadding;
      }

      Integer size;
      // For example, mask 2560 is 512 plus 2048, so iconSize and tintColorRes become null while
      // the other nine arguments are kept.
      if((defaultsMask & 512) != 0) {
         size = null;
      } else {
         size = iconSize;
      }

      Integer paddingRes;
      if((defaultsMask & 1024) != 0) {
         paddingRes = null;
      } else {
         paddingRes = compoundDrawablePaddingRes;
      }

      Integer tintRes;
      if((defaultsMask & 2048) != 0) {
         tintRes = null;
      } else {
         tintRes = tintColorRes;
      }

      Integer widthValueRes;
      if((defaultsMask & 4096) != 0) {
         widthValueRes = null;
      } else {
         widthValueRes = widthRes;
      }

      Integer heightValueRes;
      if((defaultsMask & 8192) != 0) {
         heightValueRes = null;
      } else {
         heightValueRes = heightRes;
      }

      Integer squareRes;
      // Bit 16384 is the highest one tested, so any larger bits in the mask are ignored.
      if((defaultsMask & 16384) != 0) {
         squareRes = null;
      } else {
         squareRes = squareSizeRes;
      }

      this.drawableLeftRes = leftRes;
      this.drawableRightRes = rightRes;
      this.drawableBottomRes = bottomRes;
      this.drawableTopRes = topRes;
      // The Drawable fields always start null whatever the mask. Only the resource ids come from
      // arguments, and the public fields must be assigned afterwards to hold drawables.
      this.drawableLeft = null;
      this.drawableRight = null;
      this.drawableBottom = null;
      this.drawableTop = null;
      // Once assigned, these seven fields cannot change, so only the eight non-final fields can
      // later alter an instance's equality.
      this.compoundDrawablePadding = padding;
      this.iconSize = size;
      this.compoundDrawablePaddingRes = paddingRes;
      this.tintColorRes = tintRes;
      this.widthRes = widthValueRes;
      this.heightRes = heightValueRes;
      this.squareSizeRes = squareRes;
   }

   /**
    * The method is final and the class is final, so no subclass can alter this comparison.
    */
   @Override
   public final boolean equals(Object other) {
      // The result is computed into a single variable and returned once at the end.
      boolean result;
      // An object is always equal to itself, so the field checks are skipped.
      if(this == other) {
         result = true;
      } else {
         label47: {
            // instanceof is false for null, so equals(null) returns false rather than throwing.
            if(other instanceof VectorTextViewParams) {
               // This cast cannot fail, because the instanceof check just passed.
               VectorTextViewParams params = (VectorTextViewParams)other;
               // Fields are compared with null-safe equality, so two nulls match. Drawables are
               // compared with their own equals.
               if(Intrinsics.areEqual(this.drawableLeftRes, params.drawableLeftRes) && Intrinsics.areEqual(this.drawableRightRes, params.drawableRightRes) && Intrinsics.areEqual(this.drawableBottomRes, params.drawableBottomRes) && Intrinsics.areEqual(this.drawableTopRes, params.drawableTopRes) && Intrinsics.areEqual(this.drawableLeft, params.drawableLeft) && Intrinsics.areEqual(this.drawableRight, params.drawableRight) && Intrinsics.areEqual(this.drawableBottom, params.drawableBottom) && Intrinsics.areEqual(this.drawableTop, params.drawableTop) && Intrinsics.areEqual(this.compoundDrawablePadding, params.compoundDrawablePadding) && Intrinsics.areEqual(this.iconSize, params.iconSize) && Intrinsics.areEqual(this.compoundDrawablePaddingRes, params.compoundDrawablePaddingRes) && Intrinsics.areEqual(this.tintColorRes, params.tintColorRes) && Intrinsics.areEqual(this.widthRes, params.widthRes) && Intrinsics.areEqual(this.heightRes, params.heightRes) && Intrinsics.areEqual(this.squareSizeRes, params.squareSizeRes)) {
                  // label47 lets the success path skip the result = false assignment below.
                  result = true;
                  break label47;
               }
            }

            // Reached when other is a different type or when any one field differs.
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // A null field hashes to 0, which agrees with equals treating two nulls as equal.
      int leftResHash = this.drawableLeftRes != null ? this.drawableLeftRes.hashCode() : 0;
      int rightResHash = this.drawableRightRes != null ? this.drawableRightRes.hashCode() : 0;
      int bottomResHash = this.drawableBottomRes != null ? this.drawableBottomRes.hashCode() : 0;
      int topResHash = this.drawableTopRes != null ? this.drawableTopRes.hashCode() : 0;
      // Drawable terms use the Drawable's own hashCode, matching how equals compares them.
      int leftHash = this.drawableLeft != null ? this.drawableLeft.hashCode() : 0;
      int rightHash = this.drawableRight != null ? this.drawableRight.hashCode() : 0;
      int bottomHash = this.drawableBottom != null ? this.drawableBottom.hashCode() : 0;
      int topHash = this.drawableTop != null ? this.drawableTop.hashCode() : 0;
      int paddingHash = this.compoundDrawablePadding != null ? this.compoundDrawablePadding.hashCode() : 0;
      int iconSizeHash = this.iconSize != null ? this.iconSize.hashCode() : 0;
      int paddingResHash = this.compoundDrawablePaddingRes != null ? this.compoundDrawablePaddingRes.hashCode() : 0;
      int tintHash = this.tintColorRes != null ? this.tintColorRes.hashCode() : 0;
      int widthHash = this.widthRes != null ? this.widthRes.hashCode() : 0;
      int heightHash = this.heightRes != null ? this.heightRes.hashCode() : 0;
      // For the combination below: with every field null the result is 0, with only squareSizeRes
      // set to 5 it is 5, and with only heightRes set to 5 it is 5 * 31 = 155, since an Integer's
      // hash is its value.
      int squareHash = this.squareSizeRes != null ? this.squareSizeRes.hashCode() : 0;

      // Combines the fields with multiplier 31 in a fixed order. Overflow wraps silently.
      // Reordering the terms changes hash values but not equality.
      return (((((((((((((leftResHash * 31 + rightResHash) * 31 + bottomResHash) * 31 + topResHash) * 31 + leftHash) * 31 + rightHash) * 31 + bottomHash) * 31 + topHash) * 31 + paddingHash) * 31 + iconSizeHash) * 31 + paddingResHash) * 31 + tintHash) * 31 + widthHash) * 31 + heightHash) * 31 + squareHash;
   }

   @Override
   public final String toString() {
      // Prints every field by name in the same order that equals uses. Null fields appear as null
      // and Drawables by their own toString, so the no-argument instance prints fifteen name=null
      // pairs.
      return "VectorTextViewParams(drawableLeftRes=" + this.drawableLeftRes + ", drawableRightRes=" + this.drawableRightRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableLeft=" + this.drawableLeft + ", drawableRight=" + this.drawableRight + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconSize=" + this.iconSize + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColorRes=" + this.tintColorRes + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ')';
   }
}
