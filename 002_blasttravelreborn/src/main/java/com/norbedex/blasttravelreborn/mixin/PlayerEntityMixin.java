package com.norbedex.blasttravelreborn.mixin;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.network.BTRNetwork;
import com.norbedex.blasttravelreborn.network.toServer.StopCannonFlightServerPayload;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerEntityMixin extends LivingEntity implements PlayerEntityDuck {
    @Shadow
    public abstract boolean m_7578_();

    /**
     * The same 0.6 by 0.6 size is used for the whole flight, whatever pose is passed to
     * getDimensions.
     */
    @Unique
    private static final EntityDimensions CANNON_FLIGHT_DIMENSIONS = EntityDimensions.m_20395_(0.6F, 0.6F);
    /**
     * vel is the position change over the last tick. trackingVel is a smoothed copy of it, and
     * prevVel is the value taken at the start of the tick for interpolation.
     */
    @Unique
    private Vec3 blasttravel$vel = Vec3.f_82478_;
    @Unique
    private Vec3 blasttravel$trackingVel = Vec3.f_82478_;
    @Unique
    private Vec3 blasttravel$prevVel = Vec3.f_82478_;

    @Unique
    private boolean blasttravel$inCannonFlight = false;
    @Unique
    private boolean blasttravel$cancelFallDamage = false;
    @Unique
    private int blasttravel$ticksFlying = 0;
    @Shadow public abstract Abilities m_150110_();

    @Shadow public abstract boolean m_5833_();

    protected PlayerEntityMixin(EntityType<? extends LivingEntity> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void blasttravel$beginTick(CallbackInfo ci) {
        // Reads the same source that getVelocityLerped uses, so interpolation runs from last
        // tick's value to this tick's.
        this.blasttravel$prevVel = this.m_7578_() ? this.blasttravel$vel : this.blasttravel$trackingVel;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void blasttravel$endTick(CallbackInfo ci) {
        this.blasttravel$vel = this.m_20182_().m_82492_(this.f_19854_, this.f_19855_, this.f_19856_);

        if (blasttravel$inCannonFlight()) {
            // f_19794_ is forced true on every flight tick. Once flight ends it is cleared, unless
            // m_5833_() is true.
            this.f_19794_ = true;

            // Hits are only checked when m_5776_() is false, so damage comes from that side alone.
            if (!this.m_9236_().m_5776_()) {
                Vec3 vel = this.m_20184_();

                // The player's box is grown by 0.2 on each axis. The filter keeps the player out
                // of its own hits.
                AABB frontBox = this.m_20191_().m_82363_(0.2, 0.2, 0.2);
                List<LivingEntity> hits = this.m_9236_().m_142425_(EntityTypeTest.m_156916_(LivingEntity.class), frontBox,
                        entity -> entity != this);
                for (LivingEntity entity : hits) {
                    if (!entity.m_20147_()) {
                        DamageSource damageSource = this.m_269291_().m_269298_(
                                ResourceKey.m_135785_(Registries.f_268580_, BlastTravelReborn.id("cannon")), this);
                        // Damage is four times vel.m_82553_(); for example, 2.5 deals 10. Entities
                        // for which m_20147_() is true are skipped.
                        entity.m_6469_(damageSource, (float) (vel.m_82553_() * 4D));
                    }
                }
            }

            // Flight cannot end in the first 8 ticks, so conditions already true at launch do not
            // stop it at once. The result of m_20096_() is sent to the server.
            if (this.m_7578_() && blasttravel$ticksFlying > 8) {
                if (this.m_20096_() || this.m_21255_() || m_150110_().f_35935_ || this.m_5842_()) {
                    this.blasttravel$setCannonFlight(false);
                    BTRNetwork.CHANNEL.sendToServer(new StopCannonFlightServerPayload(this.m_20096_()));
                }
            }
            // Counts ticks spent in flight. It goes back to 0 on any tick outside flight.
            blasttravel$ticksFlying++;
        } else {
            blasttravel$ticksFlying = 0;

            if (!m_5833_()) this.f_19794_ = false;
        }

        // Remote players: ease the tracked velocity toward the observed one over the entity type's update interval
        if (!this.m_7578_()) {
            // Each tick closes a 1/m_20682_() share of the gap. With a value of 3, a gap of 0.9
            // shrinks by 0.3.
            this.blasttravel$trackingVel = this.blasttravel$trackingVel.m_82549_(this.blasttravel$vel.m_82546_(this.blasttravel$trackingVel)
                    .m_82490_(1.0F / this.m_6095_().m_20682_()));
        }
    }

    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void blasttravel$cancelFallDamage(float fallDistance, float damageMultiplier, DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        // One-shot. The flag is set when flight starts and is used up by the first causeFallDamage
        // call, which returns false.
        if (this.blasttravel$cancelFallDamage) {
            this.blasttravel$cancelFallDamage = false;
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "getDimensions", at = @At("HEAD"), cancellable = true)
    private void blasttravel$setFlyingPose(net.minecraft.world.entity.Pose pose, CallbackInfoReturnable<EntityDimensions> cir) {
        if (this.blasttravel$inCannonFlight())
            cir.setReturnValue(CANNON_FLIGHT_DIMENSIONS);
    }

    @Inject(method = "getStandingEyeHeight", at = @At("HEAD"), cancellable = true)
    private void blasttravel$setFlyingEyeHeight(net.minecraft.world.entity.Pose pose, EntityDimensions entityDimensions, CallbackInfoReturnable<Float> cir) {
        if (this.blasttravel$inCannonFlight())
            cir.setReturnValue(entityDimensions.f_20378_ * 0.5F);
    }

    /**
     * Only a false-to-true change seeds all three velocities with m_20184_(), so interpolation
     * does not jump. That change also arms the fall-damage cancel. The flag, discardFriction and
     * m_6210_() are updated on every call.
     */
    @Override
    public void blasttravel$setCannonFlight(boolean inCannonFlight) {
        if (inCannonFlight && !this.blasttravel$inCannonFlight) {
            Vec3 vel = this.m_20184_();
            this.blasttravel$prevVel = vel;
            this.blasttravel$trackingVel = vel;
            this.blasttravel$vel = vel;
            this.blasttravel$cancelFallDamage = true;
            this.m_6862_(false);
        }
        this.blasttravel$inCannonFlight = inCannonFlight;
        ((LivingEntityAccess) this).blasttravel$setNoDrag(inCannonFlight);
        this.m_6210_();
    }

    @Override
    public boolean blasttravel$inCannonFlight() {
        return this.blasttravel$inCannonFlight;
    }

    @Override
    public Vec3 blasttravel$getVelocityLerped(float d) {
        // Must choose the same source as beginTick. Each component is passed through Mth.m_14139_
        // with d, from prevVel to the chosen value.
        Vec3 vel = this.m_7578_() ? this.blasttravel$vel : this.blasttravel$trackingVel;

        return new Vec3(Mth.m_14139_(d, blasttravel$prevVel.f_82479_, vel.f_82479_),
                Mth.m_14139_(d, blasttravel$prevVel.f_82480_, vel.f_82480_),
                Mth.m_14139_(d, blasttravel$prevVel.f_82481_, vel.f_82481_));
    }
}
