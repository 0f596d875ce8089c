/*
 * Builds two lookup tables that a switch over the error-code and error-type enums can index by
 * ordinal. Each table is sized to its enum's constant count and filled once in the static
 * initializer, so both are complete before any code reads them. Slots left unassigned stay 0,
 * which matches no case label from 1 upward.
 */
package ads.core;

import ads.errors.ErrorCode;
import ads.errors.ErrorType;

// Maps enum ordinals to switch case labels.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ads$errors$ErrorCode;
    public static final int[] $SwitchMap$ads$errors$ErrorType;

   static {
      // Labels 1 to 23 go to 23 chosen ordinals in a fixed, non-ascending order. Among ordinals 0
      // to 32, ordinals 0, 3, 4, 11, 19, 22 to 25 and 27 keep 0.
      int[] codes = new int[ErrorCode.values().length];
      // Each store sits in its own try, so an error caught from one entry leaves the other entries
      // in place.
      try {
         codes[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         codes[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         codes[5] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         codes[6] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         codes[7] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         codes[15] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         codes[16] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         codes[21] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         codes[28] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         codes[32] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         codes[8] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         codes[9] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         codes[10] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         codes[12] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         codes[13] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         codes[14] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         codes[17] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         codes[18] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         codes[20] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         codes[26] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         codes[29] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         codes[30] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         codes[31] = 23;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$ads$errors$ErrorCode = codes;
      // The type table gives ordinal 0 the label 1 and ordinal 1 the label 2; any further ordinals
      // keep 0.
      int[] types = new int[ErrorType.values().length];
      try {
         types[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         types[1] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$ads$errors$ErrorType = types;
   }
}
