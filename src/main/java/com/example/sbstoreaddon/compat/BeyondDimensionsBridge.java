/*
 * Reaches another mod's shared storage network through reflection, so this code runs whether or
 * not that mod is installed. The first public call looks up the classes, methods and constructor
 * once and caches them in static fields. If any lookup fails, the bridge stays unavailable, and
 * every later call returns null or the stack's own count. Callers get a network for a player, then
 * that network's unified storage, then pass the storage and an item stack to
 * insertAndGetRemaining.
 */
package com.example.sbstoreaddon.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BeyondDimensionsBridge {
    private static final String DIMENSIONS_NET_CLASS = "com.wintercogs.beyonddimensions.Api.DataBase.DimensionsNet";
    private static final String ITEM_STACK_KEY_CLASS = "com.wintercogs.beyonddimensions.Api.DataBase.Stack.ItemStackKey";

    private static boolean initialized = false;
    private static boolean available = false;
    private static Method getNetFromPlayerMethod;
    private static Method getUnifiedStorageMethod;
    private static Constructor<?> itemStackKeyCtor;
    private static Method insertMethod;
    private static Method amountAccessor;

    private BeyondDimensionsBridge() {
    }

    private static void ensureInitialized() {
        if (initialized) return;
        // Set before the lookups so a failed resolution is never retried; the single outcome is
        // kept in available.
        initialized = true;
        try {
            Class<?> dimensionsNetClass = Class.forName(DIMENSIONS_NET_CLASS);
            Class<?> itemStackKeyClass = Class.forName(ITEM_STACK_KEY_CLASS);
            getNetFromPlayerMethod = findMethod(dimensionsNetClass, "getNetFromPlayer", 1);
            getUnifiedStorageMethod = findMethod(dimensionsNetClass, "getUnifiedStorage", 0);
            itemStackKeyCtor = itemStackKeyClass.getConstructor(ItemStack.class);

            if (getNetFromPlayerMethod == null || getUnifiedStorageMethod == null || itemStackKeyCtor == null) {
                available = false;
                return;
            }

            // The storage type comes from the getter's declared return type, so insert is found on
            // that type's public methods rather than on a hard-coded class name.
            Class<?> unifiedStorageClass = getUnifiedStorageMethod.getReturnType();
            insertMethod = findMethod(unifiedStorageClass, "insert", 3);
            if (insertMethod == null) {
                available = false;
                return;
            }
            // The amount accessor is looked up on insert's return type, whose amount is read below
            // as the uninserted remainder.
            amountAccessor = findAmountAccessor(insertMethod.getReturnType());
            available = getNetFromPlayerMethod != null && getUnifiedStorageMethod != null
                    && itemStackKeyCtor != null && insertMethod != null && amountAccessor != null;
        } catch (ReflectiveOperationException ignored) {
            available = false;
        }
    }

    public static boolean isApiAvailable() {
        ensureInitialized();
        return available;
    }

    public static Object getNetFromPlayer(Player player) {
        ensureInitialized();
        if (!available) return null;
        try {
            return getNetFromPlayerMethod.invoke(null, player);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    public static Object getUnifiedStorage(Object dimensionsNet) {
        ensureInitialized();
        if (!available || dimensionsNet == null) return null;
        try {
            return getUnifiedStorageMethod.invoke(dimensionsNet);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    // Returns the count that could not be inserted, or -1 if the reflective call failed.
    public static int insertAndGetRemaining(Object storage, ItemStack stack) {
        ensureInitialized();
        // Without the API, a storage, or items to insert, the stack's own count is reported as
        // left over.
        if (!available || storage == null || stack.isEmpty()) return stack.getCount();
        int originalCount = stack.getCount();
        try {
            // The key is built from a copy, so it never holds the caller's stack instance.
            Object key = itemStackKeyCtor.newInstance(stack.copy());
            // The count is widened to long and false is passed as the third argument.
            Object result = insertMethod.invoke(storage, key, (long) originalCount, false);
            // A null result, or an amount that is not a Number, is treated as nothing inserted.
            if (result == null) return originalCount;
            Object amountValue = amountAccessor.invoke(result);
            if (!(amountValue instanceof Number number)) return originalCount;
            long remaining = number.longValue();
            // Clamped to 0..originalCount so the int cast cannot overflow; e.g. 70 reported for 64
            // offered returns 64, and -5 returns 0.
            if (remaining < 0) remaining = 0;
            if (remaining > originalCount) remaining = originalCount;
            return (int) remaining;
        } catch (ReflectiveOperationException ignored) {
            return -1;
        }
    }

    /**
     * Returns the first public method, inherited ones included, with this name and parameter
     * count; overloads with equal counts are not told apart, so the pick follows getMethods order.
     */
    private static Method findMethod(Class<?> owner, String name, int parameterCount) {
        for (Method method : owner.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != parameterCount) continue;
            method.setAccessible(true);
            return method;
        }
        return null;
    }

    /**
     * Tries an amount() accessor first, then getAmount(); null when neither exists, which leaves
     * the bridge unavailable.
     */
    private static Method findAmountAccessor(Class<?> keyAmountClass) {
        try {
            Method amountMethod = keyAmountClass.getMethod("amount");
            amountMethod.setAccessible(true);
            return amountMethod;
        } catch (ReflectiveOperationException ignored) {
            try {
                Method amountMethod = keyAmountClass.getMethod("getAmount");
                amountMethod.setAccessible(true);
                return amountMethod;
            } catch (ReflectiveOperationException ignoredToo) {
                return null;
            }
        }
    }
}
