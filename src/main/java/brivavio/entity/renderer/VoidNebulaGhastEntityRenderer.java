/*
 * Client-only renderer that keeps its parent's drawing and returns one fixed texture for every
 * render state.
 */
package brivavio.entity.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10029;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_905;

import brivavio.VoidNebulaGhast;

@Environment(EnvType.CLIENT)
public class VoidNebulaGhastEntityRenderer extends class_905 {
	/**
	 * Built once from the mod id and a fixed path, then shared by all calls.
	 */
	private static final class_2960 TEXTURE = class_2960.method_60655(VoidNebulaGhast.MOD_ID,
			"textures/entity/brivavio.png");

	public VoidNebulaGhastEntityRenderer(class_5617.class_5618 context) {
		super(context);
		this.field_4673 = 2.5F;
	}

	@Override
	public class_2960 method_3972(class_10029 state) {
		// The state argument is ignored, so the texture never changes.
		return TEXTURE;
	}
}
