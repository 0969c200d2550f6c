// The example start: the stand-in host loads the mod, opens a single-player world and plays the player's actions read from standard input.
package example;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.content.BTRParticleTypes;
import com.norbedex.blasttravelreborn.content.entity.BTREntityTypes;
import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.norbedex.blasttravelreborn.content.item.BTRItems;
import com.norbedex.blasttravelreborn.content.menu.BTRMenuTypes;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;
import standin.Seen;
import standin.Session;

/**
 * Reads one action per line from standard input and reports what it changed, until input ends;
 * given exactly "--data" and a path, it runs only the launcher's data step and returns. main
 * echoes each line and hands its words to act with the session's server player. It prints any
 * runtime failure instead of stopping, then prints and clears the lines gathered in Seen. act
 * turns numeric words into numbers first, then applies the action to the player, the session or
 * the server world. If the action did not throw, act ends with a report of both players, any open
 * screen, the cannons and other living entities.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--data")) {
            Launcher.runData(BlastTravelReborn.class, Path.of(args[1]));
            return;
        }
        Launcher.startClient(BlastTravelReborn.class);
        System.out.println("registered " + BTRItems.CANNON_ITEM.getId() + ", " + BTRParticleTypes.CANNON_BLAST.getId() + ", "
                + BTREntityTypes.CANNON_ENTITY.getId() + ", " + BTRMenuTypes.CANNON_CONTAINER_MENU.getId());
        Session session = new Session();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                // Trimming first keeps leading spaces from making an empty first word; a blank
                // line still splits to one empty word, which falls to the default case.
                act(session, session.serverPlayer, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("  cannot do that: " + e);
            }
            // Clearing after printing keeps the records of one action from showing under the next.
            Seen.LINES.forEach(seen -> System.out.println("  " + seen));
            Seen.LINES.clear();
        }
    }

    private static void act(Session session, Player player, String[] words) {
        // n[i] is word i as a number, or 0 when it does not look numeric; n[0] stays 0 because
        // word 0 is the action. Example: "use 1 64 -2 up" gives n = {0, 1, 64, -2, 0}, and word 4
        // is read as text.
        double[] n = new double[words.length];
        for (int i = 1; i < words.length; i++)
            n[i] = words[i].matches("-?[\\d.]+") ? Double.parseDouble(words[i]) : 0;
        switch (words[0]) {
            // give: word 1 is an item id looked up in the Forge item registry; the count is word 2
            // truncated to int, or 1 when absent.
            case "give" -> player.m_150109_().m_6836_(player.m_150109_().f_35977_,
                    new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])), words.length > 2 ? (int) n[2] : 1));
            // Any word other than "creative" sets the flag to false.
            case "gamemode" -> player.m_150110_().f_35937_ = words[1].equals("creative");
            case "tab" -> Launcher.CREATIVE_TABS.forEach((tab, items) -> System.out.println("  " + tab.m_135782_() + ": " + items));
            // use: the block position comes from words 1 to 3, truncated toward zero; word 4 names
            // a Direction in any case, so "up" becomes UP, and an unknown name throws
            // IllegalArgumentException.
            case "use" -> player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockPos((int) n[1], (int) n[2], (int) n[3]), Direction.valueOf(words[4].toUpperCase())));
            case "look" -> {
                // Both the acting player and session.player get the same yaw and pitch, so the two
                // reported players agree.
                for (Player each : new Player[]{player, session.player}) {
                    each.m_146922_((float) n[1]);
                    each.m_146926_((float) n[2]);
                }
            }
            case "interact", "sneak-interact" -> {
                // Sneaking is set only for this call and reset after it, so later actions do not
                // sneak. The target is the first cannon among the server's entities; with none,
                // orElseThrow fails and main reports it.
                player.m_20260_(words[0].startsWith("sneak"));
                player.m_36157_(session.server.entities().stream().filter(CannonEntity.class::isInstance).findFirst().orElseThrow(), InteractionHand.MAIN_HAND);
                player.m_20260_(false);
            }
            // click: the slot index comes from word 1, with button 0; any further word turns a
            // pickup into a quick move.
            case "click" -> player.f_36096_.m_150399_((int) n[1], 0, words.length > 2 ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
            case "jump" -> {
                // The client input's flag is held for exactly one tick and then released.
                session.player.f_108618_.f_108572_ = true;
                session.tick();
                session.player.f_108618_.f_108572_ = false;
            }
            case "spawn" -> {
                // spawn: creates an entity of this type in the server level at words 1 to 3 with
                // yaw and pitch 0, then adds it.
                Entity pig = EntityType.f_20510_.m_20615_(session.server);
                pig.m_7678_(n[1], n[2], n[3], 0, 0);
                session.server.m_7967_(pig);
            }
            case "tick" -> {
                // Runs while i < n[1], so a fraction rounds up: "tick 2.5" gives 3 ticks, and a
                // non-numeric count gives 0.
                for (int i = 0; i < n[1]; i++)
                    session.tick();
            }
            // Width and height come from words 1 and 2, truncated.
            case "hud" -> session.renderHud((int) n[1], (int) n[2]);
            case "render" -> session.renderWorld();
            // Changes nothing, so only the report below is printed.
            case "status" -> { }
            default -> System.out.println("  unknown action (the README lists them)");
        }
        // What the action changed: the players, the open screen, every other entity.
        for (Player each : new Player[]{player, session.player})
            System.out.printf("  %s player at %s moving %s, cannon flight %b, riding %b, health %.1f, holding %s%n", each.m_9236_().m_5776_() ? "client" : "server", each.m_20182_(),
                    each.m_20184_(), ((PlayerEntityDuck) each).blasttravel$inCannonFlight(), each.m_20202_() != null, each.m_21223_(), each.m_21120_(InteractionHand.MAIN_HAND));
        // Printed only while a screen is open, with the stack that the acting player's menu
        // carries.
        if (session.minecraft.f_91080_ != null)
            System.out.println("  screen " + session.minecraft.f_91080_.getClass().getSimpleName() + ", carrying " + player.f_36096_.m_142621_());
        // Cannons show their first three inventory slots; other living non-players show registry
        // key, id and health; players are reported above, and all remaining entities print
        // nothing.
        for (Entity entity : session.server.entities())
            if (entity instanceof CannonEntity cannon)
                System.out.printf("  cannon %d at %s aiming %.0f %.0f holds %s, %s, %s%n", cannon.m_19879_(), cannon.m_20182_(), cannon.m_146908_(), cannon.m_146909_(),
                        cannon.inventory.m_8020_(0), cannon.inventory.m_8020_(1), cannon.inventory.m_8020_(2));
            else if (entity instanceof LivingEntity living && !(entity instanceof Player))
                System.out.printf("  %s %d at %s, health %.1f%n", ForgeRegistries.ENTITY_TYPES.getKey(living.m_6095_()), living.m_19879_(), living.m_20182_(), living.m_21223_());
    }
}
