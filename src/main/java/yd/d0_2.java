package yd;

import kotlinx.coroutines.JobImpl;

/** A job completed by hand (kotlinx's Job()), as the app's code names it. */
public class d0_2 extends JobImpl {
    public d0_2(kotlinx.coroutines.Job parent) {
        super(parent);
    }
}
