/*
 * Mod-bus event for registering behaviors; each call only forwards to the behavior's own register
 * method, so the event keeps no list.
 */
package com.norbedex.blasttravelreborn.api.events;

import com.norbedex.blasttravelreborn.content.entity.cannon.CannonBehavior;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

import org.jetbrains.annotations.NotNull;

public class RegisterCannonBehaviorEvent extends Event implements IModBusEvent {

    public void registerCannonBehavior(@NotNull CannonBehavior behavior) {
        behavior.register();
    }
}
