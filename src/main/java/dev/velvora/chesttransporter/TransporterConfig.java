/*
 * Holds the server settings for pickups and carrying effects, read from a TOML-like file in the
 * platform config directory and sent to clients. loadServer parses the file if it exists, writes
 * it back in the layout from write, and replaces the static server instance. On an IO error it
 * logs and keeps what it parsed so far, or the defaults. Clients keep a separate synced instance
 * that receive replaces with values decoded by STREAM_CODEC and resetSynced sets back to defaults;
 * forSide chooses between the two. Both parsing and decoding clamp the data limit to 16 to 2000
 * KiB.
 */
package dev.velvora.chesttransporter;

import dev.velvora.chesttransporter.platform.Platform;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * A simple TOML-like config, read from the config directory (Platform#configDir) and sent to clients.
 */
public final class TransporterConfig {

    public static final String FILE = "chest_transporter-server.toml";

    /**
     * clamp uses these bounds for every parsed or decoded data limit; DEFAULT_DATA_KIB is the
     * value when the setting is missing or unreadable.
     */
    public static final int MIN_DATA_KIB = 16;
    public static final int MAX_DATA_KIB = 2000;
    public static final int DEFAULT_DATA_KIB = 1024;

    /**
     * Lowercase names of every tier, from getSerializedName. This list is the default spawnerTiers
     * and also the whitelist that tiers filters by.
     */
    private static final List<String> ALL_TIERS = Arrays.stream(TransporterTier.values())
            .map(TransporterTier::getSerializedName).toList();

    /** Can spawners be picked up at all. */
    public boolean pickupSpawners = true;
    /** Which trucks are strong enough for a spawner. */
    public List<String> spawnerTiers = ALL_TIERS;
    /** Largest block data a truck takes, in KiB. Bigger is refused so the item can still be synced. */
    public int maxDataKiB = DEFAULT_DATA_KIB;

    /** Effects while ANY loaded truck is in the inventory (not in creative mode). */
    public boolean slowness = true;
    public boolean miningFatigue = true;
    public boolean noJump = true;
    public boolean hunger = true;

    /**
     * loadServer, receive and resetSynced replace these instances instead of changing them; only
     * reset changes an instance in place.
     */
    private static TransporterConfig server = new TransporterConfig();
    private static TransporterConfig synced = new TransporterConfig();

    public static TransporterConfig server() {
        return server;
    }

    /** The copy received from the server on the client side, the server's own otherwise. */
    public static TransporterConfig forSide(boolean clientSide) {
        return clientSide ? synced : server;
    }

    public static void receive(TransporterConfig values) {
        synced = values;
    }

    public static void resetSynced() {
        synced = new TransporterConfig();
    }

    /**
     * The encoder and decoder must use the same field order. The tier list is capped at the number
     * of tiers, which a parsed list never exceeds because tiers removes unknown names and
     * duplicates.
     */
    public static final StreamCodec<ByteBuf, TransporterConfig> STREAM_CODEC = StreamCodec.of(
            (buf, config) -> {
                buf.writeBoolean(config.pickupSpawners);
                ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list(TransporterTier.values().length))
                        .encode(buf, config.spawnerTiers);
                buf.writeInt(config.maxDataKiB);
                buf.writeBoolean(config.slowness);
                buf.writeBoolean(config.miningFatigue);
                buf.writeBoolean(config.noJump);
                buf.writeBoolean(config.hunger);
            },
            buf -> {
                TransporterConfig config = new TransporterConfig();
                config.pickupSpawners = buf.readBoolean();
                config.spawnerTiers = List.copyOf(ByteBufCodecs.STRING_UTF8
                        .apply(ByteBufCodecs.list(TransporterTier.values().length)).decode(buf));
                // readInt may give any int, so it is clamped like a parsed value: 5 becomes 16 and
                // 5000 becomes 2000.
                config.maxDataKiB = clamp(buf.readInt());
                config.slowness = buf.readBoolean();
                config.miningFatigue = buf.readBoolean();
                config.noJump = buf.readBoolean();
                config.hunger = buf.readBoolean();
                return config;
            }
    );

    public boolean canTakeSpawner(TransporterTier tier) {
        // Names are compared ignoring case, and an empty list means no tier may take a spawner.
        return pickupSpawners && spawnerTiers.stream().anyMatch(name -> name.equalsIgnoreCase(tier.getSerializedName()));
    }

    public int maxDataBytes() {
        // The clamped range keeps this in int range: 2000 KiB is 2048000 bytes.
        return maxDataKiB * 1024;
    }

    /**
     * Unlike loadServer, this resets the fields of this instance, so existing references see the
     * defaults.
     */
    public void reset() {
        TransporterConfig defaults = new TransporterConfig();
        pickupSpawners = defaults.pickupSpawners;
        spawnerTiers = defaults.spawnerTiers;
        maxDataKiB = defaults.maxDataKiB;
        slowness = defaults.slowness;
        miningFatigue = defaults.miningFatigue;
        noJump = defaults.noJump;
        hunger = defaults.hunger;
    }

    public static void loadServer() {
        Path file = Platform.INSTANCE.configDir().resolve(FILE);
        TransporterConfig config = new TransporterConfig();
        try {
            // A missing file is created with the defaults, and an existing one is rewritten, so
            // unknown keys disappear and unreadable values show their fallback.
            if (Files.exists(file)) config = parse(Files.readAllLines(file, StandardCharsets.UTF_8));
            Files.createDirectories(file.getParent());
            Files.writeString(file, config.write(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            ChestTransporter.LOG.error("Could not read or write {}, using the defaults", file, e);
        }
        server = config;
    }

    /**
     * Keys are prefixed with the current section, so "maxDataKiB = 512" under [pickup] becomes
     * "pickup.maxDataKiB". A key before any section gets a leading dot and is logged as unknown.
     * Lines without '=' are skipped, a later duplicate wins, and only whole lines are treated as
     * comments, so text after a value makes that value unreadable.
     */
    static TransporterConfig parse(List<String> lines) {
        TransporterConfig config = new TransporterConfig();
        String section = "";
        for (String raw : lines) {
            String line = raw.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.substring(1, line.length() - 1).strip();
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String key = section + "." + line.substring(0, eq).strip();
            String value = line.substring(eq + 1).strip();
            switch (key) {
                case "pickup.spawners" -> config.pickupSpawners = bool(value, config.pickupSpawners);
                case "pickup.spawnerTiers" -> config.spawnerTiers = tiers(value, config.spawnerTiers);
                case "pickup.maxDataKiB" -> config.maxDataKiB = integer(value, config.maxDataKiB);
                case "carrying.slowness" -> config.slowness = bool(value, config.slowness);
                case "carrying.miningFatigue" -> config.miningFatigue = bool(value, config.miningFatigue);
                case "carrying.noJump" -> config.noJump = bool(value, config.noJump);
                case "carrying.hunger" -> config.hunger = bool(value, config.hunger);
                default -> ChestTransporter.LOG.warn("Unknown key {} in {}", key, FILE);
            }
        }
        return config;
    }

    private static boolean bool(String value, boolean fallback) {
        // Only exact lowercase "true" or "false" count; "True" or "yes" keep the fallback.
        return switch (value) {
            case "true" -> true;
            case "false" -> false;
            default -> fallback;
        };
    }

    private static int integer(String value, int fallback) {
        try {
            // The value is parsed as a long so that huge numbers clamp instead of failing:
            // "99999999999" gives 2000, and "abc" keeps the fallback.
            return clamp(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int clamp(long value) {
        return (int) Math.max(MIN_DATA_KIB, Math.min(MAX_DATA_KIB, value));
    }

    private static List<String> tiers(String value, List<String> fallback) {
        // Without brackets the fallback is kept. Inside them, quotes are removed, names are
        // lowercased, and unknown names and duplicates are dropped, so ["Iron", 'gold', iron]
        // gives [iron]. "[]" gives an empty list.
        if (!value.startsWith("[") || !value.endsWith("]")) return fallback;
        List<String> tiers = new ArrayList<>();
        for (String part : value.substring(1, value.length() - 1).split(",")) {
            String name = part.strip().replace("\"", "").replace("'", "").toLowerCase(Locale.ROOT);
            if (ALL_TIERS.contains(name) && !tiers.contains(name)) tiers.add(name);
        }
        return List.copyOf(tiers);
    }

    /**
     * Produces text that parse reads back: tabs are removed by strip, and the values in the list
     * are quoted.
     */
    String write() {
        return """
                # Chest Transporter server config, sent to the clients

                [pickup]
                \t# If false, mob spawners cannot be picked up
                \tspawners = %s
                \t# Trucks that can pick up spawners: %s
                \tspawnerTiers = [%s]
                \t# Largest block data a truck takes, in KiB (%d-%d): bigger contents are refused so the item can still be sent to clients
                \tmaxDataKiB = %d

                # Effects while a loaded truck is anywhere in the inventory (not in creative mode)
                [carrying]
                \t# Walk slower
                \tslowness = %s
                \t# Mine slower
                \tminingFatigue = %s
                \t# Cannot jump up a full block
                \tnoJump = %s
                \t# Get hungry faster
                \thunger = %s
                """.formatted(pickupSpawners, String.join(", ", ALL_TIERS),
                String.join(", ", spawnerTiers.stream().map(name -> "\"" + name + "\"").toList()),
                MIN_DATA_KIB, MAX_DATA_KIB, maxDataKiB,
                slowness, miningFatigue, noJump, hunger);
    }
}
