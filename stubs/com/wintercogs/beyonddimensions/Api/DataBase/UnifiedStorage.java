// Stand-in for Beyond Dimensions' unified storage: amounts per key, up to a capacity.
package com.wintercogs.beyonddimensions.Api.DataBase;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnifiedStorage {
    private final Map<Object, Long> amounts = new LinkedHashMap<>();
    private final long capacity;

    public UnifiedStorage(long capacity) { this.capacity = capacity; }

    public KeyAmount insert(Object key, long amount, boolean simulate) {
        long accepted = Math.min(amount, capacity - amounts.values().stream().mapToLong(Long::longValue).sum());
        if (!simulate && accepted > 0) amounts.merge(key, accepted, Long::sum);
        return new KeyAmount(key, amount - accepted);
    }

    public record KeyAmount(Object key, long amount) {}

    @Override
    public String toString() { return amounts.toString(); }
}
