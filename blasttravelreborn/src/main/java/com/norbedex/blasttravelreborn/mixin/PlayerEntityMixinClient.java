/*
 * Adds a tail injection to Player.tick. When blasttravel$inCannonFlight is true and m_5776_ of the
 * level from m_9236_ is true, it passes ParticleTypes.f_123777_, the f_19854_, f_19855_ and
 * f_19856_ values and three zeros to m_107370_ on the f_91061_ object of Minecraft.m_91087_().
 */
package com.norbedex.blasttravelreborn.mixin;

import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerEntityMixinClient extends LivingEntity implements PlayerEntityDuck {
    protected PlayerEntityMixinClient(EntityType<? extends LivingEntity> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void blasttravel$endTick(CallbackInfo ci) {
        // The && short-circuits, so the level check and the particle call are skipped whenever the
        // flight check is false.
        if (this.blasttravel$inCannonFlight() && this.m_9236_().m_5776_()) {
            Minecraft.m_91087_().f_91061_.m_107370_(ParticleTypes.f_123777_, this.f_19854_, this.f_19855_, this.f_19856_, 0, 0, 0);
        }
    }
}
