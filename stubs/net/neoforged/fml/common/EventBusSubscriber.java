// Stand-in for FML's @EventBusSubscriber.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/**
 * Elements here have no defaults, unlike NeoForge's annotation.
 */
public @interface EventBusSubscriber {
    String modid();
    Bus bus();
    Dist[] value();

    enum Bus { MOD }
}
