/*
 * Saved view state that carries a map of named Bundles alongside the parent state. writeToParcel
 * writes the parent state, the entry count, all keys and then all bundles, and the Parcel
 * constructor reads them back in that same order, so the two must change together. CREATOR
 * rebuilds an instance from a Parcel, passing along a class loader when one is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
   public final SimpleArrayMap<String, Bundle> bundles;
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel) {
         return new ExtendableSavedState(parcel, null);
      }

      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
      }

      @Override
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };

   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // The count sizes both arrays, so readStringArray and readTypedArray read exactly as many
      // entries as writeToParcel wrote.
      int count = parcel.readInt();
      String[] keys = new String[count];
      parcel.readStringArray(keys);
      Bundle[] states = new Bundle[count];
      parcel.readTypedArray(states, Bundle.CREATOR);
      this.bundles = new SimpleArrayMap<>(count);

      for(int i = 0; i < count; ++i) {
         // Keys and bundles pair up by index, since keys[i] was written at the same position as
         // states[i].
         this.bundles.put(keys[i], states[i]);
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(getSuperState(), flags);
      SimpleArrayMap<String, Bundle> map = this.bundles;
      int size = map.size();
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] states = new Bundle[size];

      // Copies the map into parallel arrays by index, so two entries give keys {k0, k1} and states
      // {b0, b1}.
      for(int i = 0; i < size; ++i) {
         keys[i] = map.keyAt(i);
         states[i] = map.valueAt(i);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(states, 0);
   }

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      // Starts with an empty map of named states.
      this.bundles = new SimpleArrayMap<>();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.bundles);
      builder.append("}");
      return builder.toString();
   }
}
