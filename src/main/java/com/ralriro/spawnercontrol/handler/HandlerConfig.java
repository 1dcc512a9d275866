/*
 * Loads the mod's spawner settings from a JSON file in the Fabric config directory, or creates
 * that file from defaults when it is absent. The result lives in the shared static COMMON. The
 * static initializer already fills COMMON with defaults, so readers see default values even before
 * init runs. Common's instance fields take their starting values from its static dv_ fields, and
 * Gson writes only the instance fields.
 */
package com.ralriro.spawnercontrol.handler;

import com.ralriro.spawnercontrol.SpawnerControl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class HandlerConfig {
    public static final File configFolder;

    public static Common COMMON;

    static {
        // Resolved once when the class loads, so every later use sees the same Fabric config
        // directory.
        configFolder = FabricLoader.getInstance().getConfigDir().toFile();
        COMMON = new Common();
    }

    public static void init(){
        commonFile();
    }

    private static void commonFile(){
        // Built from MOD_NAME, not MOD_ID, so the path is the config directory plus
        // spawner_control-common.json.
        File configFile = new File(configFolder, SpawnerControl.MOD_NAME + "-common.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        if (configFile.exists()){
            try (FileReader fileReader = new FileReader(configFile)) {
                // Gson builds Common through its no-argument constructor, so keys missing from the
                // file keep their defaults; an empty file parses to null and keeps them all.
                Common loaded = gson.fromJson(fileReader, Common.class);
                COMMON = loaded == null ? new Common() : loaded;
            } catch (IOException e) {
                // An I/O failure is rethrown unchecked, so it escapes init and onInitialize
                // without a throws clause.
                throw new RuntimeException(e);
            }
        }else{
            // On first run the defaults are written out so the user has a file to edit. Later runs
            // take the read branch.
            COMMON = new Common();
            try {
                FileWriter fileWriter = new FileWriter(configFile);
                fileWriter.write(gson.toJson(COMMON));
                fileWriter.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static class Common {
        // 默认值
        public static boolean dv_setSpawnLimit = true;
        public static int dv_spawnLimit = 15;
        public static boolean dv_dropXp = false;
        public static int dv_spawnCount = 4;
        public static int dv_spawnRange = 4;
        public static int dv_spawnDelay = 20;
        public static int dv_minSpawnDelay = 200;
        public static int dv_maxSpawnDelay = 800;
        public static int dv_playerRange = 16;
        public static int dv_maxNearbyEntities = 6;

        /**
         * Each Common copies the dv_ values when it is constructed, so a later change to a dv_
         * field affects only instances built afterwards.
         */
        public boolean setSpawnLimit = dv_setSpawnLimit;
        public int spawnLimit = dv_spawnLimit;
        public boolean dropXp = dv_dropXp;
        public int spawnCount = dv_spawnCount;
        public int spawnRange = dv_spawnRange;
        public int spawnDelay = dv_spawnDelay;
        public int minSpawnDelay = dv_minSpawnDelay;
        public int maxSpawnDelay = dv_maxSpawnDelay;
        public int playerRange = dv_playerRange;
        public int maxNearbyEntities = dv_maxNearbyEntities;
    }
}
