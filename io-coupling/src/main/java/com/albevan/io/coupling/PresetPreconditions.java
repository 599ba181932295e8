/*
 * Rejects preset numbers outside the inclusive range 1 to 4 through Guava's checkArgument, which
 * throws IllegalArgumentException with the formatted message.
 */
package com.albevan.io.coupling;

import com.google.common.base.Preconditions;

import java.text.MessageFormat;

public class PresetPreconditions {

   private static final int PRESET_LOWER_BOUND = 1;
   private static final int PRESET_HIGHER_BOUND = 4;

   public static void checkPresetBounds(final int preset) {
      // The message is built on every call, even for a valid preset; for example, 5 fails with
      // "Preset 5 is not in range [1, 4]".
      Preconditions.checkArgument(preset >= PRESET_LOWER_BOUND && preset <= PRESET_HIGHER_BOUND, getErrorMessage(preset));
   }

   private static String getErrorMessage(final int preset) {
      return MessageFormat.format("Preset {0} is not in range [{1}, {2}]", preset, PRESET_LOWER_BOUND,
            PRESET_HIGHER_BOUND);
   }
}
