/*
 * Declares cannon-flight accessors (set and query a flag, and a velocity for a partial tick),
 * which the payloads reach by casting player entities to this interface.
 */
package com.norbedex.blasttravelreborn.util;

import net.minecraft.world.phys.Vec3;

public interface PlayerEntityDuck {
    void blasttravel$setCannonFlight(boolean cannonFlight);

    boolean blasttravel$inCannonFlight();

    Vec3 blasttravel$getVelocityLerped(float partialTick);
}
