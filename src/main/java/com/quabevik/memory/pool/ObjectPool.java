package com.quabevik.memory.pool;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * a object pool implements of {@link Pool}
 */
public abstract class ObjectPool<T, P> implements Pool<T, P> {

    private static final int DEFAULT_CAPACITY = 10;

    private final AtomicInteger maxSize;

    private int size;
    private Node<T> head;

    /**
     * create a object pool by the max capacity.
     *
     * @param capacity the max capacity
     */
    public ObjectPool(int capacity) {
        maxSize = new AtomicInteger();
        maxSize.set(capacity);
        // head is never null. An empty pool is a single node whose item is null, and acquire and
        // clear keep this rule.
        head = new Node<T>();
    }
    /**
     * create a object pool by the default  capacity 10.
     *
     */
    public ObjectPool() {
        this(DEFAULT_CAPACITY);
    }

    public void setMaxSize(int max_size) {
        maxSize.set(max_size);
    }

    public int getMaxSize() {
        return maxSize.get();
    }

    public int getSize() {
        return size;
    }

    public void prepare() {
        prepare(null);
    }

    /**
     * Creates items until size reaches the max size. With size 3 and max 10, it creates 7. It does
     * nothing once size is at or above max.
     */
    @Override
    public void prepare(P arg) {
        synchronized (this) {
            int max = getMaxSize();
            int i = size;
            Node head = this.head;
            for (; i < max; i++) {
                // An empty head node is filled in place. Otherwise a new node is pushed in front
                // of it.
                if (head.item == null) {
                    head.item = create(arg);
                } else {
                    Node node = new Node();
                    node.next = head;
                    head = node;
                    head.item = create(arg);
                }
            }
            this.head = head;
            size = i;
        }
    }

    /**
     * acquire a Node from pool. if pool is empty . the new instance will create by arg.
     * @return the item
     */
    public T acquire() {
        return acquire(null);
    }
    @Override
    public T acquire(P arg){
        synchronized (this){
            // A null item at the head means the pool is empty. In that case a new item is created
            // by create(arg), outside the lock.
            if (head.item != null){
                Node<T> node = head;
                T item = node.item;
                head = node.next;
                // The last node was taken, so a fresh empty node is put in to keep head non-null.
                if(head == null){
                    head = new Node<T>();
                }
                node.next = null;
                size -- ;
                return item;
            }
        }
        return create(arg);
    }

    /**
     * release the item to pool.
     * @param item the item to release to pool
     */
    @Override
    public void release(T item){
        synchronized (this){
            int max = getMaxSize();
            // When the pool is already full, the item is dropped and onRelease is not called.
            if(size < max){
                Node node = new Node<T>();
                node.next = head;
                node.item = item;
                head = node;
                size ++ ;

                // Runs while holding the pool's lock.
                onRelease(item);
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this){
            Node<T> node = this.head;
            // Clears every item so the pool holds no references to them, then starts again from
            // one empty head node.
            for(; node != null ; node = node.next){
               node.item = null;
            }
            this.head = new Node<T>();
            size = 0;
        }
    }

    /**
     * called on release by user. this is just a hook method.
     * so you can do some special thing on release by override this method
     * @param item the item to release to pool
     */
    protected void onRelease(T item) {
    }

    public class Node<T>{
        Node<T> next;
        T item;
    }
}
