/*
 * Item that, when used in a block context, spawns the cannon entity only on a ServerLevel, at a
 * position derived from the context's m_8083_ and m_43719_ values. It takes one item from the used
 * stack unless the player's m_7500_ check is true. A sound call and the return value do not depend
 * on whether a spawn took place.
 */
package com.norbedex.blasttravelreborn.content.item;

import com.norbedex.blasttravelreborn.content.entity.BTREntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

import org.jetbrains.annotations.NotNull;

public class CannonItem extends Item {
    public CannonItem(Properties settings) {
        super(settings);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        // On any level that is not a ServerLevel, the spawn and the stack change are both skipped
        // and only the sound below runs.
        if (context.m_43725_() instanceof ServerLevel world) {
            BTREntityTypes.CANNON_ENTITY.get().m_20592_(world, context.m_43722_(),
                    context.m_43723_(), context.m_8083_().m_121945_(context.m_43719_()),
                    MobSpawnType.SPAWN_EGG, true, false);
            // If the context has no player, the stack is left as it is.
            if (context.m_43723_() != null && !context.m_43723_().m_7500_())
                context.m_43722_().m_41774_(1);
        }
        // This call sits outside the server branch, so it is made on every level, with null as its
        // first argument.
        context.m_43725_().m_5594_(null, context.m_8083_(),
                SoundEvents.f_12447_, SoundSource.BLOCKS,
                1f, 0.8f);
        // The result depends only on the level's m_5776_ flag.
        return InteractionResult.m_19078_(context.m_43725_().m_5776_());
    }
}
