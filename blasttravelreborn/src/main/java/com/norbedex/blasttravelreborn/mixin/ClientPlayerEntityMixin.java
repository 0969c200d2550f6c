/*
 * Mixin merges two tail injections into LocalPlayer. After rideTick, if m_20202_ returns a
 * CannonEntity, the jumping flag of the shadowed input is passed to that cannon's handleInput.
 * After serverAiStep, f_20900_ and f_20902_ are set to zero while blasttravel$inCannonFlight
 * reports true.
 */
package com.norbedex.blasttravelreborn.mixin;

import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class ClientPlayerEntityMixin extends AbstractClientPlayer implements PlayerEntityDuck {
    public ClientPlayerEntityMixin(ClientLevel world, GameProfile profile) {
        super(world, profile);
    }

    @Shadow
    public Input f_108618_; //input

    @Inject(method = "rideTick", at = @At(value = "TAIL"))
    private void blasttravel$handleCannonInput(CallbackInfo ci) {
        if (!(this.m_20202_() instanceof CannonEntity cannon))
            return;

        cannon.handleInput(this.f_108618_.f_108572_); //jumping
    }

    @Inject(method = "serverAiStep", at = @At(value = "TAIL"))
    private void blasttravel$preserveHSpeedInFlight(CallbackInfo ci) {
        if (!blasttravel$inCannonFlight())
            return;

        // Injecting at TAIL means these zeros overwrite whatever serverAiStep assigned earlier in
        // the same call.
        this.f_20900_ = 0F;
        this.f_20902_ = 0F;
    }
}
