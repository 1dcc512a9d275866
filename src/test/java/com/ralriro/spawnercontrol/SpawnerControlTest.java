/*
 * Checks the config file through three starts: a first start writes the defaults, a later start
 * reads an edited file without rewriting it, and a folder in the file's place makes init throw.
 * Each test begins with no file, while HandlerConfig.COMMON is static state that each start
 * reloads.
 */
package com.ralriro.spawnercontrol;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralriro.spawnercontrol.handler.HandlerConfig;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

// Runs in target/ (Surefire's workingDirectory), so the file is target/config/spawner_control-common.json.
class SpawnerControlTest {
    static final Path FILE = Path.of("config", "spawner_control-common.json");
    static final String DEFAULTS = "{setSpawnLimit:true,spawnLimit:15,dropXp:false,spawnCount:4,spawnRange:4,"
            + "spawnDelay:20,minSpawnDelay:200,maxSpawnDelay:800,playerRange:16,maxNearbyEntities:6}";

    @BeforeEach
    void clean() throws Exception {
        Files.createDirectories(FILE.getParent());
        // The tests share one path, so it is cleared first; the folder left by
        // unreadableFileThrows is empty, so deleteIfExists removes it too.
        Files.deleteIfExists(FILE);
    }

    @Test
    void firstStartWritesDefaults() throws Exception {
        FabricLoader.main(new String[0]);
        String text = Files.readString(FILE);
        // Checks layout as well as content: two-space pretty printing, one key per line.
        assertTrue(text.contains("\n  \"spawnLimit\": 15,\n"), text);
        assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(text));
        assertEquals(JsonParser.parseString(DEFAULTS), new Gson().toJsonTree(HandlerConfig.COMMON));
    }

    @Test
    void laterStartLoadsFile() throws Exception {
        String edited = "{\"spawnLimit\": 3, \"dropXp\": true}";
        Files.writeString(FILE, edited);
        FabricLoader.main(new String[0]);
        // The file stays exactly as written, and keys it lacks, such as playerRange, keep the
        // default 16.
        assertEquals(edited, Files.readString(FILE));
        assertEquals(3, HandlerConfig.COMMON.spawnLimit);
        assertTrue(HandlerConfig.COMMON.dropXp);
        assertEquals(16, HandlerConfig.COMMON.playerRange);
        // A blank file falls back to the defaults, so spawnLimit goes from 3 back to 15.
        Files.writeString(FILE, " ");
        HandlerConfig.init();
        assertEquals(15, HandlerConfig.COMMON.spawnLimit);
    }

    @Test
    void unreadableFileThrows() throws Exception {
        // A directory at the file's path cannot be read as a file, so init must throw.
        Files.createDirectory(FILE);
        assertThrows(RuntimeException.class, HandlerConfig::init);
    }
}
