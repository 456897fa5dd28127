package com.bumptech.glide;

/** The iPad wide-angle file work of a switch, run on a worker once the member gate let it through. */
public final class u6e6u6d6u6d9_2 implements Runnable {
    public final int kind;
    public final Object ۦۖ۬;

    public u6e6u6d6u6d9_2(int kind, Object target) {
        this.kind = kind;
        this.ۦۖ۬ = target;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("issue 5");
    }
}
