/*
 * Adjusts the value that method_27826 reads from method_6134, returning the clamped configured cap
 * for the category matching field_6303. The category's own field is left untouched.
 */
package com.torteria.phantom_spawning.impl.mixins;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.torteria.corelib.api.util.MathUtils;
import com.torteria.phantom_spawning.impl.PhantomSpawningMod;
import com.torteria.phantom_spawning.impl.config.ConfigWrap;
import com.torteria.phantom_spawning.impl.config.data.options.BatOptions;

import net.minecraft.class_1311;
import net.minecraft.class_1948;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1948.class_5262.class)
public class MixinNaturalSpawner_SpawnState
{

    @WrapOperation(method = "method_27826(Lnet/minecraft/class_1311;Lnet/minecraft/class_1923;)Z",
                   at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1311;method_6134()I"))
    private int ps$onCheckMobCap_Spawner(class_1311 instance, Operation<Integer> original)
    {
        // Calls method_6134 directly instead of original, so the result passes through the wrapper
        // in the other mixin, which may already return the adjusted value.
        final int orig = instance.method_6134();
        final BatOptions opts = ConfigWrap.batOpt();
        int adj = orig;

        // The name match here is case-sensitive, unlike the other mixin; the inequality compares
        // the unclamped setting.
        if (instance.method_6133().equals(class_1311.field_6303.method_6133()) && opts.enableBatConfig && opts.setPerChunkAmbientMobCap != orig)
        {
            adj = MathUtils.clamp(opts.setPerChunkAmbientMobCap, 0, 1024);
            PhantomSpawningMod.LOGGER.warn("[SpawnState]: getMaxInstancesPerChunk() orig: [{}] --> adj: [{}]", orig, adj);
        }

        // Returns orig unchanged when any condition fails.
        return adj;
    }
}
