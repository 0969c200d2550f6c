// Stand-in for Forge's RegisterParticleProvidersEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
  private ParticleEngine particleEngine;
  public RegisterParticleProvidersEvent(ParticleEngine particleEngine) { this.particleEngine = particleEngine; }

  public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> factory) {
    particleEngine.m_107381_(type, factory);
  }
}
