/*
 * Holds one client platform implementation in a nested holder; set must be called before get,
 * which otherwise returns null.
 */
package dev.velvora.chesttransporter.platform;

import dev.velvora.chesttransporter.TransporterTier;

import net.minecraft.client.resources.model.BakedModel;

/** Client-side platform services. */
public interface ClientPlatform {

    BakedModel frameModel(TransporterTier tier);

    static ClientPlatform get() {
        return Holder.instance;
    }

    static void set(ClientPlatform impl) {
        Holder.instance = impl;
    }

    final class Holder {
        private static ClientPlatform instance;

        private Holder() {
        }
    }
}
