/*
 * Sets up one Forge SimpleChannel and registers five payload types on it, each with its direction,
 * encoder, decoder and handler. Message IDs come from a counter in the order the blocks run.
 * Because of that, register must run once and in the same order on client and server, and
 * reordering the blocks changes every later ID.
 */
package com.norbedex.blasttravelreborn.network;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.network.toClient.FireCannonPayload;
import com.norbedex.blasttravelreborn.network.toClient.StopCannonFlightClientPayload;
import com.norbedex.blasttravelreborn.network.toClient.SyncFlightStatePayload;
import com.norbedex.blasttravelreborn.network.toServer.RequestFirePayload;
import com.norbedex.blasttravelreborn.network.toServer.StopCannonFlightServerPayload;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BTRNetwork {
    /**
     * Each side accepts the channel only when the other reports exactly this string, for both the
     * client and the server check.
     */
    private static final String PROTOCOL_VERSION = "1";
    @SuppressWarnings("UnstableApiUsage")
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            BlastTravelReborn.id("network"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Starts at -1 because getIDAndIncrease pre-increments, so FireCannonPayload gets 0 and
     * SyncFlightStatePayload gets 4.
     */
    private static int ID = -1;

    /**
     * Every handler is bound with consumerNetworkThread, so it runs on the network thread;
     * SyncFlightStatePayload moves its work to the main thread itself with enqueueWork.
     */
    public static void register() {
        // To Client
        CHANNEL.messageBuilder(FireCannonPayload.class,getIDAndIncrease(),NetworkDirection.PLAY_TO_CLIENT)
                .encoder(FireCannonPayload::write)
                .decoder(FireCannonPayload::read)
                .consumerNetworkThread(FireCannonPayload::handler)
                .add();
        // To Server
        CHANNEL.messageBuilder(StopCannonFlightServerPayload.class,getIDAndIncrease(),NetworkDirection.PLAY_TO_SERVER)
                .encoder(StopCannonFlightServerPayload::write)
                .decoder(StopCannonFlightServerPayload::read)
                .consumerNetworkThread(StopCannonFlightServerPayload::handler)
                .add();
        // To Client
        CHANNEL.messageBuilder(StopCannonFlightClientPayload.class,getIDAndIncrease(),NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StopCannonFlightClientPayload::write)
                .decoder(StopCannonFlightClientPayload::read)
                .consumerNetworkThread(StopCannonFlightClientPayload::handle)
                .add();
        // To Server
        CHANNEL.messageBuilder(RequestFirePayload.class,getIDAndIncrease(),NetworkDirection.PLAY_TO_SERVER)
                .encoder(RequestFirePayload::write)
                .decoder(RequestFirePayload::read)
                .consumerNetworkThread(RequestFirePayload::handle)
                .add();
        // To Client
        CHANNEL.messageBuilder(SyncFlightStatePayload.class,getIDAndIncrease(),NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncFlightStatePayload::write)
                .decoder(SyncFlightStatePayload::read)
                .consumerNetworkThread(SyncFlightStatePayload::handle)
                .add();
    }

    private static int getIDAndIncrease() {
        return ++ID;
    }
}
