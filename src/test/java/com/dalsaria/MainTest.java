/*
 * Tests the mod end to end by starting it under host.Launcher in a child JVM and matching the
 * lines it prints. The @BeforeAll run fills the shared static folder and run once, with biome
 * words written name=category and world words written dimension:generator. The first five tests
 * only read that output through count, so they rely on that run. The last test prepares its own
 * properties file and launches again.
 */
package com.dalsaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Each run starts Main through the launcher in its own JVM and folder, so it reads only the configuration there.
class MainTest {
	static Path folder;
	static List<String> run;

	@BeforeAll
	static void runWithDefaults() throws Exception {
		folder = Files.createTempDirectory("mod");
		run = launch(folder, "minecraft:desert=DESERT", "minecraft:forest=FOREST", "minecraft:desert=OCEAN", "minecraft:desert=THEEND", "minecraft:desert=NETHER", "minecraft:desert=NONE",
				"minecraft:overworld:noise", "minecraft:overworld:flat", "minecraft:the_nether:flat", "minecraft:overworld:terraforged");
	}

	static List<String> launch(Path folder, String... words) throws Exception {
		// Uses this JVM's own java binary and classpath, so the child loads the same classes;
		// host.Launcher takes the mod class as its first argument.
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "host.Launcher", "com.dalsaria.Main"));
		command.addAll(List.of(words));
		Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
		// Output is read to the end before waitFor, so a full pipe cannot stall the child; stderr
		// is merged in, so a failed exit shows everything.
		List<String> lines = new String(process.getInputStream().readAllBytes()).lines().toList();
		assertEquals(0, process.waitFor(), String.join("\n", lines));
		return lines;
	}

	static long count(String start, String part) {
		return run.stream().filter(line -> line.startsWith(start) && line.contains(part)).count();
	}

	@Test
	void registersEachStructureUnderItsIdAndWritesTheDefaults() throws Exception {
		// The space after the id stops it from matching a longer id that begins with it.
		for(String id : List.of("jungle_giant_tree", "better_default_jungle_temple", "abandoned_oak_palace", "desert_temple_husk", "swamp_big_temple", "the_ztower", "mushroom_abandonned", "the_usine", "witch_castle"))
			assertEquals(1, count("registered awesomedungeon:" + id + " ", ""), id);
		// 27 is nine structures times three written defaults (enable true, spacing 100, separation
		// 50), each under a dotted key.
		assertEquals(27, Files.readAllLines(folder.resolve("config/awesomedungeon.properties")).stream().filter(line -> line.matches("\\w+\\..*=(true|50|100)")).count());
	}

	@Test
	void setupGivesEachStructureItsSpacingSeparationAndSalt() {
		assertEquals(9, count("registered ", "[spacing=100, separation=50, salt="));
		assertTrue(run.contains("registered awesomedungeon:the_usine StructureFeatureConfiguration[spacing=100, separation=50, salt=4566246]"));
	}

	@Test
	void biomesGetTheirStructuresAndRejectedCategoriesGetNone() {
		assertEquals(List.of("mushroom_abandonned", "the_ztower", "abandoned_oak_palace", "the_usine", "witch_castle"),
				run.stream().filter(line -> line.startsWith("minecraft:forest=")).map(line -> line.replaceAll(".* awesomedungeon:configured_(\\w+): .*", "$1")).toList());
		for(String category : List.of("OCEAN", "THEEND", "NETHER", "NONE"))
			assertTrue(run.contains("minecraft:desert=" + category + " gets none"), category);
	}

	@Test
	void generationPlacesThePieceOfTheStartPool() {
		assertTrue(run.contains("minecraft:desert=DESERT gets awesomedungeon:configured_desert_temple_husk: [piece from awesomedungeon:desert_temple_husk/start_pool at BlockPos[x=0, y=0, z=0]]"));
	}

	@Test
	void worldsGetTheSpacingButTheFlatOverworldAndTerraforged() {
		// 18 is nine structures in each of two worlds: the noise overworld and the flat nether get
		// the spacing, while the flat overworld and the terraforged generator get none.
		assertEquals(18, count("minecraft:overworld:noise", "spacing=100, separation=50") + count("minecraft:the_nether:flat", "spacing=100, separation=50"));
		assertEquals(18, count("minecraft:overworld:flat", " none") + count("minecraft:overworld:terraforged", " none"));
		assertEquals(0, count("", "Was unable to check"));
	}

	@Test
	void configurationDisablesAStructureAndSetsItsSpacingOrFallsBackToTheDefault() throws Exception {
		Path other = Files.createDirectories(Files.createTempDirectory("mod").resolve("config"));
		// witch_castle's no and abc are not valid, so it stays enabled with the default spacing
		// 100 and separation 50.
		Files.writeString(other.resolve("awesomedungeon.properties"), "bool.enable.structure.the_usine=false\nnumber.spacing.the_usine=60\nnumber.separation.the_usine=20\nbool.enable.structure.witch_castle=no\nnumber.spacing.witch_castle=abc\n");
		// Started from the folder above config, since the configuration file is found relative to
		// the working directory.
		List<String> lines = launch(other.getParent(), "minecraft:river=RIVER");
		// A disabled structure keeps its salt and the spacing it was set to, but it is registered
		// under a disabled_ id.
		assertTrue(lines.contains("registered awesomedungeon:disabled_the_usine StructureFeatureConfiguration[spacing=60, separation=20, salt=4566246]"));
		assertTrue(lines.contains("registered awesomedungeon:witch_castle StructureFeatureConfiguration[spacing=100, separation=50, salt=34846246]"));
		// The disabled structure still reaches the biome, but its start finds no pool under the
		// disabled_ id, so no piece is placed.
		assertTrue(lines.contains("minecraft:river=RIVER gets awesomedungeon:configured_disabled_the_usine: no piece"));
	}
}
