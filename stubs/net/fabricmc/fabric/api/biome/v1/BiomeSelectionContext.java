// Stand-in for Fabric API's BiomeSelectionContext: a biome, asked which dimension it generates in.
package net.fabricmc.fabric.api.biome.v1;

public interface BiomeSelectionContext {
    boolean canGenerateIn(String dimension);
}
