/*
 * Client particle for the cannon blast. The provider builds one particle per spawn and hands it
 * the shared sprite set. The particle picks its sprite from that set when it is created and again
 * after each tick, which gives eight frames over its eight-tick life.
 */
package com.norbedex.blasttravelreborn.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

/**
 * The cannon's blast smoke: one sprite a tick, in order, over its eight-tick life.
 */
public class CannonBlastParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected CannonBlastParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.f_107225_ = 8;
        // Picking a sprite here, before any tick, makes the first frame blast_smoke_0 rather than
        // none; the test checks frames 0 to 7 in order.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(sprites);
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // The type argument is ignored and the velocity is passed through as given; fireClient
            // spawns the particle with zero velocity.
            return new CannonBlastParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
