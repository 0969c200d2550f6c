// Stand-in for SpongePowered Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
  private R value;
  public CallbackInfoReturnable(String name, boolean cancellable) { super(name, cancellable); }

  public void setReturnValue(R value) {
    this.value = value;
    cancel();
  }

  public R getReturnValue() { return value; }
}
