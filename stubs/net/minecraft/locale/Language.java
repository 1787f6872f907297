// Stand-in for Minecraft's Language: the texts of the mods' en_us.json.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Texts come only from en_us.json files passed to load; Minecraft's Language follows the chosen
 * language and its resource packs.
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return texts.getOrDefault(key, key); }

    @SuppressWarnings("unchecked")
    public void load(String namespace) throws Exception {
        String path = "/assets/" + namespace + "/lang/en_us.json";
        try (Reader reader = new InputStreamReader(Language.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            texts.putAll(new Gson().fromJson(reader, Map.class));
        }
    }
}
