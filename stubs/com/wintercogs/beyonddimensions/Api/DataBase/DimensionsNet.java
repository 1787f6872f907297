// Stand-in for Beyond Dimensions' DimensionsNet.
package com.wintercogs.beyonddimensions.Api.DataBase;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class DimensionsNet {
    private static final Map<Player, DimensionsNet> NETS = new HashMap<>();
    private final UnifiedStorage unifiedStorage;

    public DimensionsNet(Player owner, long capacity) {
        unifiedStorage = new UnifiedStorage(capacity);
        NETS.put(owner, this);
    }

    public static DimensionsNet getNetFromPlayer(Player player) { return NETS.get(player); }

    public UnifiedStorage getUnifiedStorage() { return unifiedStorage; }
}
