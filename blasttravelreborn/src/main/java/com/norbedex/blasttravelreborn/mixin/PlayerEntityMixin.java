/*
 * Extends Player with a cannon flight mode that keeps three velocity vectors, a tick counter and a
 * one-shot fall damage guard for each player. blasttravel$setCannonFlight switches the mode, and
 * on entry it seeds every vector from the current motion. Each tick the head hook snapshots the
 * previous velocity. The tail hook then recomputes the velocity, posts a
 * PlayerCannonFlightTickEvent, damages living entities in the box when m_5776_ is false, sends
 * early sync packets and checks the stop conditions. While the player flies, the size and eye
 * height hooks replace the player's box, and blasttravel$getVelocityLerped blends the snapshot
 * with the latest vector.
 */
package com.norbedex.blasttravelreborn.mixin;

import com.norbedex.blasttravelreborn.api.events.PlayerCannonFlightTickEvent;
import com.norbedex.blasttravelreborn.content.BTRDamageTypes;
import com.norbedex.blasttravelreborn.network.BTRNetwork;
import com.norbedex.blasttravelreborn.network.toClient.SyncFlightStatePayload;
import com.norbedex.blasttravelreborn.network.toServer.StopCannonFlightServerPayload;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import net.minecraft.server.level.ServerPlayer;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkDirection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("UnreachableCode")
@Mixin(Player.class)
public abstract class PlayerEntityMixin extends LivingEntity implements PlayerEntityDuck {

    /**
     * Square box used for every pose during flight, with 0.6 passed for both arguments.
     */
    @Unique
    private static final EntityDimensions CANNON_FLIGHT_DIMENSIONS = EntityDimensions.m_20395_(0.6F, 0.6F);
    @Shadow public abstract boolean m_7578_();

    @Shadow public abstract Abilities m_150110_();

    @Shadow public abstract boolean m_5833_();

    /**
     * Recomputed at the end of every tick as m_20182_() minus the fields f_19854_, f_19855_ and
     * f_19856_.
     */
    @Unique
    private Vec3 blasttravel$vel = Vec3.f_82478_;

    /**
     * Smoothed copy of blasttravel$vel, updated only while m_7578_() is false, and read in place
     * of blasttravel$vel in that case.
     */
    @Unique private Vec3 blasttravel$trackingVel = Vec3.f_82478_;

    /**
     * Start-of-tick value of the selected vector, used as the starting point by
     * blasttravel$getVelocityLerped.
     */
    @Unique private Vec3 blasttravel$prevVel = Vec3.f_82478_;

    @Unique private boolean blasttravel$inCannonFlight = false;

    /**
     * Armed on entering flight and cleared by the next causeFallDamage call, even if flight has
     * already ended by then.
     */
    @Unique private boolean blasttravel$cancelFallDamage = false;

    /**
     * Read before it is increased, so the first flight tick sees 0.
     */
    @Unique private int blasttravel$ticksFlying = 0;

    protected PlayerEntityMixin(EntityType<? extends LivingEntity> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void blasttravel$beginTick(CallbackInfo ci) {
        // Taken before tick runs, so this snapshot and the tail hook's new value bracket one tick;
        // the choice of vector matches blasttravel$getVelocityLerped.
        this.blasttravel$prevVel = m_7578_() ? this.blasttravel$vel : this.blasttravel$trackingVel;
    }

    @SuppressWarnings("ConstantConditions")
    @Inject(method = "tick", at = @At("TAIL"))
    private void blasttravel$endTick(CallbackInfo ci) {
        var type = (Player)(Object)this;
        blasttravel$vel = type.m_20182_().m_82492_(type.f_19854_, type.f_19855_, type.f_19856_);
        if (blasttravel$inCannonFlight()) {
            // Set again on every flight tick, so anything that clears it during the tick is
            // overridden; it is also the noPhysics value sent below.
            f_19794_ = true;
            MinecraftForge.EVENT_BUS.post(new PlayerCannonFlightTickEvent(type, blasttravel$vel, type.m_20182_(), blasttravel$ticksFlying));

            // Server side: hurt entities hit along the way and sync the flight state early on
            if (!type.m_9236_().m_5776_()) {
                var velocity = type.m_20184_();
                var box = type.m_20191_().m_82363_(.2, .2, .2);
                // The predicate excludes the player itself, and only LivingEntity instances are
                // returned.
                var list = type.m_9236_().m_142425_(EntityTypeTest.m_156916_(LivingEntity.class), box, (ent) ->
                        ent != type);
                for (var e : list) {
                    // Entities with m_20147_() true are skipped. The amount is the velocity's
                    // m_82553_() times 4, so a value of 1.5 gives 6.
                    if (!e.m_20147_()) {
                        DamageSource source = type.m_269291_()
                            .m_269298_(BTRDamageTypes.CANNON, type);
                        e.m_6469_(source, (float) (velocity.m_82553_() * 4f));
                    }
                }
                // Sent on ticks 0 through 4 of a flight, five packets in all, always flagged as in
                // flight.
                if (blasttravel$ticksFlying < 5) {
                    try {
                        // The cast throws if the player is not a ServerPlayer, and the catch drops
                        // that tick's packet instead of failing the tick.
                        var player = ServerPlayer.class.cast(type);
                        var pkt = new SyncFlightStatePayload(
                                type.m_19879_(),
                                velocity,
                                type.m_20182_(),
                                true,
                                f_19794_);
                        BTRNetwork.CHANNEL.sendTo(pkt, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
                    } catch (Exception ignored) {
                        // Not needed, just don't crash!
                    }
                }
            }

            // No stop check runs on ticks 0 through 8. From tick 9, any one of the four checks
            // ends flight and notifies the server with the m_20096_() result.
            if (type.m_7578_() && blasttravel$ticksFlying > 8) {
                if (type.m_20096_() || type.m_21255_() || type.m_150110_().f_35935_ || type.m_5842_()) {
                    this.blasttravel$setCannonFlight(false);
                    BTRNetwork.CHANNEL.sendToServer(new StopCannonFlightServerPayload(type.m_20096_()));
                }
            }
            blasttravel$ticksFlying++;
        } else {
            blasttravel$ticksFlying = 0;

            if (!m_5833_()) {
                f_19794_ = false;
            }
        }
        if (!type.m_7578_()) {
            // Moves the tracking vector 1/m_20682_() of the way toward the measured one each tick:
            // with a divisor of 3, a tracking x of 0 and a measured x of 0.9, it becomes 0.3 and
            // then 0.5.
            blasttravel$trackingVel = blasttravel$trackingVel.m_82549_(blasttravel$vel.m_82546_(blasttravel$trackingVel).m_82490_(1f / type.m_6095_().m_20682_()));
        }
    }

    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void blasttravel$cancelFallDamage(float fallDistance, float damageMultiplier, DamageSource damageSource, CallbackInfoReturnable<Boolean >cir) {
        // Clearing the flag before returning false means only one fall after launch is cancelled,
        // and later falls are handled normally.
        if (blasttravel$cancelFallDamage) {
            blasttravel$cancelFallDamage = false;
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "getDimensions", at = @At("HEAD"), cancellable = true)
    private void blasttravel$setFlyingDimensions(Pose pose, CallbackInfoReturnable<EntityDimensions> cir) {
        if (blasttravel$inCannonFlight()) {
            // Applies to every pose, so pose changes do not alter the flight box.
            cir.setReturnValue(CANNON_FLIGHT_DIMENSIONS);
        }
    }

    @Inject(method = "getStandingEyeHeight", at = @At("HEAD"), cancellable = true)
    private void blasttravel$setFlyingEyeHeight(Pose pose, EntityDimensions dimensions, CallbackInfoReturnable<Float> cir) {
        if (blasttravel$inCannonFlight()) {
            // Half of f_20378_ of the given dimensions, which is 0.3 when they are the 0.6 by 0.6
            // flight box.
            cir.setReturnValue(dimensions.f_20378_ * 0.5f);
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void blasttravel$setCannonFlight(boolean inFlight) {
        var self = (Player)(Object)this;
        // Seeding happens only on a change from false to true, so repeated true calls, such as
        // those from each sync packet, neither reset the vectors nor re-arm the fall guard.
        if (inFlight && !blasttravel$inCannonFlight) {
            var vec = self.m_20184_();
            blasttravel$prevVel = vec;
            blasttravel$trackingVel = vec;
            blasttravel$vel = vec;
            blasttravel$cancelFallDamage = true;

            self.m_6862_(false);
        }
        // Stored in both directions; the no-drag flag follows it, and m_6210_ runs last, after
        // both are updated.
        blasttravel$inCannonFlight = inFlight;
        ((LivingEntityAccess)this).blasttravel$setNoDrag(inFlight);
        self.m_6210_();
    }

    @Override
    public boolean blasttravel$inCannonFlight() {
        return this.blasttravel$inCannonFlight;
    }

    @Override
    public Vec3 blasttravel$getVelocityLerped(float delta) {
        // Uses the same choice of vector as the head hook, so the snapshot and the target come
        // from the same source, and each axis goes through Mth.m_14139_ with delta.
        Vec3 vel = m_7578_() ? this.blasttravel$vel : this.blasttravel$trackingVel;
        return new Vec3(
                Mth.m_14139_(delta, blasttravel$prevVel.f_82479_, vel.f_82479_),
                Mth.m_14139_(delta, blasttravel$prevVel.f_82480_, vel.f_82480_),
                Mth.m_14139_(delta, blasttravel$prevVel.f_82481_, vel.f_82481_)
        );
    }
}
