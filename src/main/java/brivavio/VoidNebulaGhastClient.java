/*
 * Client entrypoint that gives both entity types a renderer; the second uses class_913 directly
 * instead of a custom renderer.
 */
package brivavio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_913;

import brivavio.entity.renderer.VoidNebulaGhastEntityRenderer;

@Environment(EnvType.CLIENT)
public class VoidNebulaGhastClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Registers the entity renderers on the client.
		EntityRendererRegistry.register(VoidNebulaGhast.VOID_NEBULA_GHAST_ENTITY, VoidNebulaGhastEntityRenderer::new);
		// Both entity fields must already be set by the main initializer, or null types are
		// registered.
		EntityRendererRegistry.register(VoidNebulaGhast.XYLOS_REVENGE_STAR_SLEEPER_ENTITY, class_913::new);
	}
}
