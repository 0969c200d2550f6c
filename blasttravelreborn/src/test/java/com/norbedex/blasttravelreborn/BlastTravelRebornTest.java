/*
 * Drives the mod end to end in one loaded client session. Setup adds a second mod bus whose
 * listener registers a behavior that takes string. It also adds Forge-bus listeners that record
 * every CannonFireEvent and PlayerCannonFlightTickEvent in EVENTS and that can cancel a shot or a
 * flight through the static flags. Each test starts from a fresh Session with those flags reset.
 * The helpers place the cannon, load it, mount it at a given pitch, press jump for one tick and
 * run ticks. Jobs checks each feature once; Rules checks the edge cases of loading, firing and
 * flight.
 */
package com.norbedex.blasttravelreborn;

import static org.junit.jupiter.api.Assertions.*;

import com.norbedex.blasttravelreborn.api.events.CannonFireEvent;
import com.norbedex.blasttravelreborn.api.events.PlayerCannonFlightTickEvent;
import com.norbedex.blasttravelreborn.api.events.RegisterCannonBehaviorEvent;
import com.norbedex.blasttravelreborn.client.screen.CannonScreen;
import com.norbedex.blasttravelreborn.content.BTRDamageTypes;
import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.norbedex.blasttravelreborn.content.entity.cannon.CannonBehavior;
import com.norbedex.blasttravelreborn.content.item.BTRItems;
import com.norbedex.blasttravelreborn.content.menu.CannonContainerMenu;
import com.norbedex.blasttravelreborn.network.BTRNetwork;
import com.norbedex.blasttravelreborn.network.toClient.StopCannonFlightClientPayload;
import com.norbedex.blasttravelreborn.network.toClient.SyncFlightStatePayload;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;
import standin.Seen;
import standin.Session;

/**
 * The mod loaded once beside another mod that adds a string behavior and listens to its events.
 */
class BlastTravelRebornTest {
    /**
     * Events in arrival order. Tests read them by position: 0 for Pre, 1 for Post and 2 for the
     * first flight tick.
     */
    static final List<Event> EVENTS = new ArrayList<>();
    /**
     * Counts posts of the behavior event; loading must leave it at exactly one.
     */
    static int behaviorEvents;
    /**
     * Read by the listeners on every post, so a test sets it before the shot it targets.
     */
    static boolean cancelShots;
    /**
     * Reset to -1 before each test; only aFlightTickListenerCanEndTheFlightInTheAir sets a tick to
     * match.
     */
    static long cancelFlightAt;
    Session session;
    /**
     * The server-side player; session.player is the client's copy, used for input and for checking
     * client state.
     */
    Player player;

    @BeforeAll
    static void load() throws Exception {
        // When a client already exists, setup is skipped, so the listeners below are added at most
        // once.
        if (Minecraft.m_91087_() != null)
            return;
        EventBus otherMod = new EventBus();
        otherMod.addListener(EventPriority.NORMAL, false, RegisterCannonBehaviorEvent.class, event -> {
            behaviorEvents++;
            // The behavior accepts the item the loading test reports as item.minecraft.string; the
            // cannon itself registers none.
            event.registerCannonBehavior(new CannonBehavior() {
                @Override
                public boolean isBehaviorStack(ItemStack stack) {
                    return stack.m_150930_(Items.f_42401_);
                }
            });
        });
        // Adding the bus here lets ModLoader's posts, including the setup-time behavior event,
        // reach this listener.
        ModLoader.get().modBuses.add(otherMod);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, CannonFireEvent.class, event -> {
            EVENTS.add(event);
            // Only Pre is cancelled; Post is recorded but never cancelled.
            if (cancelShots && event instanceof CannonFireEvent.Pre)
                event.setCanceled(true);
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerCannonFlightTickEvent.class, event -> {
            EVENTS.add(event);
            if (event.getFlightTick() == cancelFlightAt)
                event.cancelFlightState();
        });
        // The client starts after the listeners are in place, so the setup-time behavior event is
        // already heard.
        Launcher.startClient(BlastTravelReborn.class);
    }

    @BeforeEach
    void openWorld() {
        // Shared static state carries over between tests, so it is cleared here.
        Seen.LINES.clear();
        EVENTS.clear();
        cancelShots = false;
        cancelFlightAt = -1;
        session = new Session();
        player = session.serverPlayer;
    }

    void hold(Item item, int count) {
        // Puts the stack in inventory slot 0, which the tests read back as the selected stack.
        player.m_150109_().m_6836_(0, new ItemStack(item, count));
    }

    CannonEntity placeCannon() {
        hold(BTRItems.CANNON_ITEM.get(), 1);
        // Used on the top face of the block at (0, 63, 3), so the cannon appears at (0.5, 64,
        // 3.5).
        BTRItems.CANNON_ITEM.get().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(0, 63, 3), Direction.UP));
        // Returns the first cannon found; after a second placement, that need not be the new one.
        return (CannonEntity) session.server.entities().stream().filter(CannonEntity.class::isInstance).findFirst().orElseThrow();
    }

    void use(CannonEntity cannon) {
        player.m_36157_(cannon, InteractionHand.MAIN_HAND);
    }

    CannonEntity mount(float pitch) {
        CannonEntity cannon = placeCannon();
        // One gunpowder goes in, and a plain item is held so that using the cannon seats the
        // player instead of loading it.
        cannon.inventory.m_6836_(0, new ItemStack(Items.f_42403_));
        hold(Items.f_41913_, 1);
        use(cannon);
        player.m_146926_(pitch);
        // Both copies of the player get the pitch, and one tick lets the cannon copy it.
        session.player.m_146926_(pitch);
        session.tick();
        return cannon;
    }

    void jump() {
        // Pressed for one tick only, so handleInput sees a single rising edge; the key is released
        // without a tick.
        session.player.f_108618_.f_108572_ = true;
        session.tick();
        session.player.f_108618_.f_108572_ = false;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            session.tick();
    }

    LivingEntity pig(boolean invulnerable) {
        LivingEntity pig = EntityType.f_20510_.m_20615_(session.server);
        // Placed in the flight path. From the muzzle at (0.5, 65, 4.37), moving (0, 1.5, 2.6) per
        // tick, the rider passes about (0.5, 66.5, 7) after one tick.
        pig.m_7678_(0.5, 66, 7, 0, 0);
        pig.m_20331_(invulnerable);
        session.server.m_7967_(pig);
        return pig;
    }

    boolean flying() {
        // Either the server copy or the client copy being in cannon flight counts.
        return ((PlayerEntityDuck) player).blasttravel$inCannonFlight() || ((PlayerEntityDuck) session.player).blasttravel$inCannonFlight();
    }

    static boolean seen(String text) {
        return Seen.LINES.stream().anyMatch(line -> line.contains(text));
    }

    @Nested
    class Jobs {
        @Test
        void loadingRegistersTheContentAndCollectsBehaviorsOnce() {
            assertSame(BTRItems.CANNON_ITEM.get(), ForgeRegistries.ITEMS.getValue(BlastTravelReborn.id("cannon")));
            assertNotNull(ForgeRegistries.MENU_TYPES.getValue(BlastTravelReborn.id("cannon_container_menu")));
            assertEquals(1, behaviorEvents);
        }

        @Test
        void theCannonIsInTheFunctionalBlocksTabOnly() {
            // The cannon appears once, in the functional blocks tab, and the other tab checked
            // stays empty.
            assertEquals("[1 blasttravelreborn:cannon]", Launcher.CREATIVE_TABS.get(CreativeModeTabs.f_256791_).toString());
            assertTrue(Launcher.CREATIVE_TABS.get(CreativeModeTabs.f_256788_).isEmpty());
        }

        @Test
        void placingSpawnsOnTheFaceAndUsesAnItemUnlessCreative() {
            CannonEntity cannon = placeCannon();
            assertEquals("(0.50, 64.00, 3.50)", cannon.m_20182_().toString());
            assertInstanceOf(CannonEntity.class, session.client.m_6815_(cannon.m_19879_()));
            assertTrue(player.m_150109_().m_36056_().m_41619_() && seen("sound minecraft:block.stone.place"));
            // With this ability flag set, the test expects the second placement to leave the held
            // cannon in hand.
            player.m_150110_().f_35937_ = true;
            placeCannon();
            assertEquals(1, player.m_150109_().m_36056_().m_41613_());
        }

        @Test
        void loadingStoresGunpowderChainAndBehaviorItems() {
            CannonEntity cannon = placeCannon();
            hold(Items.f_42403_, 5);
            use(cannon);
            // One of the five gunpowder moves in, leaving four, and the message shows 1 of 64.
            assertTrue(seen("add_gunpowder_item[1, 64]") && player.m_150109_().m_36056_().m_41613_() == 4);
            // Forcing the slot to 64 makes the next use hit the full check.
            cannon.inventory.m_8020_(0).m_41764_(64);
            use(cannon);
            assertTrue(seen("dialog.blasttravelreborn.full_cannon"));
            hold(Items.f_42026_, 2);
            use(cannon);
            assertTrue(seen("add_lock_chain_item") && !cannon.inventory.m_8020_(1).m_41619_());
            // Still holding the second chain, a second use takes the first chain back.
            use(cannon);
            assertTrue(seen("remove_lock_chain_item") && cannon.inventory.m_8020_(1).m_41619_());
            hold(Items.f_42401_, 2);
            use(cannon);
            assertTrue(seen("add_behavior_item[item.minecraft.string, 1, 64]"));
        }

        @Test
        void sneakingOpensTheFilteredMenuAndItsScreen() {
            CannonEntity cannon = placeCannon();
            player.m_20260_(true);
            hold(Items.f_42403_, 10);
            use(cannon);
            CannonContainerMenu menu = (CannonContainerMenu) player.f_36096_;
            assertInstanceOf(CannonScreen.class, session.minecraft.f_91080_);
            // The menu's slot 0 refuses a chain, and slot 2 refuses an item that no behavior
            // accepts.
            assertFalse(menu.f_38839_.get(0).m_5857_(new ItemStack(Items.f_42026_)) || menu.f_38839_.get(2).m_5857_(new ItemStack(Items.f_42398_)));
            // Menu slot 30 is 3 cannon slots plus 27 main inventory slots, so it is the first
            // hotbar slot, where hold put the gunpowder; quick-moving it fills cannon slot 0.
            menu.m_150399_(30, 0, ClickType.QUICK_MOVE, player);
            assertEquals(10, cannon.inventory.m_8020_(0).m_41613_());
            // Moving the stack back from slot 0 lands it in menu slot 38, the last hotbar slot.
            menu.m_150399_(0, 0, ClickType.QUICK_MOVE, player);
            assertEquals(10, menu.f_38839_.get(38).m_7993_().m_41613_());
            // At z 12 the player is 8.5 blocks from the cannon, past the 8-block limit, so the
            // menu closes on the next tick.
            player.m_6034_(0.5, 64, 12);
            session.tick();
            assertNull(player.f_36096_);
        }

        @Test
        void jumpFiresTheRiderAlongTheAim() {
            CannonEntity cannon = mount(-30);
            assertTrue(seen("onboard[key:key.sneak, key:key.jump]") && player.m_20202_() == cannon);
            jump();
            assertTrue(flying() && !player.m_20159_() && !session.player.m_20159_() && cannon.inventory.m_8020_(0).m_41619_());
            // Pitch -30 gives a look of (0, 0.5, 0.866), times 3.
            assertEquals(0, player.m_20184_().m_82554_(new Vec3(0, 1.5, 2.598)), 1e-3);
            assertEquals("(0.50, 65.00, 4.37)", ((CannonFireEvent.Post) EVENTS.get(1)).getFirePos().toString());
            assertTrue(seen("sound minecraft:entity.generic.explode") && seen("particle blasttravelreborn:cannon_blast"));
        }

        @Test
        void flightHurtsWhatItPassesAndEndsOnLandingWithoutFallDamage() {
            LivingEntity pig = pig(false);
            mount(-30);
            jump();
            tick(1);
            // During flight the player's box is 0.6 tall and the eyes sit 0.3 high.
            assertEquals(0.6, player.m_20191_().f_82292_ - player.m_20191_().f_82289_, 1e-5);
            assertEquals(0.3F, player.m_20192_(), 1e-5);
            // The pig takes damage of type CANNON with the player as its source.
            assertTrue(pig.m_21223_() < 20 && pig.m_21225_().m_276093_(BTRDamageTypes.CANNON) && pig.m_21225_().m_7639_() == player);
            assertTrue(EVENTS.get(2) instanceof PlayerCannonFlightTickEvent && seen("particle minecraft:campfire_cosy_smoke"));
            tick(60);
            assertFalse(flying());
            // A landing sound plays but the player keeps full health, so the fall is forgiven.
            assertTrue(seen("sound minecraft:entity.generic.small_fall") && player.m_21223_() == 20);
        }

        @Test
        void theHudDrawsTheScopeWhileRiding() {
            session.renderHud(480, 270);
            assertTrue(Seen.LINES.isEmpty());
            mount(0);
            session.renderHud(480, 270);
            // On a 480 by 270 screen the square scope is 270 wide, so it starts at (480 - 270) / 2
            // = 105. The black fills cover 0 to 105 and 375 to 480.
            assertTrue(seen("blit blasttravelreborn:textures/misc/cannon_overlay.png at 105,0 size 270x270") && seen("fill 0,0 to 105,270 color ff000000"));
            assertTrue(seen("fill 375,0 to 480,270") && seen("fill 0,0 to 480,0") && seen("fill 0,270 to 480,270"));
        }

        @Test
        void theCannonRendersItsModelAndTheBlastStepsThroughItsSprites() {
            mount(-90);
            Seen.LINES.clear();
            session.renderWorld();
            assertTrue(seen("buffer entity_cutout_no_cull blasttravelreborn:textures/entity/cannon.png") && seen("model part facing (0.00, 1.00, 0.00)"));
            session.minecraft.f_91061_.particles.clear();
            jump();
            // Each frame is rendered before the tick that advances it, so frame n must show
            // blast_smoke_n.
            for (int frame = 0; frame < 8; frame++, session.tick()) {
                session.minecraft.f_91061_.render();
                assertTrue(seen("particle sprite blasttravelreborn:blast_smoke_" + frame));
            }
        }

        @Test
        void dataGenerationWritesWhatTheJarShips(@TempDir Path out) throws Exception {
            DataGenerator generator = new DataGenerator(out);
            // Posted through ModLoader so that the data generator handler, registered outside
            // production, receives it.
            ModLoader.get().postEvent(new GatherDataEvent(generator, true, true));
            generator.m_123917_();
            List<Path> written = Files.walk(out).filter(Files::isRegularFile).toList();
            assertEquals(7, written.size());
            // Each generated file must match, byte for byte, the resource at the same relative
            // path.
            for (Path file : written)
                assertArrayEquals(getClass().getResourceAsStream("/" + out.relativize(file)).readAllBytes(), Files.readAllBytes(file), file.toString());
            assertTrue(Files.readString(out.resolve("data/blasttravelreborn/damage_type/cannon.json")).contains("\"message_id\": \"blasttravelreborn.cannon\""));
        }
    }

    @Nested
    class Rules {
        @Test
        void aShotWithoutGunpowderOrCancelledUsesNothing() {
            CannonEntity cannon = mount(0);
            cancelShots = true;
            jump();
            // A cancelled shot records only Pre, keeps the player seated and leaves the one
            // gunpowder in place.
            assertTrue(EVENTS.size() == 1 && player.m_20159_() && cannon.inventory.m_8020_(0).m_41613_() == 1);
            cannon.inventory.m_6836_(0, ItemStack.f_41583_);
            // This tick lets the cannon see the jump key released; without it, the next press
            // would not count as a new one.
            session.tick();
            jump();
            // The gunpowder check returns before Pre is posted, so the list still holds only the
            // cancelled Pre from before.
            assertTrue(seen("no_gunpowder") && EVENTS.size() == 1 && player.m_20159_());
        }

        @Test
        void aBehaviorItemGoesWithTheShotOneAtATime() {
            CannonEntity cannon = mount(0);
            cannon.inventory.m_6836_(2, new ItemStack(Items.f_42401_, 3));
            jump();
            assertEquals("1 minecraft:string", ((CannonFireEvent.Pre) EVENTS.get(0)).getFireStack().toString());
            // Three string were stored, and the shot took one.
            assertEquals(2, cannon.inventory.m_8020_(2).m_41613_());
        }

        @Test
        void flightEndsOnTheGroundOnlyAfterEightTicksAndWhenFlying() {
            mount(0);
            jump();
            // At pitch 0 the rider lands within six ticks yet stays in flight; four more ticks end
            // it.
            tick(6);
            assertTrue(session.player.m_20096_() && flying());
            tick(4);
            assertFalse(flying());
            mount(-30);
            jump();
            tick(10);
            // Setting this ability flag on the client player ends the flight within one tick.
            session.player.m_150110_().f_35935_ = true;
            tick(1);
            assertFalse(flying());
        }

        @Test
        void onlyTheFirstFallAfterALaunchIsForgiven() {
            mount(-30);
            jump();
            tick(60);
            // After the first landing, the player is lifted 10 blocks, and this second fall hurts
            // because only the first fall is forgiven.
            player.m_146884_(player.m_20182_().m_82520_(0, 10, 0));
            tick(20);
            assertTrue(player.m_21223_() < 20);
        }

        @Test
        void flightSparesInvulnerableThingsAndKeepsNoDragNorRiderImpulse() {
            LivingEntity pig = pig(true);
            mount(-30);
            // A forward impulse of 1 shows up while riding; after the launch it reads 0.
            session.player.f_108618_.f_108567_ = 1;
            session.tick();
            assertEquals(1, session.player.f_20902_);
            jump();
            tick(2);
            assertTrue(pig.m_21223_() == 20 && session.player.f_20902_ == 0);
            // Two ticks after launch the forward speed is still the launch's 2.598, so no drag is
            // applied.
            assertEquals(2.598, player.m_20184_().f_82481_, 1e-3);
        }

        @Test
        void aFlightTickListenerCanEndTheFlightInTheAir() {
            // The listener ends the flight at flight tick 2, well before landing.
            cancelFlightAt = 2;
            mount(-30);
            jump();
            tick(4);
            assertFalse(flying() || session.player.m_20096_());
        }

        @Test
        void aChainLocksTheCannonsAim() {
            CannonEntity cannon = mount(-20);
            cannon.inventory.m_6836_(1, new ItemStack(Items.f_42026_));
            // An aim change made after the chain goes in is ignored, and the cannon keeps -20.
            player.m_146926_(40);
            session.tick();
            assertEquals(-20, cannon.m_146909_());
        }

        @Test
        void syncReachesItsPlayerAndStopSkipsTheLocalOne() {
            var connection = session.serverPlayer.f_8906_.f_9742_;
            // The sync payload moves the client player to (5, 70, 5) and sets its flight state.
            BTRNetwork.CHANNEL.sendTo(new SyncFlightStatePayload(player.m_19879_(), new Vec3(0, 1, 0), new Vec3(5, 70, 5), true, true), connection, NetworkDirection.PLAY_TO_CLIENT);
            assertEquals("(5.00, 70.00, 5.00)", session.player.m_20182_().toString());
            assertTrue(session.player.f_19794_ && flying());
            // A stop payload naming the local player leaves that player's flight on.
            BTRNetwork.CHANNEL.sendTo(new StopCannonFlightClientPayload(player), connection, NetworkDirection.PLAY_TO_CLIENT);
            assertTrue(flying());
        }
    }
}
