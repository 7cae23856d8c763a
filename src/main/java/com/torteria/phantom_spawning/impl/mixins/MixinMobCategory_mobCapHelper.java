/*
 * Overrides method_6134's result for the class_1311 instance whose field_6304 matches field_6303's
 * name while bat options are enabled. It clamps the configured per-chunk cap to 0–1024 and writes
 * it into field_6297, so later calls return the stored value.
 */
package com.torteria.phantom_spawning.impl.mixins;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.torteria.corelib.api.util.MathUtils;
import com.torteria.phantom_spawning.impl.PhantomSpawningMod;
import com.torteria.phantom_spawning.impl.config.ConfigWrap;
import com.torteria.phantom_spawning.impl.config.data.options.BatOptions;

import net.minecraft.class_1311;

import org.jetbrains.annotations.ApiStatus;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = class_1311.class, priority = 990)
@ApiStatus.Internal
public class MixinMobCategory_mobCapHelper
{
    /**
     * Mutable so the wrapper can persist the adjusted cap into this field.
     */
    @Mutable
    @Shadow
    @Final
    private int field_6297;

    @Shadow
    @Final
    private String field_6304;

    @WrapMethod(method = "method_6134()I")
    private int ps$overrideAmbientMax(Operation<Integer> original)
    {
        final BatOptions opts = ConfigWrap.batOpt();

        // Replace the ambient category's per-chunk cap with the configured value
        if (this.field_6304.equalsIgnoreCase(class_1311.field_6303.method_6133()) && opts.enableBatConfig && opts.setPerChunkAmbientMobCap != this.field_6297)
        {
            // Out-of-range settings are pinned to the range, e.g. 2000 becomes 1024 and -5 becomes
            // 0.
            final int adj = MathUtils.clamp(opts.setPerChunkAmbientMobCap, 0, 1024);

            PhantomSpawningMod.LOGGER.warn("[MobCategory_helper]: getMaxInstancesPerChunk() orig: [{}] --> adj: [{}]", this.field_6297, adj);
            this.field_6297 = adj;
            return adj;
        }

        // The original body is never invoked; the stored field, possibly set by an earlier call,
        // is returned as is.
        return this.field_6297;
    }
}
