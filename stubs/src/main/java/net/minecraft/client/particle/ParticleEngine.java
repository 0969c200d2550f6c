// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;
import standin.*;

public class ParticleEngine {
  private Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
  public List<Particle> particles = new ArrayList<>();

  public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, SpriteParticleRegistration<T> factory) {
    // Reads the sprite list at once, where Minecraft's fills it when resources reload.
    providers.put(type, factory.m_107419_(sprites(ForgeRegistries.PARTICLE_TYPES.getKey(type))));
  }

  private static SpriteSet sprites(ResourceLocation type) {
    List<TextureAtlasSprite> sprites = new ArrayList<>();
    String path = "assets/" + type.m_135827_() + "/particles/" + type.m_135815_() + ".json";
    Reader reader = new InputStreamReader(ParticleEngine.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
    for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures"))
      sprites.add(new TextureAtlasSprite(new ResourceLocation(texture.getAsString())));
    return (age, lifetime) -> sprites.get(age * (sprites.size() - 1) / lifetime);
  }

  @SuppressWarnings("unchecked")
  public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    Seen.record("particle " + ForgeRegistries.PARTICLE_TYPES.getKey(options.m_6012_()) + " at " + new Vec3(x, y, z));
    ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
    Particle particle = provider == null ? null : provider.m_6966_(options, level(), x, y, z, xd, yd, zd);
    // Added to the list at once; Minecraft's queues new particles until its next tick.
    if (particle != null)
      particles.add(particle);
    return particle;
  }

  private static ClientLevel level() { return Minecraft.m_91087_().f_91073_; }

  public void m_107388_() {
    particles.forEach(Particle::m_5989_);
    particles.removeIf(particle -> particle.f_107220_);
  }

  // The host's render pass: each particle's current sprite is recorded.
  public void render() {
    for (Particle particle : particles)
      Seen.record("particle sprite " + (particle instanceof TextureSheetParticle sheet ? sheet.f_108321_ : "none") + " at " + new Vec3(particle.f_107212_, particle.f_107213_, particle.f_107214_));
  }

  @FunctionalInterface
  public interface SpriteParticleRegistration<T extends ParticleOptions> {
    ParticleProvider<T> m_107419_(SpriteSet sprites);
  }
}
