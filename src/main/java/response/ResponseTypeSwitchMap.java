/*
 * Builds, once at class load, the table that a switch over ResponseEnumType reads instead of using
 * ordinals directly.
 */
package response;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType;

public abstract class ResponseTypeSwitchMap {
   // Maps ResponseEnumType ordinals to switch case labels.
   public static final int[] $SwitchMap$com$sylelin$android$kotlin$new_data_layer$forum$model$api_enum$ResponseEnumType;

   public ResponseTypeSwitchMap() {
   }

   static {
      // Sized from values(), so every ordinal is a valid index; entries left at 0 match no case,
      // and only DELETED gets label 1.
      int[] mapping = new int[ResponseEnumType.values().length];
      // A NoSuchFieldError is swallowed, so a missing DELETED constant leaves the table all zeros
      // instead of failing class loading.
      try {
         mapping[ResponseEnumType.DELETED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$sylelin$android$kotlin$new_data_layer$forum$model$api_enum$ResponseEnumType = mapping;
   }
}
