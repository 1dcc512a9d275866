/*
 * Fabric mod entry point that loads the mod's JSON config at startup through HandlerConfig.
 */
package com.ralriro.spawnercontrol;

import com.ralriro.spawnercontrol.handler.HandlerConfig;

import net.fabricmc.api.ModInitializer;

public class SpawnerControl implements ModInitializer {
    public static final String MOD_ID = "spawnercontrol";
    /**
     * Used by HandlerConfig to build the config file name, which gives
     * spawner_control-common.json.
     */
    public static final String MOD_NAME = "spawner_control";

    @Override
    public void onInitialize() {
        // 初始化
        HandlerConfig.init();
    }
}
