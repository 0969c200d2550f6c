/*
 * Defines the two mod-bus events around a cannon shot. Pre can be cancelled and carries the
 * cannon, plus the firing player and item, either of which may be null. Post adds the launch
 * position and velocity. Both share the base class's final fields, which are set once in the
 * constructor.
 */
package com.norbedex.blasttravelreborn.api.events;

import com.norbedex.blasttravelreborn.content.entity.CannonEntity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * Abstract, so only Pre or Post instances are ever created.
 */
public abstract class CannonFireEvent extends Event implements IModBusEvent {
    private final CannonEntity cannonEntity;
    /**
     * May be null, so callers of getFirePlayer must check it before use.
     */
    @Nullable
    private final Player firePlayer;
    /**
     * Like the player, this may be null and is returned as is by getFireStack.
     */
    @Nullable
    private final ItemStack fireStack;

    public CannonFireEvent(CannonEntity cannonEntity, @Nullable Player firePlayer, @Nullable ItemStack fireStack) {
        this.cannonEntity = cannonEntity;
        this.firePlayer = firePlayer;
        this.fireStack = fireStack;
    }

    public CannonEntity getCannonEntity() {
        return cannonEntity;
    }

    @Nullable
    public Player getFirePlayer() {
        return firePlayer;
    }

    @Nullable
    public ItemStack getFireStack() {
        return fireStack;
    }

    /**
     * Marked cancelable, so listeners may call setCanceled(true) on it; it adds no state of its
     * own beyond the base fields.
     */
    @Cancelable
    public static class Pre extends CannonFireEvent {
        public Pre(CannonEntity cannonEntity, Player firePlayer, ItemStack fireStack) {
            super(cannonEntity, firePlayer, fireStack);
        }
    }

    /**
     * Not cancelable; it extends the base fields with the position and velocity passed to its
     * constructor.
     */
    public static class Post extends CannonFireEvent {
        private final Vec3 firePos;
        private final Vec3 fireVel;

        public Post(CannonEntity cannonEntity, Player firePlayer, ItemStack fireStack, Vec3 firePos, Vec3 fireVel) {
            super(cannonEntity, firePlayer, fireStack);
            this.firePos = firePos;
            this.fireVel = fireVel;
        }

        public Vec3 getFirePos() {
            return firePos;
        }

        public Vec3 getFireVel() {
            return fireVel;
        }
    }
}
