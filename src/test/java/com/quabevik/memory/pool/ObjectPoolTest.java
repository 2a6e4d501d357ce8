/*
 * Checks the reuse rules of ObjectPool. Released items are kept up to the capacity and handed back
 * by acquire, and an empty pool creates a new item. prepare creates items until the pool is full,
 * and clear drops every kept item.
 */
package com.quabevik.memory.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ObjectPoolTest {

    /**
     * Counts the calls to create, so the tests can tell reuse from creation.
     */
    private static class CountingPool extends ObjectPool<Object, Void> {
        int created;
        CountingPool(int capacity) { super(capacity); }
        @Override public Object create(Void arg) { created++; return new Object(); }
    }

    @Test
    public void releasedItemsAreReusedUpToTheMaxSize() {
        CountingPool pool = new CountingPool(1);
        Object a = new Object();
        Object b = new Object();
        pool.release(a);
        pool.release(b); // pool full: dropped
        assertEquals(1, pool.getSize());
        assertSame(a, pool.acquire());
        assertEquals(0, pool.getSize());
        assertNotSame(b, pool.acquire()); // empty again: a new item is created
        assertEquals(1, pool.created);
    }

    @Test
    public void prepareFillsToTheMaxSizeAndClearEmpties() {
        CountingPool pool = new CountingPool(3);
        pool.release(new Object());
        pool.prepare();
        // One item was already released, so prepare creates only two to reach the capacity of 3.
        assertEquals(2, pool.created);
        assertEquals(3, pool.getSize());
        pool.clear();
        assertEquals(0, pool.getSize());
        pool.acquire();
        // After clear, acquire has nothing kept and creates a third item.
        assertEquals(3, pool.created);
    }
}
