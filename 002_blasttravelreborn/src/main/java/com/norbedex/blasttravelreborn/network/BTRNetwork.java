package com.norbedex.blasttravelreborn.network;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.network.toClient.FireCannonPayload;
import com.norbedex.blasttravelreborn.network.toClient.StopCannonFlightClientPayload;
import com.norbedex.blasttravelreborn.network.toServer.RequestFirePayload;
import com.norbedex.blasttravelreborn.network.toServer.StopCannonFlightServerPayload;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BTRNetwork {
    /**
     * Both sides accept only an exactly equal version string. A peer that reports any other value
     * fails the check.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            BlastTravelReborn.id("network"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Starts at -1 so that the first pre-incremented ID is 0.
     */
    private static int ID = -1;

    /**
     * Message IDs follow call order, so both sides must register the same messages in the same
     * order. A second call would keep numbering from 4. Handlers are invoked on the network
     * thread.
     */
    public static void register() {
        CHANNEL.messageBuilder(FireCannonPayload.class, getIDAndIncrease(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(FireCannonPayload::write).decoder(FireCannonPayload::read)
                .consumerNetworkThread(FireCannonPayload::handler)
                .add();
        CHANNEL.messageBuilder(StopCannonFlightServerPayload.class, getIDAndIncrease(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(StopCannonFlightServerPayload::write).decoder(StopCannonFlightServerPayload::read)
                .consumerNetworkThread(StopCannonFlightServerPayload::handler)
                .add();
        CHANNEL.messageBuilder(StopCannonFlightClientPayload.class, getIDAndIncrease(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StopCannonFlightClientPayload::write).decoder(StopCannonFlightClientPayload::read)
                .consumerNetworkThread(StopCannonFlightClientPayload::handle)
                .add();
        CHANNEL.messageBuilder(RequestFirePayload.class, getIDAndIncrease(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(RequestFirePayload::write).decoder(RequestFirePayload::read)
                .consumerNetworkThread(RequestFirePayload::handle)
                .add();
    }

    private static int getIDAndIncrease() {
        return ++ID;
    }
}
