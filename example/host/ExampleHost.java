// The host's part: loads the mod as NeoForge would, then presses its store-all key in an open chest.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.example.sbstoreaddon.SBStoreAddon;
import com.wintercogs.beyonddimensions.Api.DataBase.DimensionsNet;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.locale.Language;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.lwjgl.glfw.GLFW;

/**
 * Runs the mod outside the game. Call load first so the mod's listeners exist, then openScreen,
 * then pressKey; main runs them in that order.
 */
public final class ExampleHost {

    // Loads the mod on the given side; returns the key mappings it registered.
    public static List<?> load(Dist dist) throws Exception {
        // If neoforge.mods.toml is not on the classpath, getResourceAsStream returns null and the
        // reader throws NullPointerException.
        try (Reader toml = new InputStreamReader(ExampleHost.class.getResourceAsStream("/META-INF/neoforge.mods.toml"))) {
            String modId = new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId");
            // The toml's modId must equal SBStoreAddon's @Mod value, or loading stops with the
            // toml's id as the message.
            if (!modId.equals(SBStoreAddon.class.getAnnotation(Mod.class).value())) throw new IllegalStateException(modId);
            // Loads that mod's texts, so messages read as text rather than translation keys.
            Language.getInstance().load(modId);
        }
        // Drops handlers left by an earlier load, so loading again, once per side as the tests do,
        // leaves only this load's.
        PayloadRegistrar.TO_SERVER.clear();
        IEventBus modBus = BusBuilder.builder().build();
        new SBStoreAddon(modBus, dist, new ModContainer());
        modBus.post(new RegisterPayloadHandlersEvent());
        // post hands back the same event, and its list holds the mappings registered: one on the
        // client and none on a dedicated server, as the tests check.
        return modBus.post(new RegisterKeyMappingsEvent()).keyMappings;
    }

    // Opens the menu's screen for a player, who is the server's player too.
    public static Screen openScreen(Player player, AbstractContainerMenu menu) {
        player.containerMenu = menu;
        // One object plays both sides, so the payload handler sees the menu set above and its
        // messages reach this same player.
        PacketDistributor.serverPlayer = player;
        // An anonymous subclass, since the class is abstract; the key listener only checks that
        // the screen is an AbstractContainerScreen.
        return new AbstractContainerScreen<>(menu, player.getInventory(), null) {};
    }

    // Presses a key in the screen; true when a listener took it.
    public static boolean pressKey(Screen screen, int keyCode) {
        // Scan code and modifiers are 0, so only keyCode can match; the listener cancels the event
        // when it acts.
        return NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode, 0, 0)).isCanceled();
    }

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT);
        Player player = new Player();
        DimensionsNet net = new DimensionsNet(player, 1000);
        SimpleContainer chest = new SimpleContainer(27);
        chest.setItem(0, new ItemStack(new Item("cobblestone"), 64));
        chest.setItem(4, new ItemStack(new Item("oak_log"), 20));
        player.getInventory().items.set(0, new ItemStack(new Item("torch"), 16));

        // 3 rows of 9 match the 27-slot chest.
        pressKey(openScreen(player, new ChestMenu(null, 1, player.getInventory(), chest, 3)), GLFW.GLFW_KEY_K);
        System.out.println("Chest: " + chest + "\nInventory: " + player.getInventory().items.get(0)
                + "\nNetwork: " + net.getUnifiedStorage());
    }
}
