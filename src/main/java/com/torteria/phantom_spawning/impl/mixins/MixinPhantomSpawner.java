/*
 * Hooks method_6445 so PlayerEventsHandler can change a per-player value and observe spawn counts.
 * At each method_24515 call the current local class_3222 is stored in thisPlayer. The two later
 * hooks read that field, so they depend on the capture having run earlier in the same pass.
 */
package com.torteria.phantom_spawning.impl.mixins;

import com.llamalad7.mixinextras.sugar.Local;
import com.torteria.phantom_spawning.impl.events.PlayerEventsHandler;

import net.minecraft.class_2910;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.ApiStatus;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2910.class)
@ApiStatus.Internal
public class MixinPhantomSpawner
{
    /**
     * Shared between injectors; it keeps the last captured player across calls and is null until
     * the first capture.
     */
    @Unique
    private class_3222 thisPlayer;

    @Inject(method = "method_6445(Lnet/minecraft/class_3218;ZZ)I",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3222;method_24515()Lnet/minecraft/class_2338;"
            )
    )
    private void ps$capturePlayerForMath(class_3218 world, boolean spawnMonsters, boolean spawnAnimals,
                                                CallbackInfoReturnable<Integer> cir, @Local class_3222 serverPlayer)
    {
        this.thisPlayer = serverPlayer;
    }

    @ModifyArg(
            method = "method_6445(Lnet/minecraft/class_3218;ZZ)I",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3532;method_15340(III)I"),
            index = 0
    )
    private int ps$checkForPlayer(int value)
    {
        // The first argument of the method_15340 call is replaced by whatever the handler returns
        // for this player and value.
        return PlayerEventsHandler.getInstance().onCheckBypassInsomnia(this.thisPlayer, value);
    }

    /**
     * Targets the sixth method_43048 call, since ordinal is zero-based; the drawn value is
     * returned unchanged.
     */
    @Redirect(method = "method_6445(Lnet/minecraft/class_3218;ZZ)I",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_5819;method_43048(I)I",
                    ordinal = 5
            )
    )
    private int ps$onPhantoms(class_5819 instance, int bound)
    {
        final int count = instance.method_43048(bound);
        // Reports one more than the draw, e.g. a draw of 2 reports 3; skipped while no player has
        // been captured.
        if (this.thisPlayer != null)
            PlayerEventsHandler.getInstance().onPhantomSpawn(this.thisPlayer, 1 + count);

        return count;
    }
}
