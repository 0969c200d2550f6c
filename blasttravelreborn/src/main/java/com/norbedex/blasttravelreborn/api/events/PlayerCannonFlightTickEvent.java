/*
 * Mod-bus event for one tick of a player's cannon flight. It carries a snapshot of the entity's
 * velocity, position and flight-tick count, and gives listeners a hook to end the flight.
 */
package com.norbedex.blasttravelreborn.api.events;

import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class PlayerCannonFlightTickEvent extends Event implements IModBusEvent {
    private final Entity player;
    private final Vec3 velocity;
    private final Vec3 pos;
    private final long flightTick;

    public PlayerCannonFlightTickEvent(Entity player, Vec3 velocity, Vec3 pos, long flightTick) {
        this.player = player;
        this.velocity = velocity;
        this.pos = pos;
        this.flightTick = flightTick;
    }

    /**
     * Clears the cannon-flight flag through PlayerEntityDuck; if the entity does not implement
     * that interface, nothing happens.
     */
    public void cancelFlightState() {
        if (player instanceof PlayerEntityDuck playerDuck)
            playerDuck.blasttravel$setCannonFlight(false);
    }

    public Vec3 getVelocity() {
        return velocity;
    }

    public Vec3 getPos() {
        return pos;
    }

    public Entity getPlayer() {
        return player;
    }

    public long getFlightTick() {
        return flightTick;
    }
}
