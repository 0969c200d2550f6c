// Stand-in for SpongePowered Mixin's @Inject annotation.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Inject {
  String[] method();
  At[] at();
  boolean cancellable() default false;
}
