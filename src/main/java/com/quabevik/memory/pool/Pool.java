package com.quabevik.memory.pool;

/**
 * Used for recycling objects that benefit from being re-used.
 *
 * @param <T> the type of the pooled object
 * @param <P> the type of the argument used to create objects
 */
public interface Pool<T, P> {

    /**
     * Prepared the object pool to reuse the object.
     * @param arg  the arg
     */
    void prepare(P arg);

    /**
     * acquire the object from pool. the arg is create implementation to help create object.
     * @param arg  the arg
     * @return  the object
     */
    T acquire(P arg);

    /**
     * release the object to pool.
     * @param item the item
     */
    void release(T item);

    /**
     * clear the pool.
     */
    void clear();

    /**
     * create the object associate with the object pool.
     * @param arg the argument to help you create the object from pool.
     * @return the item to use
     */
    T create(P arg);

}
