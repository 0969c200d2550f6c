// Stand-in for SpongePowered Mixin's @At annotation.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface At {
  String value();
}
