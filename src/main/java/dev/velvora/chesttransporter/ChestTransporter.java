package dev.velvora.chesttransporter;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The mod's id, log and start. */
public final class ChestTransporter {

    public static final String MOD_ID = "chest_transporter";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    private ChestTransporter() {}

    /** An id in the mod's namespace. */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /** Registers all content through the running loader's platform. */
    public static void init() {
        ModRegistry.register();
    }
}
