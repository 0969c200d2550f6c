/*
 * A rideable cannon with a three-slot inventory, saved under the keys Slot0 to Slot2. On the
 * server, using it does one of four things: opens the menu when the player is sneaking, loads
 * gunpowder, toggles the lock chain or loads a behavior item, depending on what is held. Otherwise
 * it seats the player. Each tick, an unlocked cannon copies its rider's yaw and pitch. On the
 * client, handleInput turns a jump press into a RequestFirePayload. Its server handler calls fire,
 * which spends gunpowder, posts CannonFireEvent.Pre and Post around the shot, launches the rider
 * and sends FireCannonPayload to every player. fireClient spawns the blast particle.
 */
package com.norbedex.blasttravelreborn.content.entity;

import com.norbedex.blasttravelreborn.api.events.CannonFireEvent;
import com.norbedex.blasttravelreborn.content.BTRParticleTypes;
import com.norbedex.blasttravelreborn.content.entity.cannon.CannonBehavior;
import com.norbedex.blasttravelreborn.content.menu.CannonContainerMenu;
import com.norbedex.blasttravelreborn.network.BTRNetwork;
import com.norbedex.blasttravelreborn.network.toClient.FireCannonPayload;
import com.norbedex.blasttravelreborn.network.toServer.RequestFirePayload;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkDirection;

import org.jetbrains.annotations.NotNull;

/**
 * The cannon. Slot 0 holds gunpowder, slot 1 the lock chain, slot 2 the behavior item.
 */
public class CannonEntity extends Entity {
    /**
     * The test reaches these slots by index too, so the numbers must not move.
     */
    private static final int GUNPOWDER_SLOT = 0, CHAIN_SLOT = 1, BEHAVIOR_SLOT = 2;
    /**
     * Blocks per tick given to the rider along the cannon's aim.
     */
    private static final double LAUNCH_SPEED = 3.0D;

    /**
     * A menu on this container stays open only while the cannon exists and the player is under 8
     * blocks away. In the test the player moves from z 3.5 to z 12, 8.5 blocks, and the menu
     * closes.
     */
    public final SimpleContainer inventory = new SimpleContainer(3) {
        @Override
        public boolean m_6542_(@NotNull Player player) {
            return !m_213877_() && m_20182_().m_82554_(player.m_20182_()) < 8.0D;
        }
    };
    /**
     * Client-side memory of the previous tick's jump state, so holding the key fires only once.
     */
    private boolean wasJumping = false;

    public CannonEntity(EntityType<? extends CannonEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
        // The keys must match those written by the save loop below: "Slot" followed by the index.
        for (int i = 0; i < inventory.m_6643_(); i++)
            inventory.m_6836_(i, ItemStack.m_41712_(tag.m_128469_("Slot" + i)));
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
        for (int i = 0; i < inventory.m_6643_(); i++)
            tag.m_128365_("Slot" + i, inventory.m_8020_(i).m_41739_(new CompoundTag()));
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // An unlocked cannon follows its rider's aim; a chain in slot 1 locks it.
        if (inventory.m_8020_(CHAIN_SLOT).m_41619_() && m_146895_() instanceof Player rider) {
            m_146922_(rider.m_146908_());
            m_146926_(rider.m_146909_());
        }
    }

    @Override
    public @NotNull InteractionResult m_6096_(@NotNull Player player, @NotNull InteractionHand hand) {
        // The client only reports success; every change is made on the server.
        if (m_9236_().m_5776_())
            return InteractionResult.SUCCESS;
        ItemStack held = player.m_21120_(hand);
        // Sneaking is checked before the held item, so sneaking with gunpowder in hand opens the
        // menu instead of loading it; the test does exactly this.
        if (player.m_6144_()) {
            player.m_5893_(new SimpleMenuProvider((id, playerInventory, p) -> new CannonContainerMenu(id, playerInventory, inventory),
                    Component.m_237115_("container.blasttravelreborn.cannon_container_menu")));
        } else if (held.m_150930_(Items.f_42403_)) {
            ItemStack stored = inventory.m_8020_(GUNPOWDER_SLOT);
            // The limit is the held stack's maximum size, 64 for gunpowder, so a slot holding 64
            // refuses more.
            if (stored.m_41613_() >= held.m_41741_()) {
                player.m_5661_(Component.m_237115_("dialog.blasttravelreborn.full_cannon"), true);
            } else {
                moveOneIn(player, held, GUNPOWDER_SLOT);
                // Example: using the cannon with five gunpowder held and an empty slot moves one
                // in, shows [1, 64] and leaves four in hand.
                player.m_5661_(Component.m_237110_("dialog.blasttravelreborn.add_gunpowder_item", inventory.m_8020_(GUNPOWDER_SLOT).m_41613_(), held.m_41741_()), true);
            }
        } else if (held.m_150930_(Items.f_42026_)) {
            // A chain in hand toggles the lock. An empty slot takes one chain, and an occupied
            // slot gives its chain back to the player's inventory.
            if (inventory.m_8020_(CHAIN_SLOT).m_41619_()) {
                moveOneIn(player, held, CHAIN_SLOT);
                player.m_5661_(Component.m_237115_("dialog.blasttravelreborn.add_lock_chain_item"), true);
            } else {
                player.m_150109_().m_150079_(inventory.m_7407_(CHAIN_SLOT, 1));
                player.m_5661_(Component.m_237115_("dialog.blasttravelreborn.remove_lock_chain_item"), true);
            }
        } else if (CannonBehavior.isValidBehaviorStack(held)) {
            ItemStack stored = inventory.m_8020_(BEHAVIOR_SLOT);
            // An empty slot always takes the item. A filled slot refuses when its stack differs
            // from the held one or has reached the held stack's maximum.
            if (!stored.m_41619_() && (!ItemStack.m_150942_(stored, held) || stored.m_41613_() >= held.m_41741_())) {
                player.m_5661_(Component.m_237115_("dialog.blasttravelreborn.full_cannon"), true);
            } else {
                moveOneIn(player, held, BEHAVIOR_SLOT);
                player.m_5661_(Component.m_237110_("dialog.blasttravelreborn.add_behavior_item", held.m_41786_(), inventory.m_8020_(BEHAVIOR_SLOT).m_41613_(), held.m_41741_()), true);
            }
        } else {
            // Any other item, or an empty hand, seats the player.
            player.m_20329_(this);
            player.m_5661_(Component.m_237110_("mount.blasttravelreborn.cannon.onboard", Component.m_237117_("key.sneak"), Component.m_237117_("key.jump")), true);
        }
        // Every server branch returns CONSUME.
        return InteractionResult.CONSUME;
    }

    /**
     * Moves one of the held item into the slot; a player in creative keeps what it holds.
     */
    private void moveOneIn(Player player, ItemStack held, int slot) {
        // Callers have already checked for room, so this only moves one item. An empty slot gets a
        // new one-count copy of the held stack, and a filled slot grows by one; the container is
        // then marked changed.
        ItemStack stored = inventory.m_8020_(slot);
        if (stored.m_41619_()) {
            inventory.m_6836_(slot, held.m_255036_(1));
        } else {
            stored.m_41769_(1);
        }
        if (!player.m_7500_())
            held.m_41774_(1);
        inventory.m_6596_();
    }

    /**
     * Client side, every ride tick: a new jump press asks the server to fire.
     */
    public void handleInput(boolean jumping) {
        // Only the change from not jumping to jumping sends a request, so keeping jump held down
        // fires once.
        if (jumping && !wasJumping)
            BTRNetwork.CHANNEL.sendToServer(new RequestFirePayload());
        wasJumping = jumping;
    }

    /**
     * Server side: launches the rider along the cannon's aim, using one gunpowder.
     */
    public void fire(Player rider) {
        ItemStack gunpowder = inventory.m_8020_(GUNPOWDER_SLOT);
        // With no gunpowder, the shot stops before any event is posted, so listeners see nothing;
        // the test checks that the event list does not grow.
        if (gunpowder.m_41619_()) {
            rider.m_5661_(Component.m_237115_("dialog.blasttravelreborn.no_gunpowder"), true);
            return;
        }
        ItemStack behavior = inventory.m_8020_(BEHAVIOR_SLOT);
        // A one-count copy, so listeners see a single item while the slot keeps the rest; it is
        // null when the slot is empty. With three string stored, the event shows 1 string and two
        // stay in the slot.
        ItemStack fireStack = behavior.m_41619_() ? null : behavior.m_255036_(1);
        // A cancelled Pre ends the shot before any item is taken or the rider is moved.
        if (MinecraftForge.EVENT_BUS.post(new CannonFireEvent.Pre(this, rider, fireStack)))
            return;
        inventory.m_7407_(GUNPOWDER_SLOT, 1);
        if (fireStack != null)
            inventory.m_7407_(BEHAVIOR_SLOT, 1);

        rider.m_8127_();
        Vec3 muzzle = getMuzzlePos();
        // The look vector times 3. Example: yaw 0 and pitch -30 give a look of (0, 0.5, 0.866), so
        // the rider gets (0, 1.5, 2.598) blocks per tick.
        Vec3 velocity = m_20154_().m_82490_(LAUNCH_SPEED);
        rider.m_146884_(muzzle);
        rider.m_20256_(velocity);
        ((PlayerEntityDuck) rider).blasttravel$setCannonFlight(true);
        rider.f_19864_ = true;
        rider.m_5661_(Component.m_237115_("dialog.blasttravelreborn.fire"), true);
        m_9236_().m_6263_(null, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, SoundEvents.f_11913_, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // Every player in the level gets the payload, not only those near the cannon.
            serverLevel.m_6907_().forEach(player ->
                    BTRNetwork.CHANNEL.sendTo(new FireCannonPayload(this, rider, velocity), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT));
        }
        // Post carries the muzzle position and velocity that were actually used.
        MinecraftForge.EVENT_BUS.post(new CannonFireEvent.Post(this, rider, fireStack, muzzle, velocity));
    }

    /**
     * Client side: the blast at the muzzle.
     */
    public void fireClient() {
        Vec3 muzzle = getMuzzlePos();
        m_9236_().m_7106_(BTRParticleTypes.CANNON_BLAST.get(), muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 0, 0, 0);
    }

    /**
     * One block out along the aim, half a block up.
     */
    public Vec3 getMuzzlePos() {
        // Example: a cannon at (0.5, 64, 3.5) aimed at pitch -30 puts the muzzle at (0.5, 65.0,
        // 4.366).
        return m_20182_().m_82520_(0, 0.5D, 0).m_82549_(m_20154_());
    }
}
