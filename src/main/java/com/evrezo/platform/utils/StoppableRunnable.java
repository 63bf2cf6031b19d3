package com.evrezo.platform.utils;

/**
 * A Runnable whose body checks getStop() so another thread can ask it to end early.
 */
public abstract class StoppableRunnable implements Runnable {

    private volatile boolean stop = false;

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public boolean getStop() {
        return stop;
    }
}
